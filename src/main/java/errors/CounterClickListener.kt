package errors

import android.view.View
import ui.binding.MultiActionLambda

/** A tap on the error counter opens the details panel. */
class CounterClickListener(private val overlay: ErrorOverlay, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Before the overlay has a state, a tap does nothing.
        val state = overlay.state ?: return
        MultiActionLambda(overlay, 16).invoke(state.copy(showDetails = true))
    }
}
