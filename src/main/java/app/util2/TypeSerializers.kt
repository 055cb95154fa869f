package app.util2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KType

/**
 * With failOnMissing false, a type without a serializer gives null instead of an exception.
 */
object TypeSerializers {
    /** The module's serializer for the type; strict mode throws when there is none. */
    @JvmStatic
    fun serializerByType(module: SerializersModule, type: KType, failOnMissing: Boolean): KSerializer<Any?>? =
        if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)
}
