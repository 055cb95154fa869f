/*
 * Calls AdLayoutUtils.navigate with the ad layout screen and container frame ids, then hides the
 * loading progress bar if a binding exists.
 */
package app.capture.ocr

import android.view.View
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import app.util2.AdLayoutUtils

suspend fun resetCapture(fragment: CaptureFragment) {
    AdLayoutUtils.navigate(
        fragment,
        R.id.ad_layout_screen, R.id.container_frame
    )
    fragment.binding?.let { binding ->

        binding.loadingProgressBar.visibility = View.GONE
    }

}
