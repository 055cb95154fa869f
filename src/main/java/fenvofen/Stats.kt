/*
 * Text statistics of a passage, written by a custom serializer.
 */
package fenvofen

import kotlinx.serialization.Serializable

@Serializable(StatsSerializer::class)
data class Stats(
    val longestSentence: Int,
    val sentenceCount: Int,
    val textLength: Int,
    val wordCount: Int
)
