/*
 * Returns the host activity's view-model store (kind 0), default creation extras (1) or default
 * factory (2), and the fragment itself for any other kind.
 */
package app.conversation

import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment

class ActivityScopeProvider(
    private val fragment: MainConversationFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
}
