package app.util

import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Every call installs a new solid-colour drawable as the window background.
 */
fun Window.setBackgroundColor(color: Int) = setBackgroundDrawable(ColorDrawable(color))
