/*
 * Converts Stats, four Int values, by hand for kotlinx.serialization: longestSentence,
 * sentenceCount, textLength and wordCount at indices 0 to 3. Decoding takes elements in any order
 * and sets one mask bit per element. It throws unless all four bits are set, then calls the Stats
 * constructor in descriptor order. Encoding always writes all four values.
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
object StatsSerializer : GeneratedSerializer<Stats>  {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.torrovel.languagetranslate.domainLayer.models.elvaNia.Stats") {
        element<Int>("longestSentence")
        element<Int>("sentenceCount")
        element<Int>("textLength")
        element<Int>("wordCount")
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        return arrayOf(intSerializer, intSerializer, intSerializer, intSerializer)
    }

    override fun deserialize(decoder: Decoder): Stats {
        var bitMap = 0
        // The zeros only give the locals a value. A missing element is caught by the mask check
        // and never decoded as 0.
        var longestSentence: Int = 0
        var sentenceCount: Int = 0
        var textLength: Int = 0
        var wordCount: Int = 0
        val input = decoder.beginStructure(descriptor)
        var decodeElementIndex = input.decodeElementIndex(descriptor)
        while (decodeElementIndex != -1) {
            when (decodeElementIndex) {
                0 -> {
                    longestSentence = input.decodeIntElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 1
                }
                1 -> {
                    sentenceCount = input.decodeIntElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 2
                }
                2 -> {
                    textLength = input.decodeIntElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 4
                }
                3 -> {
                    wordCount = input.decodeIntElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 8
                }
                else -> throw SerializationException("An unknown field for index $decodeElementIndex")
            }
            // Loops until decodeElementIndex reports -1, meaning no elements remain.
            decodeElementIndex = input.decodeElementIndex(descriptor)
        }
        input.endStructure(descriptor)
        // 15 is bits 1, 2, 4 and 8. Input lacking wordCount leaves a bitMap of 7, 7 and 15 is 7,
        // not 15, so decoding fails instead of defaulting wordCount to 0.
        if (15 != (bitMap and 15)) throwMissingFieldException(
            bitMap,
            15,
            descriptor
        )
        // Arguments are passed by position, so they must follow the Stats constructor's parameter
        // order.
        return Stats(
            longestSentence,
            sentenceCount,
            textLength,
            wordCount
        )
    }

    override fun serialize(encoder: Encoder, value: Stats)
    {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Each index passed here must match the element's position in the descriptor above.
        output.encodeIntElement(serialDesc, 0, value.longestSentence)
        output.encodeIntElement(serialDesc, 1, value.sentenceCount)
        output.encodeIntElement(serialDesc, 2, value.textLength)
        output.encodeIntElement(serialDesc, 3, value.wordCount)
        output.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
