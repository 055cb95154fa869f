/*
 * Online checks through the older ConnectivityManager API: true only when the active network
 * reports it is connected.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager

fun Context.isInternetAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    @Suppress("DEPRECATION")
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * The JvmName keeps this function's JVM signature from clashing with the extension's, which
 * compiles to the same static method shape.
 */
@JvmName("isInternetAvailableOf")
fun isInternetAvailable(context: Context): Boolean = context.isInternetAvailable()

// Ads are only requested while online.
fun Context.canShowAds(): Boolean = isInternetAvailable()
