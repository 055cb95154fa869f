package C5

import androidx.fragment.app.FragmentActivity
import logging.AdLogger

/** The interstitial shown on opening the old More screen (kind 1): the screen is already open, so only the result is logged. */
class InterstitialCompleteAction(private val activity: FragmentActivity, private val kind: Int) : (String) -> Any? {
    /**
     * Always returns Unit; the result only goes to the log and nothing else reacts.
     */
    override fun invoke(result: String): Any? {
        AdLogger.log(activity, "more screen interstitial: $result")
        return Unit
    }
}
