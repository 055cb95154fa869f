package listeners

/**
 * Hears from a language picker. Its Apply reports the changed pair (onLanguageChanged), its closing
 * reports only that it closed (onDialogDismissed), so the screen shows the languages now chosen.
 * Screens name their handler differently, so each default hands on to the next name; a screen
 * overrides the one it handles.
 */
interface DictionaryEventListener {
    /**
     * Each default calls the next. Overriding a later name catches calls to earlier ones, but not
     * the reverse.
     */
    fun onDialogDismissed() = onLanguageDialogDismissed()

    fun onLanguageDialogDismissed() = onLanguageDialogClosed()

    /**
     * End of the dismiss chain: does nothing unless overridden.
     */
    fun onLanguageDialogClosed() {}

    fun onLanguageChanged() = onLanguagesUpdated()

    fun onLanguagesUpdated() = refreshHeader()

    fun refreshHeader() = refreshPhrases()

    /**
     * End of the change chain: does nothing unless overridden.
     */
    fun refreshPhrases() {}
}
