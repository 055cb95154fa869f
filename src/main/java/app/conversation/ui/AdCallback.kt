/*
 * Implements a String-taking function so it can be passed as a callback; when invoked, it asks
 * AdLayoutUtils.popNavigationIfCurrent to pop the given fragment's navigation for the
 * inputConversationFragment destination.
 */
package app.conversation.ui

import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

class AdCallback(
    private val fragment: InputConversationFragment,
    private val adAction: Int
) : (String) -> Unit {
    override fun invoke(interAdCallBack: String) {
        // Both branches make the same call, so adAction, whether 0 or any other value, does not
        // change the outcome.
        when (adAction) {
            0 -> {
                InputConversationFragment.selectedItems
                AdLayoutUtils.popNavigationIfCurrent(
                    fragment,
                    R.id.inputConversationFragment
                )
            }

            else -> {
                InputConversationFragment.selectedItems
                AdLayoutUtils.popNavigationIfCurrent(
                    fragment,
                    R.id.inputConversationFragment
                )
            }
        }
    }
}
