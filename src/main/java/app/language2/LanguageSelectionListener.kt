package app.language2

import app.databinding.ExitBinding
import app.databinding.FloatingActivityBinding
import app.model2.CountryModel
import app.model2.TranslationModel
import callbacks.LanguageClickListener

/**
 * Hears the language lists: a language picked (or added to a multi selection), removed from it,
 * or its offline model asked for. Screens name their handlers differently, so each default hands
 * on to the next name; a screen overrides the one it handles.
 */
interface LanguageSelectionListener : LanguageClickListener {
    /**
     * Each default passes on to the next name: added, selected, item selected, clicked, item
     * click. Overriding any link stops the chain there.
     */
    fun onLanguageAdded(position: Int, item: CountryModel) = onLanguageSelected(position, item)

    fun onLanguageSelected(position: Int, item: CountryModel) = onItemSelected(position, item)

    fun onItemSelected(position: Int, item: CountryModel) = onLanguageClicked(position, item)

    fun onLanguageClicked(position: Int, item: CountryModel) = onItemClick(position, item)

    fun onItemClick(position: Int, item: CountryModel) {}

    /**
     * Removal chains the same way to onItemRemove, which does nothing by default.
     */
    fun onLanguageRemoved(position: Int, item: CountryModel) = onLanguageDeselected(position, item)

    fun onLanguageDeselected(position: Int, item: CountryModel) = onItemRemove(position, item)

    fun onItemRemove(position: Int, item: CountryModel) {}

    /**
     * A download goes on to onDownloadClick, empty by default.
     */
    fun onItemDownload(item: CountryModel, binding: ExitBinding) = onDownloadClick(item, binding)

    fun onDownloadClick(item: CountryModel, binding: ExitBinding) {}

    fun bindLanguageItem(language: CountryModel, bnd: ExitBinding) {}

    /** The capture screen's picker: [languageType] 0 is the source side, 1 the target side. */
    fun onLanguageSelected(position: Int, languageType: Int) = onLanguagesChanged()

    /**
     * The (position, languageType) overload goes on to here and then to refreshLanguages.
     */
    fun onLanguagesChanged() = refreshLanguages()

    fun refreshLanguages() {}

    fun onSuggestionSelected(text: ArrayList<Any>?) {}

    fun hideLanguageCard() {}

    /** A result's bookmark button in its dialog (the multi-language results list). */
    fun onFavoriteClicked(dialogBinding: FloatingActivityBinding, model: TranslationModel) {}
}
