package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer

/** Serializes a collection by its element serializer: kind 0 as a list, other kinds as a set. */
@Suppress("UNCHECKED_CAST")
class CollectionSerializer(element: KSerializer<*>, kind: Int) : KSerializer<Any?> by (
    if (kind == 0) ListSerializer(element as KSerializer<Any?>) else SetSerializer(element as KSerializer<Any?>)
) as KSerializer<Any?>
