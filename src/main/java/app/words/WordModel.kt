/*
 * Holds one word and its meaning as an immutable pair, with equality and hashing on both fields.
 */
package app.words

data class WordModel(
    val word: String,
    val meaning: String
)
