/*
 * Supplies, by mode, one of three values from the host activity: its ViewModelStore (0), its
 * default CreationExtras (1) or its default ViewModelProvider factory (2). Every other mode
 * returns the fragment itself.
 */
package app.conversation3

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

internal class ConversationViewModelProvider(
    private val fragment: ConversationFragment,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            3 -> fragment
            4 -> fragment
            5 -> fragment
            6 -> fragment
            else -> {
                fragment
            }
        }

    }
}
