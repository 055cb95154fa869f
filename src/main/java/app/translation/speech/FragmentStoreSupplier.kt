/*
 * Supplies, by factor, one part of the host activity's ViewModel setup for the result fragment: 0
 * gives the activity's ViewModelStore, 1 its default CreationExtras, 2 its default factory, and
 * any other value the fragment itself. Cases 0 to 2 call requireActivity, so they throw
 * IllegalStateException while the fragment is not attached.
 */
package app.translation.speech

import com.torrovel.languagetranslate.ui.multi_result.LanvaRoResultFragment

class FragmentStoreSupplier(val fragment: LanvaRoResultFragment, val factor: Int) : Function0<Any> {
    override fun invoke(): Any = when (factor) {
        0 -> {
            val frag = fragment
            val act = frag.requireActivity()
            val vsOwner = act.viewModelStore
            vsOwner
        }
        1 -> {
            val tag = fragment
            val main = tag.requireActivity()
            val set = main.defaultViewModelCreationExtras
            set
        }
        2 -> {
            val content = fragment
            val core = content.requireActivity()
            val okButton = core.defaultViewModelProviderFactory
            okButton
        }
        else -> {
            val obj = fragment
            obj
        }
    }
}
