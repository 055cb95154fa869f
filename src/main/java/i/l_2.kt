package i

import androidx.appcompat.app.AppCompatDelegate

object l_2 {
    /** Sets the app-wide night mode (1 off, 2 on, -1 follow the system). */
    @JvmStatic
    fun j(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}
