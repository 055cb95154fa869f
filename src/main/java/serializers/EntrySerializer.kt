package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer

/** Serializes a map entry (kind 0) or a pair (kind 1) by its two serializers. */
@Suppress("UNCHECKED_CAST")
class EntrySerializer(first: KSerializer<*>, second: KSerializer<*>, kind: Int) : KSerializer<Any?> by (
    if (kind == 0) MapEntrySerializer(first as KSerializer<Any?>, second as KSerializer<Any?>)
    else PairSerializer(first as KSerializer<Any?>, second as KSerializer<Any?>)
) as KSerializer<Any?>
