package capture

import android.view.View
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment

/** Done (0) and close (1) on the detected-object panel both return to the live camera. */
class CaptureClickListener(private val fragment: CaptureFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both kinds do the same, and kind does not change the result.
        fragment.resetToCameraMode()
    }
}
