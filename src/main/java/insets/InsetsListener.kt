package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Applies window insets to a view. InsetsListener(kind) makes the program's own listeners. */
interface InsetsListener : OnApplyWindowInsetsListener {

    companion object {
        /** Kind 3 pads the bottom bar by the system bars' bottom inset, keeping its other padding. */
        operator fun invoke(kind: Int): InsetsListener = object : InsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The bottom padding is set to the inset, not added to it, so repeated applies
                // don't grow it.
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
                // The insets are returned unconsumed, so children still receive them.
                return insets
            }
        }
    }
}
