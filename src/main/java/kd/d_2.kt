/*
 * Wraps a kotlinx Encoder for the hand-written serializers. b begins a structure and returns an
 * Output whose methods write one element each by index, and d ends it, so calls run b, then the
 * element writes, then d. Each method passes its arguments straight to the CompositeEncoder.
 */
package kd

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

/** The encoder handed to the hand-written serializers; hands on to the real [Encoder]. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class d_2(val encoder: Encoder) {
    fun b(descriptor: SerialDescriptor) = Output(encoder.beginStructure(descriptor))

    @Suppress("UNCHECKED_CAST")
    class Output(val output: CompositeEncoder) {
        // k takes no index and always asks about element 0 of the descriptor.
        fun k(descriptor: SerialDescriptor) = output.shouldEncodeElementDefault(descriptor, 0)
        fun w(descriptor: SerialDescriptor, index: Int, value: String) = output.encodeStringElement(descriptor, index, value)
        fun m(descriptor: SerialDescriptor, index: Int, value: Boolean) = output.encodeBooleanElement(descriptor, index, value)
        // A takes the index first and the descriptor last, unlike the other writers, and reorders
        // them for the library call.
        fun A(index: Int, value: Int, descriptor: SerialDescriptor) = output.encodeIntElement(descriptor, index, value)
        fun i(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<*>?, value: Any?) =
            output.encodeSerializableElement(descriptor, index, serializer as SerializationStrategy<Any?>, value)
        // The strategy is cast to a non-null type; encodeNullableSerializableElement writes the
        // null itself when value is null.
        fun e(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<*>?, value: Any?) =
            output.encodeNullableSerializableElement(descriptor, index, serializer as SerializationStrategy<Any>, value)
        fun d(descriptor: SerialDescriptor) = output.endStructure(descriptor)
    }
}
