package padding

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Applies window insets to a view, given the padding it started with. */
fun interface InsetsCallback {
    /**
     * initialPadding is the padding the view had before any insets, not its current padding.
     */
    fun onApply(view: View, insets: WindowInsetsCompat, initialPadding: RelativePadding): WindowInsetsCompat
}
