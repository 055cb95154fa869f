package capture

import app.speech2.TranslationFragment

/** Base of the capture screen: language refresh, translation text encoding, sharing and swapping. */
abstract class BaseCaptureFragment : TranslationFragment() {
    /**
     * Does nothing by default, and swapLanguages calls it so a screen can show the new languages.
     */
    open fun refreshLanguages() {}

    /**
     * normalizeText and formatSourceText apply the same encoding, while formatTranslatedText
     * decodes.
     */
    fun normalizeText(text: String): String = encodeSpecialChars(text)

    fun formatSourceText(text: String): String = encodeSpecialChars(text)

    fun formatTranslatedText(text: String): String = decodeSpecialChars(text)

    fun shareTranslation(sourceText: String, translatedText: String, sourceLanguage: String, targetLanguage: String) =
        shareTranslationText(this, sourceText, translatedText, sourceLanguage, targetLanguage)

    /** Swaps the saved input and output languages. */
    fun swapLanguages() {
        val prefs = getAppPreferences()
        // Input is saved first so it survives being overwritten with the output language.
        val input = prefs.getNewInputLanguage()
        prefs.setNewInputLanguage(prefs.getNewOutputLanguage())
        prefs.setNewOutputLanguage(input)
        refreshLanguages()
    }
}
