package cropocr

import app.speech2.TranslationFragment

/** Base of the crop screen: the saved language pair and the back handling. */
abstract class BaseCropFragment : TranslationFragment() {
    /** Indices of the source and target languages in LanguageConfig.extendedLanguages. */
    class LanguagePair(val fromIndex: Int, val toIndex: Int)

    /**
     * A new pair is built from the preferences on every read, so it is never stale.
     */
    val selection: LanguagePair
        get() = LanguagePair(preferences.getInputLanguage(), preferences.getOutputLanguage())

    fun registerCallback(action: () -> Any?) = registerBackPressed(action)
}
