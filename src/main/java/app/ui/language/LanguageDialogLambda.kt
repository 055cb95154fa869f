/*
 * Runs one of five dialog actions chosen by idx: confirming the selection (0), going back (1 and
 * 2), or building the language list adapter (3) or the suggestion adapter (any other index).
 */
package app.ui.language

import app.language3.LanguageConfig
import app.model2.CountryModel
import app.ui.adapter.LanguageListAdapter
import app.ui.adapter.LanguageSuggestionAdapter

class LanguageDialogLambda(
    private val dialog: LanguageDialogFragment,
    private val idx: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = when (idx) {
        0 -> {
            // Stores the index of the first selected language as the output language
            dialog.viewModel.isDirty = true
            dialog.viewModel.pending.clear()
            val supportedLanguageList = LanguageConfig.supportedLanguages
            // selected[0] throws if nothing is selected; if no supported language has its id, find
            // gives null and indexOf then stores -1.
            val activeLanguageSelected = supportedLanguageList.find { x: CountryModel ->
                dialog.viewModel.selected[0].id == x.id
            }
            val index: Int = supportedLanguageList.indexOf(activeLanguageSelected)
            dialog.prefs.preferences.edit()
                .putInt("lanvaRoOutputLanguage", index).apply()
            dialog.dismiss()
            // Each action branch ends in Unit so that every branch yields a value for the Any
            // return type.
            Unit
        }
        1 -> {
            dialog.handleBack()
            Unit
        }
        2 -> {
            dialog.handleBack()
            Unit
        }
        3 -> {
            LanguageListAdapter(dialog.requireContext(), dialog, dialog.viewModel)
        }
        else -> {
            LanguageSuggestionAdapter(dialog.requireContext(), dialog, dialog.viewModel, "dialog")
        }
    }
}
