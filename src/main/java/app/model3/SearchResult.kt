/*
 * Holds one dictionary API entry and encodes it by hand with kotlinx.serialization. The serializer
 * maps the JSON key "meanings" to the senses property by index, so the descriptor, serialize and
 * deserialize must keep the same order: 0 word, 1 phonetic, 2 phonetics, 3 meanings. Decoding
 * takes the elements in whatever order the format yields them and uses defaults for any that are
 * absent.
 */
package app.model3

import dictionary.model.Meaning
import dictionary.model.MeaningSerializer
import dictionary.model.Phonetic
import dictionary.model.PhoneticSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** One entry of the dictionary API's answer: the word, its phonetics and its meanings ("meanings" in JSON). */
@Serializable(SearchResultSerializer::class)
data class SearchResult(
    val word: String,
    val phonetic: String? = null,
    val phonetics: List<Phonetic> = emptyList(),
    val senses: List<Meaning> = emptyList()
) {
    companion object {
        fun serializer(): KSerializer<SearchResult> = SearchResultSerializer
    }
}

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
object SearchResultSerializer : KSerializer<SearchResult> {
    private val phoneticsSerializer = ListSerializer(PhoneticSerializer)
    private val meaningsSerializer = ListSerializer(MeaningSerializer)

    /**
     * serialize and deserialize use these element indexes. phonetic, phonetics and meanings are
     * optional, so input may leave them out.
     */
    override val descriptor = buildClassSerialDescriptor("SearchResult") {
        element("word", String.serializer().descriptor)
        element("phonetic", String.serializer().nullable.descriptor, isOptional = true)
        element("phonetics", phoneticsSerializer.descriptor, isOptional = true)
        element("meanings", meaningsSerializer.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SearchResult) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.word)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.phonetic)
        output.encodeSerializableElement(descriptor, 2, phoneticsSerializer, value.phonetics)
        output.encodeSerializableElement(descriptor, 3, meaningsSerializer, value.senses)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SearchResult {
        val input = decoder.beginStructure(descriptor)
        var word: String? = null
        var phonetic: String? = null
        // Lists that are absent stay empty, which matches the data class defaults.
        var phonetics = emptyList<Phonetic>()
        var senses = emptyList<Meaning>()
        // Loops until the decoder reports DECODE_DONE. Any index outside 0..3 throws
        // SerializationException.
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> word = input.decodeStringElement(descriptor, 0)
                1 -> phonetic = input.decodeNullableSerializableElement(descriptor, 1, String.serializer())
                2 -> phonetics = input.decodeSerializableElement(descriptor, 2, phoneticsSerializer)
                3 -> senses = input.decodeSerializableElement(descriptor, 3, meaningsSerializer)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // A missing word decodes as an empty string instead of failing. For example, {"meanings":
        // []} gives word "", phonetic null, and empty phonetics and senses.
        return SearchResult(word ?: "", phonetic, phonetics, senses)
    }
}
