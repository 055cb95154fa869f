/*
 * Runs one of two follow-ups on a TranslationCoroutine holder, chosen by which constructor built
 * the task. It reads the listener, crop view, callback and uri from that holder.
 */
package wellevio

import android.graphics.Bitmap
import android.net.Uri

import com.torrovel.languagetranslate.common.simpleCropView.CropImageView

import app.translate.TranslationCoroutine

/**
 * Mode 0 reports a finished load and redraws the crop view;
 * mode 1 hands the cropped image uri to the result callback.
 */
class CropResultTask : Runnable {
    val mode: Int
    val holder: TranslationCoroutine?

    constructor(
        holder: TranslationCoroutine?,
        bitmap: Bitmap?
    ) {
        this.mode = 0
        this.holder = holder
    }

    constructor(holder: TranslationCoroutine?) {
        this.mode = 1
        this.holder = holder
    }

    override fun run() {
        if (mode == 0) {
            val result = holder?.event as CheckedChangeListener?
            result?.onSuccess()
            val cropImageView = holder?.previousBounds as CropImageView
            // The view is redrawn only once its image has loaded.
            if (cropImageView.isLoaded) {
                cropImageView.invalidate()
            }
            return
        }
        @Suppress("UNCHECKED_CAST")
        val callback = holder?.resultCallback as ((Uri?) -> Unit)?
        callback?.invoke(holder?.resultUri as Uri?)
    }
}
