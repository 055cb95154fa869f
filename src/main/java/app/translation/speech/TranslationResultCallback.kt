/*
 * Turns the text of one finished translation, for one selected language, into a row in the result
 * fragment's footerAdapter. The constructor used sets factor: offline results are always added,
 * while online results are first checked against two failure strings, which show a toast and add
 * no row. On every path, the callback whose position is the last index of selectedCountries
 * dismisses the loading dialog and shows the results list.
 */
package app.translation.speech

import android.view.View
import app.model2.CountryModel
import app.model2.TranslationModel
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.multi_result.LanvaRoResultFragment

/**
 * The two public constructors differ only in parameter order, and that order sets factor: (2,
 * fragment, lang) gives factor 1 (online), while (fragment, lang, 2) gives factor 0 (offline).
 */
class TranslationResultCallback private constructor(
    val factor: Int,
    val position: Int,
    val fragment: LanvaRoResultFragment,
    val language: CountryModel
) : Function1<String, Unit> {

    // result of an online translation
    constructor(position: Int, fragment: LanvaRoResultFragment, language: CountryModel) : this(1, position, fragment, language)

    // result of an offline translation
    constructor(fragment: LanvaRoResultFragment, language: CountryModel, position: Int) : this(0, position, fragment, language)

    override fun invoke(translatedText: String) {
        when (factor) {
            0 -> {
                val iAdapter = fragment.footerAdapter
                // The source language id is read from the input language preference when the
                // callback runs, not when the translation was requested.
                val result = TranslationModel(0L, fragment.viewModel.inputText, translatedText, LanguageConfig.extendedLanguages[fragment.getPreferences().getInputLanguageIndex()].id, language.id, false, 0L)
                iAdapter.addResult(result)
                // The end of loading depends on position, not on arrival order: with three
                // selected countries, the callback for position 2 ends loading even if position 1
                // has not yet returned, and that later row is added to an already visible list.
                if (position == fragment.viewModel.selectedCountries.size - 1) {
                    fragment.loadingDialog?.dismiss()
                    fragment.binding!!.rvResults.visibility = View.VISIBLE
                }
            }
            else -> {
                // The failure texts must match exactly; any other text, including an empty string,
                // is added as a translation.
                if (translatedText == "Translation Failed") {
                    if (position == fragment.viewModel.selectedCountries.size - 1) {
                        fragment.loadingDialog?.dismiss()
                        fragment.binding!!.rvResults.visibility = View.VISIBLE
                    }
                    // isAdded is checked first because getString needs the fragment to be attached
                    // to a context.
                    if (fragment.isAdded)
                        fragment.showToast(fragment.getString(R.string.translation_failed))
                } else if(translatedText == "connect to the internet and try again") {
                    if (position == fragment.viewModel.selectedCountries.size - 1) {
                        fragment.loadingDialog?.dismiss()
                        fragment.binding!!.rvResults.visibility = View.VISIBLE
                    }
                    if (fragment.isAdded)
                        fragment.showToast(fragment.getString(R.string.no_internet))
                }else {
                    // This path does the same as the offline branch: it builds and adds the row,
                    // then ends loading if this is the last position.
                    val iAdapter = fragment.footerAdapter
                    val result = TranslationModel(
                        0L,
                        fragment.viewModel.inputText,
                        translatedText,
                        LanguageConfig.extendedLanguages[fragment.getPreferences().getInputLanguageIndex()].id,
                        language.id,
                        false,
                        0L
                    )
                    iAdapter.addResult(result)
                    if (position == fragment.viewModel.selectedCountries.size - 1) {
                        fragment.loadingDialog?.dismiss()
                        fragment.binding!!.rvResults.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
