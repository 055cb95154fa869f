/*
 * Holds a fully immutable translation entry tagged with titleId. Changing isSpeaking needs copy(),
 * which returns a new instance.
 */
package app.model2

data class NewConversationModel(
    val translationId: Long,
    val fromText: String?,
    val toText: String?,
    val inputLang: String?,
    val outputLang: String?,
    val isLeft: Boolean?,
    val sound: Boolean?,
    val translationTime: Long,
    val placeHolder: Boolean = false,
    val isSpeaking:Boolean = false,
    val titleId: Long
)
