/*
 * Looks up the source and target CountryModel by indexing the given list with the fragment's
 * stored input and output language indexes. Every other method is an alias for one of those two
 * lookups, so callers that use different names all reach the same result.
 */
package languages

import app.model2.CountryModel
import app.speech2.TranslationFragment

/** The screen's current source and target rows of a language list, by the stored input/output indexes. */
object LanguageListHelper {
    /**
     * Throws IndexOutOfBoundsException when the stored index is past the list's end, e.g. index 5
     * in a list of 3; the list must be in the order the indexes were saved against.
     */
    @JvmStatic
    fun sourceLanguage(fragment: TranslationFragment, languages: List<CountryModel>): CountryModel =
        languages[fragment.getPreferences().getInputLanguageIndex()]

    /**
     * Same lookup with the output index; it returns the same row as the source when both stored
     * indexes are equal.
     */
    @JvmStatic
    fun targetLanguage(fragment: TranslationFragment, languages: List<CountryModel>): CountryModel =
        languages[fragment.getPreferences().getOutputLanguageIndex()]

    /**
     * These four names all return sourceLanguage.
     */
    @JvmStatic fun getSource(fragment: TranslationFragment, languages: List<CountryModel>) = sourceLanguage(fragment, languages)
    @JvmStatic fun getInputLanguage(fragment: TranslationFragment, languages: List<CountryModel>) = sourceLanguage(fragment, languages)
    @JvmStatic fun selectedInputLanguage(fragment: TranslationFragment, languages: List<CountryModel>) = sourceLanguage(fragment, languages)
    @JvmStatic fun getCurrentLanguage(fragment: TranslationFragment, languages: List<CountryModel>) = sourceLanguage(fragment, languages)

    /**
     * These four names all return targetLanguage, getOtherLanguage included.
     */
    @JvmStatic fun getTarget(fragment: TranslationFragment, languages: List<CountryModel>) = targetLanguage(fragment, languages)
    @JvmStatic fun getOutputLanguage(fragment: TranslationFragment, languages: List<CountryModel>) = targetLanguage(fragment, languages)
    @JvmStatic fun selectedOutputLanguage(fragment: TranslationFragment, languages: List<CountryModel>) = targetLanguage(fragment, languages)
    @JvmStatic fun getOtherLanguage(fragment: TranslationFragment, languages: List<CountryModel>) = targetLanguage(fragment, languages)
}
