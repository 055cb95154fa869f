/*
 * Wraps a fragment as a no-argument function that returns the same instance on every call.
 */
package app.conversation.ui

import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

internal class FragmentLambda(
    private val fragment: InputConversationFragment,
    private val variant: Int
) : () -> InputConversationFragment {
    override fun invoke(): InputConversationFragment {
        return fragment
    }
}
