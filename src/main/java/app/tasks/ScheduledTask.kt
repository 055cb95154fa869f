package app.tasks

import androidx.emoji2.text.EmojiCompat

/** A task posted for later; kind 2 starts loading the emoji font once EmojiCompat is configured. */
class ScheduledTask(private val kind: Int) : Runnable {
    override fun run() = execute()

    fun execute() {
        when (kind) {
            // Other kinds do nothing, and the load is skipped until EmojiCompat is configured.
            2 -> if (EmojiCompat.isConfigured()) EmojiCompat.get().load()
        }
    }
}
