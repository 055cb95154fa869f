/*
 * Activity shortcuts handing status-bar styling and inset handling to AppLogger.
 */
package systemui

import android.app.Activity
import logging.AppLogger

fun Activity.runWindowConfig(lightStatusBar: Boolean) {
    AppLogger.setLightStatusBar(this, lightStatusBar)
}

fun Activity.runInsetConfig() {
    AppLogger.applyWindowInsets(this)
}
