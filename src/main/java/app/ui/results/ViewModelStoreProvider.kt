/*
 * Returns activity-scoped view-model parts for kinds 0 to 2, which throw via requireActivity when
 * the fragment is detached, and returns the fragment itself for any other kind.
 */
package app.ui.results

import com.torrovel.languagetranslate.newUI.multiResult.NewLanvaRoResultFragment

class ViewModelStoreProvider(val fragment: NewLanvaRoResultFragment, val t: Int) : Function0<kotlin.Any?> {
    override fun invoke(): kotlin.Any? = when (t) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
