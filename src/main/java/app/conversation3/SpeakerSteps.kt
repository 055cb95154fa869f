package app.conversation3

/** Stops the row's output speaker, shown full. */
class TextHelper(private val holder: ConversationViewHolder) {
    fun run() {
        holder.outputSpeaker.pauseAnimation()
        holder.outputSpeaker.progress = 100.0f
    }
}

/** Starts the row's input speaker from the beginning. */
class TranslationResultCallback(private val holder: ConversationViewHolder) {
    fun run() {
        // Cancelled before play so it restarts from the start.
        holder.inputSpeaker.cancelAnimation()
        holder.inputSpeaker.playAnimation()
    }
}
