/*
 * A click action whose behaviour is chosen by kind. With 0 or 1 it closes the search panel if it
 * is shown, and otherwise dismisses the dialog. With 2 it selects the input side, and with any
 * other value it selects the output side, setting the header flag and name each time.
 */
package app.ads2


import android.view.View

import app.language3.LanguageConfig
import app.databinding.LanguageSelectionBinding

class PermissionClickLambda(val binding: LanguageSelectionBinding, val dialog: LanguageSelectionFragment2, val kind: Int) : Function0<Unit> {
    /**
     * Takes the same arguments in another order and forwards them unchanged to the primary
     * constructor.
     */
    constructor(dialog: LanguageSelectionFragment2, binding: LanguageSelectionBinding, kind: Int) : this(binding, dialog, kind)

    override fun invoke(): Unit = when (kind){
        // Acts like back: while search is open, the first press only closes it, so a second press
        // is needed to dismiss.
        0, 1 -> if (binding.viewGroupsSearch.visibility == View.VISIBLE) {
            binding.viewGroupsSearch.visibility = View.GONE
            binding.viewGroups.visibility = View.VISIBLE
            binding.noLanguageFoundPlaceHolder.visibility = View.GONE
            // Clears the query without submitting, so the list is not filtered by a stale term
            // when search is next opened.
            binding.searchView.setQuery("", false)
        } else dialog.dismiss()
        2 -> {
            // UiSetupAction reads langType after a swap to decide which side's flag and name the
            // header shows.
            dialog.langType = "input"
            binding.shareIcon.setImageResource(LanguageConfig.englishDefault.flag)
            binding.helpIcon.text = LanguageConfig.englishDefault.fullName
            binding.inputSelectionLang.isSelected = true
            binding.outputSelectionLang.isSelected = false
            binding.outputSelectionLang.alpha = 0.5f
            binding.inputSelectionLang.alpha = 1.0f
        }
        else -> {
            dialog.langType = "output"
            binding.shareIcon.setImageResource(LanguageConfig.spanishLanguage.flag)
            binding.helpIcon.text = LanguageConfig.spanishLanguage.fullName
            binding.inputSelectionLang.isSelected = false
            binding.outputSelectionLang.isSelected = true
            binding.inputSelectionLang.alpha = 0.5f
            binding.outputSelectionLang.alpha = 1.0f
        }
    }.let { }
}
