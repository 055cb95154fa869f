package app.model2

/** One saved translation: a row of the TranslationModel table. */
data class TranslationModel(
    var id: Long = 0L,
    var fromText: String? = null,
    var toText: String? = null,
    var inputLang: String? = null,
    var outputLang: String? = null,
    var isFavourite: Boolean? = false,
    var timestamp: Long = 0L,
    var isSelected: Boolean? = false,
) {
    /**
     * An alias of id: reads and writes go to the same field.
     */
    var translationId: Long
        get() = id
        set(value) { id = value }

    var translationTime: Long
        get() = timestamp
        set(value) { timestamp = value }

    /** The source text; empty on a date header row. */
    val text: String?
        get() = fromText

    /**
     * May be null as well as false.
     */
    val favourite: Boolean?
        get() = isFavourite
}
