package app.ui.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Tracks whether the device is online; [setState] records each new reading. */
class TextHelper(private val context: Context) {
    @Volatile
    var state: Boolean = false
        private set

    fun setState(connected: Boolean) {
        state = connected
    }

    /** Whether the active network can reach the internet now. */
    fun readSystemState(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    companion object {
        const val TAG = "NetworkStateTracker"
    }
}
