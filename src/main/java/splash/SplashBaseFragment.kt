package splash

import app.prefs.AppPreferences
import app.speech2.TranslationFragment

/** Base of the splash screen: the session counters live in the app preferences. */
open class SplashBaseFragment : TranslationFragment() {
    /**
     * Returns the same preferences object; there is no separate session store.
     */
    fun getSessionManager(): AppPreferences = preferences
}
