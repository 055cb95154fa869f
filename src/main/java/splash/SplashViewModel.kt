package splash

import androidx.lifecycle.ViewModel

/** The splash countdown state, kept across pauses and configuration changes. */
class SplashViewModel : ViewModel() {
    /** Whole splash length. */
    var ms = 6000L

    /** Time still to count down. */
    var delay = 6000L

    /** Progress update interval. */
    var interval = 50L

    /**
     * With the defaults above, 6000 ms at 50 ms steps gives about 120 progress updates.
     */
    var isPaused = false

    /** Set when the remote config arrived first, so the splash goes on as soon as it is done. */
    var ready = false
}
