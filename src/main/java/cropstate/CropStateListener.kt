package cropstate

import app.imaging.LoadCallback
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment

/** The frame was cropped; a failed crop closes the loading dialog and says why. */
class CropStateListener(private val fragment: CropOcrFragment) : LoadCallback {
    override fun onSuccess() = Unit

    override fun onError(arg: Exception) {
        // Dismissed even when detached, so the dialog never stays on screen.
        fragment.loadingDialog?.dismiss()
        // A null message shows as the text "null".
        if (fragment.isAdded) fragment.showToast(arg.message.toString())
    }
}
