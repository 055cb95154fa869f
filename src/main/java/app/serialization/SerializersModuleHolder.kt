package app.serialization

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Holds one shared module whose five lookup maps are all empty, so any contextual or polymorphic
 * lookup through it finds nothing.
 */
object SerializersModuleHolder {

    // Empty module: no contextual or polymorphic serializers are registered.
    val serializersModule: SerializersModule = EmptySerializersModule()
}
