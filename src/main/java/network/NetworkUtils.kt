package network

import android.content.Context

object NetworkUtils {
    @JvmStatic
    fun isInternetAvailable(context: Context?): Boolean = context?.isInternetOn() == true

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = context?.isInternetOn() == true
}

/** True when the active network can reach the internet. */
fun Context.isOnline(): Boolean = isInternetOn()
