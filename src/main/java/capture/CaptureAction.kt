package capture

import androidx.navigation.fragment.NavHostFragment
import app.capture.ocr.CaptureRetryAction
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment

/** 0 and 5 leave the capture screen (back press and back button); 1 to 4 are the permission and gallery actions. */
class CaptureAction(private val fragment: CaptureFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Every kind other than 0 and 5, including unknown ones, goes to the retry action.
        when (kind) {
            // A detached fragment has no nav controller, so the press is ignored.
            0, 5 -> if (fragment.isAdded) NavHostFragment.findNavController(fragment).navigateUp()
            else -> CaptureRetryAction(fragment, kind).invoke()
        }
    }
}
