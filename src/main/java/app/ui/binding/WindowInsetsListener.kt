package app.ui.binding

import android.view.View
import androidx.core.view.WindowInsetsCompat

interface WindowInsetsListener {
    fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat
}
