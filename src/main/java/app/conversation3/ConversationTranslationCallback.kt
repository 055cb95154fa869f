package app.conversation3

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

/**
 * The translation of the recognized [spokenText] (kinds 0 and 1 offline, 2 and 3 online, even
 * kinds for the left side): failures go to the error path, the rest to the success path.
 */
class ConversationTranslationCallback(
    private val fragment: ConversationFragment,
    private val spokenText: String,
    private val kind: Int,
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        // The result is posted to the view's thread; with no view, it is dropped.
        fragment.view?.post {
            // The fragment may have been detached by the time the post runs.
            if (!fragment.isAdded) return@post
            when (result) {
                // Failures are matched by exact message text; any other string is treated as a
                // translation.
                null, "Translation Failed", "connect to the internet and try again" ->
                    fragment.onTranslationError(spokenText, result ?: "Translation Failed")
                else -> fragment.onTranslationSuccess("translation", spokenText, result)
            }
        }
    }
}
