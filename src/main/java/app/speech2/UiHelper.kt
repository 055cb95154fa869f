package app.speech2

import android.content.Context
import android.view.Window
import androidx.core.view.WindowCompat
import app.floating.handlers.AppUtils
import com.torrovel.languagetranslate.common.service.TouchTranslatorService

object UiHelper {
    /** The colour of a "#rrggbb" string (quotes allowed), or null when it does not parse. */
    @JvmStatic
    fun parseColorOrNull(color: String): Int? = AppUtils.parseColorOrNull(color)

    /** Tap-to-translate can run only while its accessibility service is switched on. */
    @JvmStatic
    fun isTapTranslateAllowed(context: Context): Boolean = TouchTranslatorService.Companion.isAccessibilityServiceActive(context)

    /** Light status bar icons in night mode, dark ones otherwise. */
    @JvmStatic
    fun updateStatusBarAppearance(window: Window, nightMode: Boolean) {
        // A true value gives dark icons, so night mode sets false to get light icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !nightMode
    }
}
