/*
 * Hides the capture screen's loading progress bar, and does nothing when the binding is gone.
 */
package app.capture.ocr

import android.view.View
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment

suspend fun hideProgress(fragment: CaptureFragment) {
   fragment.binding?.loadingProgressBar?.let {
        it.visibility = View.GONE
    }
}
