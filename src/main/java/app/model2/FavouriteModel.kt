/*
 * Holds a read-only record keyed by favId, with nullable translationId, texts and flag.
 */
package app.model2

data class FavouriteModel(
    val favId: Long,
    val translationId: Long?,
    val fromText: String?,
    val toText: String?,
    val inputLang: String?,
    val outputLang: String?,
    val isFavourite: Boolean?,
    val translationTime: Long
)
