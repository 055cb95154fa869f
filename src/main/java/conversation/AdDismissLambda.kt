package conversation

import androidx.navigation.fragment.NavHostFragment
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

/** After the interstitial shown on leaving an empty conversation (0 Yandex, 1 AdMob), goes back. */
class AdDismissLambda(private val fragment: InputConversationFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(result: String) {
        // The ad result can arrive after the fragment is detached, and findNavController would
        // throw then.
        if (fragment.isAdded) NavHostFragment.findNavController(fragment).navigateUp()
    }
}
