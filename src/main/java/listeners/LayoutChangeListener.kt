package listeners

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity

/**
 * Watches the floating widget's layout (kind 1): when the soft keyboard opens or closes (the
 * visible frame shrinks by more than a quarter of the screen, or grows back) the input's focus
 * state follows it.
 */
class LayoutChangeListener(private val activity: FloatingWidgetActivity, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Null until the first layout, so the first pass always reports a state.
     */
    private var keyboardOpen: Boolean? = null

    override fun onGlobalLayout() {
        val root = activity.binding.containerLayout.rootView
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        // Example: height 2000 and frame bottom 1400 hide 600 pixels, which is more than 500, so
        // the keyboard counts as open.
        val open = root.height - frame.bottom > root.height / 4
        // Reports only on change, so layouts that don't move the keyboard are ignored.
        if (open != keyboardOpen) {
            keyboardOpen = open
            activity.onInputFocusChanged(open)
        }
    }
}
