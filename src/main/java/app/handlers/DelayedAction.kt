package app.handlers

import com.torrovel.languagetranslate.ui.home.HomeFragment

/**
 * An action posted to run later on the home screen: kind 1 ends the window in which a second back
 * press exits.
 */
class DelayedAction(private val homeFragment: HomeFragment, private val kind: Int) : Runnable {
    override fun run() = perform()

    /**
     * Other kinds do nothing. Kind 1 clears pendingReload, which closes the exit window.
     */
    fun perform() {
        if (kind == 1) homeFragment.pendingReload = false
    }
}
