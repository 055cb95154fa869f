/*
 * Function object chosen by id: 0 returns the fragment's arguments, throwing IllegalStateException
 * when they are null; any other id returns the fragment itself.
 */
package app.languageselection

import com.torrovel.languagetranslate.ui.languageSelection.LanguageSelectionFragment

internal class FragmentArgumentLambda(
    private val fragment: LanguageSelectionFragment,
    private val id: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
