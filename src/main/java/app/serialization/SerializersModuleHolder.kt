package app.serialization

import C.ItemLanguageBinding

/**
 * Holds one shared module whose five lookup maps are all empty, so any contextual or polymorphic
 * lookup through it finds nothing.
 */
object SerializersModuleHolder {

    // Empty module: no contextual or polymorphic serializers are registered.
    val serializersModule: ItemLanguageBinding =
        ItemLanguageBinding().apply {
            class2ContextualFactory = emptyMap()
            polyBase2Serializers = emptyMap()
            polyBase2DefaultSerializerProvider = emptyMap()
            polyBase2NamedSerializers = emptyMap()
            polyBase2DefaultDeserializerProvider = emptyMap()
        }
}
