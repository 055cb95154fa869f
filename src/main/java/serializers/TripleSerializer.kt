package serializers

import kotlinx.serialization.KSerializer

/** Serializes a triple by its three serializers. */
@Suppress("UNCHECKED_CAST")
class TripleSerializer(first: KSerializer<*>, second: KSerializer<*>, third: KSerializer<*>) : KSerializer<Any?> by
    kotlinx.serialization.builtins.TripleSerializer(
        first as KSerializer<Any?>, second as KSerializer<Any?>, third as KSerializer<Any?>
    ) as KSerializer<Any?>
