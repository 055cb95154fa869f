package descriptors

/** The description of a serializable type. */
typealias FieldDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
