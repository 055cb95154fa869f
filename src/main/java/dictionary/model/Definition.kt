package dictionary.model

import ld.p0_2

/**
 * Definition class holds information about a word meaning.
 * @property antonyms word forms with opposite meanings.
 * @property definition the meaning of the entry.
 * @property example an illustrative example of its use.
 * @property synonyms a list of synonyms assigned to this meaning.
 */
@hd.h_2
data class Definition(
    val antonyms: List<String?>,
    val definition: String? = null,
    val example: String? = null,
    val synonyms: List<String?> = listOf()
) {
    /**
     * The indices must match the descriptor order in DefinitionSerializer: antonyms 0, definition
     * 1, example 2, synonyms 3. Entries 1 and 2 are null because the serializer uses p0_2.a
     * directly for them.
     */
    companion object {
        /**
         * Serializers of the fields by index; null where a plain string serializer is used.
         */
        val serializers: Array<hd.b_2<*>?> =
            arrayOf<hd.b_2<*>?>(
                ld.d_2(p0_2.a, 0),
                null,
                null,
                ld.d_2(p0_2.a, 0)
            )
    }
}
