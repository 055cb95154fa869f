/*
 * Holds a sentence's index range and status, encoded by SentenceSerializer.
 */
package fenvofen

import kotlinx.serialization.Serializable

@Serializable(SentenceSerializer::class)
data class Sentence(
    val endIndex: Int,
    val startIndex: Int,
    val status: String
) {
    companion object
}
