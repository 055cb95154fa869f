package serializers

/** A serializer of the app's JSON models. */
typealias SerializerImpl = kotlinx.serialization.KSerializer<*>
