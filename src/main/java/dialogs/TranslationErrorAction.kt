package dialogs

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

/** After the interstitial shown for a failed translation (kind 7), the error is shown. */
class TranslationErrorAction(
    private val fragment: ConversationFragment,
    private val inputText: String,
    private val error: String,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(result: String) {
        // The fragment may be gone by the time the ad closes, so only an added fragment shows the
        // toast.
        if (fragment.isAdded) fragment.showToast(error)
    }
}
