/*
 * Handles button taps on the full-screen screen. Modes 0 and 1 both pop back through the
 * navigation controller, and any other mode copies the shown output text, with surrounding
 * whitespace removed, to the clipboard.
 */
package app.speech2

import android.widget.TextView
import com.torrovel.languagetranslate.common.fragment.FullScreenFragment
import utils.ActivityUtils

internal class TranslateButtonAction(
    private val fragment: FullScreenFragment,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val findNavController = ActivityUtils.findNavController(fragment)
                findNavController.navigateUp()
            }
            1 -> {
                val findNavController = ActivityUtils.findNavController(fragment)
                findNavController.navigateUp()
            }
            else -> {
                // The !! throws NullPointerException when translationDialogBinding is null.
                val inputTextView = fragment.translationDialogBinding!!.outputText as TextView
                fragment.copyToClipboard(inputTextView.text.trim().toString())
            }
        }
    }
}
