package listeners

/**
 * Hears that a language picker closed, so the screen shows the languages now chosen. Screens name
 * their handler differently, so each default hands on to the next name; a screen overrides the
 * one it handles.
 */
interface DictionaryEventListener {
    fun onDialogDismissed() = onLanguageDialogDismissed()

    fun onLanguageDialogDismissed() = onLanguageDialogClosed()

    fun onLanguageDialogClosed() = onLanguageChanged()

    fun onLanguageChanged() = onLanguagesUpdated()

    fun onLanguagesUpdated() = refreshHeader()

    fun refreshHeader() = refreshPhrases()

    fun refreshPhrases() {}
}
