/*
 * Maps the KClass of each primitive, String and Unit to its built-in kotlinx.serialization
 * serializer. A lookup by class finds these directly, and a class that is not in the map gives
 * null from get.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.reflect.KClass

object BuiltinSerializers {
    /** The serializers of the primitive types and String. */
    @JvmField
    val byClass: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to String.serializer(),
        Char::class to Char.serializer(),
        Double::class to Double.serializer(),
        Float::class to Float.serializer(),
        Long::class to Long.serializer(),
        Int::class to Int.serializer(),
        Short::class to Short.serializer(),
        Byte::class to Byte.serializer(),
        Boolean::class to Boolean.serializer(),
        Unit::class to Unit.serializer()
    )
}
