package errors

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import ui.binding.MultiActionLambda

/** The details panel's buttons: kind 0 closes it back to the counter, kind 1 copies its text. */
class DetailsCallback(private val overlay: ErrorOverlay, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // With no state yet there is nothing to close or copy.
        val state = overlay.state ?: return
        when (kind) {
            0 -> MultiActionLambda(overlay, 16).invoke(state.copy(showDetails = false))
            else -> {
                val clipboard = overlay.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Errors and warnings are copied together, separated by a blank line.
                clipboard.setPrimaryClip(ClipData.newPlainText("errors", state.errorDetails + "\n\n" + state.warningDetails))
            }
        }
    }
}
