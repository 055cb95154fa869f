package screens

import com.torrovel.languagetranslate.newUI.exit.ExitFragment
import com.torrovel.languagetranslate.newUI.newSplash.SplashFragment

/** The splash and exit screens currently on show, for the ad and remote-config callbacks. */
object FragmentHolder {
    /**
     * These are strong references, so a fragment stays reachable until its field is set back to
     * null.
     */
    @JvmStatic
    var splash: SplashFragment? = null

    /**
     * Same field as splash.
     */
    @JvmStatic
    var fragment: SplashFragment?
        get() = splash
        set(value) {
            splash = value
        }

    @JvmStatic
    var exitFragment: ExitFragment? = null

    @JvmStatic
    var adMobListener: ExitFragment?
        get() = exitFragment
        set(value) {
            exitFragment = value
        }
}
