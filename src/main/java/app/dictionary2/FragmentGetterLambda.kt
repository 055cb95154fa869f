/*
 * Returns the fragment it was built with on every call; both kind branches yield that same
 * instance, so kind has no effect on the result.
 */
package app.dictionary2

import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment

class FragmentGetterLambda(private val fragment: NewDictionaryFragment, private val kind: Int) : () -> NewDictionaryFragment {
    override fun invoke(): NewDictionaryFragment = when (kind) {
        0 -> {
            val fragment = fragment
            fragment
        }
        else -> {
            val fragment2 = fragment
            fragment2
        }
    }
}
