/*
 * Returns, by id, the host activity's view model store (0), creation extras (1) or default factory
 * (2), or the fragment itself for 3 and any other id.
 */
package app.history.actions

import com.torrovel.languagetranslate.ui.history.HistoryFragment

class HistoryOwnerLambda(
    private val fragment: HistoryFragment,
    private val id: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val fragment = fragment
        return when (id) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment
            else -> fragment
        }
    }
}
