/*
 * Wraps Android's Log under a fixed or given tag, and sets the system bar icon look through
 * WindowCompat's insets controller for an activity's window. Many entry points are aliases: setup,
 * configureWindow, setFullScreenMode and prepareStatusBar set the status bar icons, while refresh,
 * refreshWindow, refreshSystemBars and prepareWindow copy that choice to the navigation bar and
 * request insets again. Because applyWindowInsets reads back what setLightStatusBar last set, it
 * should run after it.
 */
package logging

import android.app.Activity
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

/** Plain logging plus the system bar set-up the screens run when they show. */
object AppLogger {
    @JvmStatic
    fun d(message: String) {
        // Debug level under the fixed tag "AppLogger"; log(message) uses info level instead.
        Log.d("AppLogger", message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.i("AppLogger", message)
    }

    /** Dark status bar icons when light is true (a light screen behind the bar). */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setup(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun configureWindow(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setFullScreenMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    /** Light navigation bar icons follow the status bar, and the insets are dispatched again. */
    @JvmStatic
    fun applyWindowInsets(activity: Activity) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // Reads the status bar flag back, so calling this first copies whatever the window already
        // had.
        controller.isAppearanceLightNavigationBars = controller.isAppearanceLightStatusBars
        // Asks the decor view to dispatch insets again, so inset listeners in its tree run again.
        ViewCompat.requestApplyInsets(activity.window.decorView)
    }

    @JvmStatic
    fun refresh(activity: Activity) = applyWindowInsets(activity)

    @JvmStatic
    fun refreshWindow(activity: Activity) = applyWindowInsets(activity)

    @JvmStatic
    fun refreshSystemBars(activity: Activity) = applyWindowInsets(activity)

    @JvmStatic
    fun prepareStatusBar(activity: Activity) = setLightStatusBar(activity, true)

    @JvmStatic
    fun prepareNavigationBar(activity: Activity) {
        // Sets only the navigation bar and leaves the status bar as it was.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightNavigationBars = true
    }

    @JvmStatic
    fun prepareWindow(activity: Activity) = applyWindowInsets(activity)
}
