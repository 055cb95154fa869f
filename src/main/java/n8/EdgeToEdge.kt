/*
 * Makes an activity draw under transparent system bars, and asks for insets to be dispatched
 * again.
 */
package n8

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import logging.AppLogger

/** Draws the activity behind transparent system bars. */
fun Activity.enableEdgeToEdge() {
    // Content then extends under the bars, and views must apply the insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}

fun Activity.applySystemBarInsets() {
    // Also copies the status bar icon look to the navigation bar.
    AppLogger.applyWindowInsets(this)
}
