/*
 * Holds one translation entry. Only isSpeaking can change, and it counts in equals and hashCode.
 */
package app.model2

data class ConversationModel(
    val translationId: Long,
    val fromText: String?,
    val toText: String?,
    val inputLang: String?,
    val outputLang: String?,
    val isLeft: Boolean?,
    val sound: Boolean?,
    val translationTime: Long,
    val placeHolder: Boolean = false,
    var isSpeaking:Boolean = false,
)
