package dictionary.model

import ld.p0_2

/**
 * @property antonyms word forms with opposite meanings.
 * @property definitions the meaning of the entry.
 * @property partOfSpeech the part of speech of the entry.
 * @property synonyms a list of synonyms assigned to this meaning.
 */
@hd.h_2
data class Meaning(
    val antonyms: List<String?>,
    val definitions: List<Definition>,
    val partOfSpeech: String,
    val synonyms: List<String?>
) {
    /**
     * Slot 1 wraps DefinitionSerializer for the definitions list. The order must match the
     * MeaningSerializer descriptor.
     */
    companion object {
        /**
         * Serializers of the fields by index; null where a plain string serializer is used.
         */
        val serializers: Array<hd.b_2<*>?> =
            arrayOf<hd.b_2<*>?>(
                ld.d_2(p0_2.a, 0),
                ld.d_2(DefinitionSerializer, 0),
                null,
                ld.d_2(p0_2.a, 0)
            )
    }
}
