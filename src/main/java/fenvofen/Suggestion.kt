/*
 * Holds one suggested replacement with an optional definition, encoded by SuggestionSerializer.
 */
package fenvofen

import kotlinx.serialization.Serializable

@Serializable(SuggestionSerializer::class)
data class Suggestion(
    val text: String,
    val definition: String? = null,
    val category: String
){
    companion object
}
