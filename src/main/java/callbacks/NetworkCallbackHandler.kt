/*
 * Keeps a FloatingWidgetActivity's isConnected flag in step with network availability, casting the
 * owner on each callback whatever kind was passed.
 */
package callbacks

import android.net.ConnectivityManager
import android.net.Network
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity

/** Keeps a screen's connection flag up to date (kind 2: FloatingWidgetActivity.isConnected). */
class NetworkCallbackHandler(private val owner: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    /**
     * The owner must be a FloatingWidgetActivity, since kind is never checked.
     */
    override fun onAvailable(network: Network) {
        (owner as FloatingWidgetActivity).isConnected = true
    }

    override fun onLost(network: Network) {
        (owner as FloatingWidgetActivity).isConnected = false
    }
}
