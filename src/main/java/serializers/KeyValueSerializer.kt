package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

/** Serializes a map by its key and value serializers. */
@Suppress("UNCHECKED_CAST")
class KeyValueSerializer(key: KSerializer<*>, value: KSerializer<*>, kind: Int) : KSerializer<Any?> by
    MapSerializer(key as KSerializer<Any?>, value as KSerializer<Any?>) as KSerializer<Any?>
