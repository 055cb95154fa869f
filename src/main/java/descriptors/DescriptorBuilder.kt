package descriptors

/** Builds the descriptor of a serializable class. */
typealias DescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
