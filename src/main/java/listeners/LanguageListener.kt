package listeners

/** A screen that follows the chosen language pair and can open a phrase category itself. */
interface LanguageListener {
    fun onLanguageChanged()
    /**
     * type selects the phrase category to open.
     */
    fun openPhrases(type: Int)
}
