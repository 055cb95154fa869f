package hints

import androidx.fragment.app.FragmentActivity
import app.conversation3.ConversationSwapAction
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

/** Tapping the "tap to translate" hint (kind 10) listens on the left side, as the left microphone does. */
class TapHintAction(private val kind: Int, private val activity: FragmentActivity, private val fragment: ConversationFragment) : () -> Unit {
    override fun invoke() {
        // Argument 1 selects the left-microphone case of the swap action. kind is not used.
        ConversationSwapAction(fragment.binding, activity, fragment, 1).invoke()
    }
}
