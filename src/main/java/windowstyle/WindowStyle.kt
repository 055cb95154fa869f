/*
 * Activity extensions that paint the status and navigation bars black, turn off light-bar
 * appearance so the bar icons are drawn light, and keep the screen on while the window shows.
 */
package windowstyle

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowCompat

// The camera screens use dark bars and keep the screen on.
fun Activity.applyStatusBarStyle() {
    window.statusBarColor = Color.BLACK
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
}

fun Activity.applyNavigationBarStyle() {
    window.navigationBarColor = Color.BLACK
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = false
}

fun Activity.applyWindowFlags() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
