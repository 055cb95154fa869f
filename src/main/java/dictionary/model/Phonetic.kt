package dictionary.model

/**
 * @property audio link to phonetic audio file.
 */
@hd.h_2
data class Phonetic(
    val text: String? = null,
    val audio: String? = null,
    val sourceUrl: String? = null,
    val license: License? = null
) {
    /**
     * Every property defaults to null, so an empty object is a valid Phonetic.
     */
    companion object
}
