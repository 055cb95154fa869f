/*
 * Wraps a kotlinx Decoder so the hand-written serializers read a class through short method names.
 * b begins the structure and returns an Input, Input's methods read element indexes and values,
 * and d ends the structure, so calls run in that order. Each method passes its arguments straight
 * to the CompositeDecoder.
 */
package kd

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/** The decoder handed to the hand-written serializers; hands on to the real [Decoder]. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class c_2(val decoder: Decoder) {
    fun b(descriptor: SerialDescriptor) = Input(decoder.beginStructure(descriptor))

    @Suppress("UNCHECKED_CAST")
    class Input(val input: CompositeDecoder) {
        // Returns the next element's index, or CompositeDecoder.DECODE_DONE once the structure has
        // no more elements.
        fun r(descriptor: SerialDescriptor) = input.decodeElementIndex(descriptor)
        fun m(descriptor: SerialDescriptor, index: Int) = input.decodeStringElement(descriptor, index)
        fun l(descriptor: SerialDescriptor, index: Int) = input.decodeBooleanElement(descriptor, index)
        fun s(descriptor: SerialDescriptor, index: Int) = input.decodeIntElement(descriptor, index)
        // The deserializer is asserted non-null with !!, so passing null throws
        // NullPointerException before anything is read.
        fun <T> f(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>?, previous: T?): T =
            input.decodeSerializableElement(descriptor, index, deserializer!!, previous)
        // The cast widens the strategy to a nullable type, so the library can return null when the
        // element holds an explicit null.
        fun <T : Any> x(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previous: T?): T? =
            input.decodeNullableSerializableElement(descriptor, index, deserializer as DeserializationStrategy<T?>, previous)
        fun d(descriptor: SerialDescriptor) = input.endStructure(descriptor)
    }
}
