/*
 * Forwards Android connectivity callbacks to a screen or a tracker chosen by kind. target is cast
 * to the type that kind implies, so a mismatched pair fails at the cast. Kind 0 refreshes a
 * TextHelper's state when capabilities change or the network is lost. Kinds 1, 3 and 5 launch
 * coroutines in fragment lifecycle scopes, and kind 2 flips a floating activity's isConnected
 * flag. Kind 4 posts a ConnectivityChangeRunnable to the main thread.
 */
package app.ui.helpers

import app.floating.handlers.DispatchHideCoroutine
import app.conversation3.ConversationOnlineCoroutine
import app.conversation3.StartConversationCoroutine
import app.home.ShowAutoDetectLabelJob
import app.threading.MainThread
import app.viewpool.ConnectivityChangeRunnable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.lifecycleScope
import androidx.work.Logger
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import com.torrovel.languagetranslate.ui.home.HomeFragment
import com.torrovel.languagetranslate.ui.elvaNia.ElvaNiaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.speech.ClearPlaceholderCoroutine

class NetworkChangeCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            1 -> {
                super.onAvailable(network)
                val fragment = target as ElvaNiaFragment
                fragment.lifecycleScope.launch(Dispatchers.Main, block = ClearPlaceholderCoroutine(fragment))
            }
            2 -> {
                super.onAvailable(network)
                val activity = target as FloatingWidgetActivity
                activity.isConnected = true
                // Uses a new IO scope that is not tied to the activity's lifecycle.
                CoroutineScope(Dispatchers.IO).launch(block = DispatchHideCoroutine(activity))
            }
            3 -> {
                super.onAvailable(network)
                val fragment = target as ConversationFragment
                fragment.lifecycleScope.launch(Dispatchers.IO, block = ConversationOnlineCoroutine(fragment))
            }
            4 -> {
                // Kind 4 skips super and hands this callback to the runnable with true. onLost
                // does the same with false.
                val runnable = ConnectivityChangeRunnable(1, this, true)
                MainThread.handler().post(runnable)
            }
            5 -> {
                super.onAvailable(network)
                val fragment = target as HomeFragment
                fragment.lifecycleScope.launch(Dispatchers.Main, block = ShowAutoDetectLabelJob(fragment))
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                // The passed capabilities are only logged; the new state comes from re-reading the
                // system.
                Logger.get().debug(TextHelper.TAG, "Network capabilities changed: $capabilities")
                val tracker = target as TextHelper
                tracker.setState(tracker.readSystemState())
            }
            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    final override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                Logger.get().debug(TextHelper.TAG, "Network connection lost")
                val tracker = target as TextHelper
                tracker.setState(tracker.readSystemState())
            }
            1 -> {
                super.onLost(network)
            }
            2 -> {
                super.onLost(network)
                (target as FloatingWidgetActivity).isConnected = false
            }
            3 -> {
                super.onLost(network)
                val fragment = target as ConversationFragment
                // Launched without a dispatcher, so it runs on lifecycleScope's main dispatcher,
                // unlike the IO launch in onAvailable.
                fragment.lifecycleScope.launch { StartConversationCoroutine(fragment)() }
            }
            4 -> {
                val runnable = ConnectivityChangeRunnable(1, this, false)
                MainThread.handler().post(runnable)
            }
            else -> {
                // Any kind outside 0–4, including 5, lands here, and its target must be a
                // HomeFragment.
                super.onLost(network)
                (target as HomeFragment).isNetworkAvailable = false
            }
        }
    }
}
