package display

import android.graphics.Color
import android.os.Build
import android.view.Window
import androidx.core.view.WindowCompat

object SystemBarHelper {
    /** A transparent navigation bar without the contrast scrim, with icons that follow the light theme. */
    @JvmStatic
    fun configureNavigationBar(window: Window) {
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the system may draw a scrim behind a transparent bar, and turning it off
            // keeps the bar clear.
            window.isNavigationBarContrastEnforced = false
        }
        // Icons are dark in the light theme and light in night mode, so they stay readable on the
        // clear bar.
        val night = (window.context.resources.configuration.uiMode and
            android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = !night
    }
}
