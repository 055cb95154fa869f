/*
 * Helpers for finding serializers by class. lookup returns the generated serializer only when no
 * type-argument serializers are passed. classifierOf takes the KClass out of a KType, and
 * throwNotFound raises the standard not-found error.
 */
package serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KType

@OptIn(InternalSerializationApi::class)
object SerializersLookup {
    /** The generated serializer of a class without type arguments, or null. */
    @JvmStatic
    fun lookup(kClass: KClass<*>, vararg typeArgumentSerializers: KSerializer<*>): KSerializer<*>? =
        if (typeArgumentSerializers.isEmpty()) kClass.serializerOrNull() else null

    /**
     * Throws IllegalArgumentException when the classifier is a type parameter rather than a class.
     */
    @JvmStatic
    fun classifierOf(type: KType): KClass<*> =
        type.classifier as? KClass<*> ?: throw IllegalArgumentException("Only KClass supported as classifier, got ${type.classifier}")

    @JvmStatic
    fun throwNotFound(kClass: KClass<*>): Nothing =
        throw SerializationException("Serializer for class '${kClass.simpleName}' is not found.")
}
