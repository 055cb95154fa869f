/*
 * Converts Correction to and from any kotlinx.serialization format by hand. The descriptor fixes
 * ten elements in order. Their positions 0 to 9 are the indices that deserialize switches on, that
 * serialize writes and that childSerializers lists. Decoding accepts fields in whatever order the
 * format reports them and records each one in a bit mask. It then rejects input that lacks any
 * required field before building the object. Only correctionDefinition may be absent, and then it
 * stays null.
 */
package fenvofen

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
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
object CorrectionSerializer : GeneratedSerializer<Correction>  {
    /**
     * Element order here is the index contract for deserialize, serialize and childSerializers.
     * Reordering one without the others pairs values with the wrong fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.torrovel.languagetranslate.domainLayer.models.elvaNia.Correction") {
        element<String>("group")
        element<String>("type")
        element<String>("shortDescription")
        element<String>("longDescription")
        element<Int>("startIndex")
        element<Int>("endIndex")
        element<String>("mistakeText")
        element<String>("correctionText")
        element<String?>("correctionDefinition", isOptional = true)
        element("suggestions", ListSerializer(SuggestionSerializer).descriptor)
    }

    /**
     * Lists one serializer per descriptor element, in the same order. The list serializer at index
     * 9 comes from Correction.typeSerializers, so both must agree on that slot.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeParams: Array<KSerializer<*>?> = Correction.typeSerializers()
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            Int.serializer(),
            Int.serializer(),
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            typeParams[9]!!
        )
    }

    override fun deserialize(decoder: Decoder): Correction {
        var bitMap = 0
        var group: String? = null
        var type: String? = null
        var shortDescription: String? = null
        var longDescription: String? = null
        // The Ints start at 0 only so they have a value. An absent startIndex or endIndex still
        // fails the mask check below instead of silently becoming 0.
        var startIndex: Int = 0
        var endIndex: Int = 0
        var mistakeText: String? = null
        var correctionText: String? = null
        var correctionDefinition: String? = null
        var suggestions: List<Suggestion>? = null
        val typeParams: Array<KSerializer<*>?> = Correction.typeSerializers()
        val input = decoder.beginStructure(descriptor)
        var decodeElementIndex = input.decodeElementIndex(descriptor)
        // decodeElementIndex returns -1, CompositeDecoder.DECODE_DONE, once no elements are left.
        // Each branch is keyed by descriptor index, not by the element's position in the input.
        while (decodeElementIndex != -1) {
            when (decodeElementIndex) {
                0 -> {
                    group = input.decodeStringElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 1
                }
                1 -> {
                    type = input.decodeStringElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 2
                }
                2 -> {
                    shortDescription = input.decodeStringElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 4
                }
                3 -> {
                    longDescription = input.decodeStringElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 8
                }
                4 -> {
                    startIndex = input.decodeIntElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 16
                }
                5 -> {
                    endIndex = input.decodeIntElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 32
                }
                6 -> {
                    mistakeText = input.decodeStringElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 64
                }
                7 -> {
                    correctionText = input.decodeStringElement(descriptor, decodeElementIndex)
                    bitMap = bitMap or 128
                }
                8 -> {
                    correctionDefinition = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), correctionDefinition)
                    bitMap = bitMap or 256
                }
                9 -> {
                    suggestions = input.decodeSerializableElement(descriptor, decodeElementIndex, typeParams[9] as KSerializer<List<Suggestion>>, suggestions)
                    bitMap = bitMap or 512
                }
                else -> throw SerializationException("An unknown field for index $decodeElementIndex")
            }
            decodeElementIndex = input.decodeElementIndex(descriptor)
        }
        input.endStructure(descriptor)
        // 767 has every bit from 1 to 512 except 256, so all fields but correctionDefinition are
        // required. For example, input without endIndex leaves bit 32 unset, bitMap and 767 gives
        // 735, and throwMissingFieldException reports the missing element from the mask.
        if (767 != (bitMap and 767)) throwMissingFieldException(
            bitMap,
            767,
            descriptor
        )
        // These !! unwraps cannot fail, because the mask check has already proved every non-null
        // field was decoded.
        return Correction(
            group!!,
            type!!,
            shortDescription!!,
            longDescription!!,
            startIndex,
            endIndex,
            mistakeText!!,
            correctionText!!,
            correctionDefinition,
            suggestions!!
        )
    }

    override fun serialize(encoder: Encoder, value: Correction)
    {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.group)
        output.encodeStringElement(serialDesc, 1, value.type)
        output.encodeStringElement(serialDesc, 2, value.shortDescription)
        output.encodeStringElement(serialDesc, 3, value.longDescription)
        output.encodeIntElement(serialDesc, 4, value.startIndex)
        output.encodeIntElement(serialDesc, 5, value.endIndex)
        output.encodeStringElement(serialDesc, 6, value.mistakeText)
        output.encodeStringElement(serialDesc, 7, value.correctionText)
        // correctionDefinition is written only when it is non-null or the encoder asks for
        // defaults. A null definition is then usually left out of the output and decodes back to
        // null.
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.correctionDefinition != null) output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.correctionDefinition)
        output.encodeSerializableElement(serialDesc, 9, Correction.typeSerializers()[9] as KSerializer<List<Suggestion>>, value.suggestions)
        output.endStructure(serialDesc)
    }

    /**
     * Correction has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
