/*
 * Returns a value picked by kind: the host activity's view-model store, creation extras or default
 * factory for kinds 0 to 2, and the fragment itself for every other kind.
 */
package app.translation

import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import kotlin.jvm.internal.Lambda

class ActivityViewModelLambda(
    val fragment: InputTranslationFragment,
    val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment
            4 -> fragment
            5 -> fragment
            else -> fragment
        }
    }
}
