/*
 * Returns one of three objects from the fragment's host activity, chosen by index: 0 gives the
 * ViewModelStore, 1 the default creation extras, and any other value the default factory.
 */
package app.speech

import com.torrovel.languagetranslate.ui.contrast.ContrastFragment

class ActivityViewModelSource(
    @JvmField val fragment: ContrastFragment,
    @JvmField val index: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore

            1 -> fragment.requireActivity().defaultViewModelCreationExtras

            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
