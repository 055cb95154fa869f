/*
 * Each call fetches a value from the fragment's activity: kind 0 gives the view model store, 1 the
 * creation extras, any other the default factory.
 */
package app.lanvaro

import com.torrovel.languagetranslate.newUI.lanvaRo.LanvaRoFragment

class ActivityViewModelLambda(
    @JvmField val fragment: LanvaRoFragment,
    @JvmField val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
