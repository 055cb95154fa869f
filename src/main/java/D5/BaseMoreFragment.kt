package D5

import app.speech2.TranslationFragment

/** Base of the old More screen: its screen tag and analytics. */
open class BaseMoreFragment : TranslationFragment() {
    /** The tag the screen logs under. */
    var screenName: String? = null
        private set

    /**
     * The tag is stored first, then the screen view is logged under it.
     */
    fun setFragmentTag(tag: String) {
        screenName = tag
        logScreenView(tag)
    }

    fun logScreenEvent(name: String) = trackScreen(name)
}
