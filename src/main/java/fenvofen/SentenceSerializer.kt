/*
 * Converts Sentence by hand, with endIndex, startIndex and status at indices 0, 1 and 2, which
 * deserialize and serialize both rely on. Decoding accepts the elements in any order, marks each
 * one in a bit mask, and fails unless all three arrived.
 */
package fenvofen

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SentenceSerializer : GeneratedSerializer<Sentence>  {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.torrovel.languagetranslate.domainLayer.models.elvaNia.Sentence") {
        // endIndex comes before startIndex here, and the constructor call and serialize keep that
        // same order.
        element<Int>("endIndex")
        element<Int>("startIndex")
        element<String>("status")
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): Sentence {
        var bitMap = 0
        var endIndex: Int = 0
        var startIndex: Int = 0
        var status: String? = null
        val input = decoder.beginStructure(descriptor)
        var decodeElementIndex = input.decodeElementIndex(descriptor)
        while (decodeElementIndex != -1) {
            when (decodeElementIndex) {
                0 -> {
                    endIndex = input.decodeIntElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 1
                }
                1 -> {
                    startIndex = input.decodeIntElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 2
                }
                2 -> {
                    status = input.decodeStringElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 4
                }
                else -> throw SerializationException("An unknown field for index $decodeElementIndex")
            }
            decodeElementIndex = input.decodeElementIndex(descriptor)
        }
        input.endStructure(descriptor)
        // Mask 7 covers bits 1, 2 and 4, so all three elements are required. Input with only
        // status gives a bitMap of 4, 4 and 7 is 4, not 7, and decoding throws.
        if (7 != (bitMap and 7)) throwMissingFieldException(
            bitMap,
            7,
            descriptor
        )
        // status!! cannot fail, because bit 4 was checked just above.
        return Sentence(
            endIndex,
            startIndex,
            status!!
        )
    }

    override fun serialize(encoder: Encoder, value: Sentence)
    {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeIntElement(serialDesc, 0, value.endIndex)
        output.encodeIntElement(serialDesc, 1, value.startIndex)
        output.encodeStringElement(serialDesc, 2, value.status)
        output.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
