package serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlin.reflect.KClass

/** Serializes an array of the element class by its element serializer. */
@OptIn(ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
class ObjectArraySerializer(elementClass: KClass<*>, element: KSerializer<*>) : KSerializer<Any?> by
    ArraySerializer(elementClass as KClass<Any>, element as KSerializer<Any?>) as KSerializer<Any?>
