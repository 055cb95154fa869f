package extensions

import android.content.Context
import android.view.View
import app.ui.helpers2.ClickTracker

object ViewExtensions {
    @JvmStatic
    fun hide(view: View) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.visibility = View.GONE
    }

    /** Debounced, logged click; [defaults] is the default mask of the compiled call (bit 4: interval). */
    @JvmStatic
    fun setSafeClickListener(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?, defaults: Int) =
        ClickTracker.setClickAction(view, context, eventName, interval, action, defaults)
}
