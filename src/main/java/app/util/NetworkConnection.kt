package app.util

import android.content.Context
import network.isInternetOn

/**
 * The answer is whatever isInternetOn reports for this context.
 */
fun Context.hasNetworkConnection(): Boolean = isInternetOn()
