/*
 * Converts Suggestion by hand: text, definition and category at indices 0, 1 and 2. Decoding sets
 * one bit per element seen and requires text and category. definition may be missing and then
 * stays null. Encoding omits a null definition unless the format asks for defaults.
 */
package fenvofen

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SuggestionSerializer : GeneratedSerializer<Suggestion>  {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.torrovel.languagetranslate.domainLayer.models.elvaNia.Suggestion") {
        element<String>("text")
        // isOptional lets definition be absent from the input, and the mask check below leaves out
        // its bit.
        element<String?>("definition", isOptional = true)
        element<String>("category")
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer.nullable, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): Suggestion {
        var bitMap = 0
        var text: String? = null
        var definition: String? = null
        var category: String? = null
        val input = decoder.beginStructure(descriptor)
        var decodeElementIndex = input.decodeElementIndex(descriptor)
        while (decodeElementIndex != -1) {
            when (decodeElementIndex) {
                0 -> {
                    text = input.decodeStringElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 1
                }
                1 -> {
                    // The current value is passed along as the previous value for this element.
                    definition = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), definition)
                    bitMap = bitMap or 2
                }
                2 -> {
                    category = input.decodeStringElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 4
                }
                else -> throw SerializationException("An unknown field for index $decodeElementIndex")
            }
            decodeElementIndex = input.decodeElementIndex(descriptor)
        }
        input.endStructure(descriptor)
        // 5 is bits 1 and 4, text and category, and definition's bit 2 is left out. Input with
        // only text and category decodes with a null definition. Input missing category leaves
        // bitMap and 5 at 1, so decoding throws.
        if (5 != (bitMap and 5)) throwMissingFieldException(
            bitMap,
            5,
            descriptor
        )
        // The !! on text and category cannot fail after the mask check.
        return Suggestion(
            text!!,
            definition,
            category!!
        )
    }

    override fun serialize(encoder: Encoder, value: Suggestion)
    {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.text)
        // A null definition is skipped unless the encoder asks for defaults, so it usually does
        // not appear in the output.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.definition != null) output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.definition)
        output.encodeStringElement(serialDesc, 2, value.category)
        output.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
