/*
 * Supplies an object from the fragment's host activity according to kind: 0 gives its
 * ViewModelStore, 1 its default creation extras, 2 its default factory, and any other value the
 * fragment itself. requireActivity throws if the fragment is not attached.
 */
package app.conversation.history2

import com.torrovel.languagetranslate.newUI.conversationFullView.ConversationHistoryFullViewFragment

internal class ViewModelOwnerSupplier(
    private val fragment: ConversationHistoryFullViewFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                val value = fragment.requireActivity().defaultViewModelProviderFactory
                return value
            }

            else -> {
                return fragment
            }
        }
    }
}
