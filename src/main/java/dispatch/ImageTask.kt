/*
 * Runs a crop view's slow image work off the main thread and reports back through a main-thread
 * Handler. Kind 3 decodes the uri, then on the main thread sets the bitmap with the given crop
 * rectangle and calls onSuccess. Any other kind crops the current frame, reports the crop result,
 * writes the crop to the uri and hands the saved uri, or null, to the save callback.
 */
package dispatch

import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.imaging.LoadCallback
import com.torrovel.languagetranslate.common.simpleCropView.CropImageView

/**
 * Work of a crop view, run on its executor with the callbacks on the main thread: kind 3 loads the
 * picture at a uri, kind 4 crops the frame and saves the crop to a uri.
 */
class ImageTask private constructor(
    private val kind: Int,
    private val view: CropImageView,
    private val uri: Uri?,
    private val cropRect: RectF?,
    private val loadCallback: LoadCallback?,
    private val saveCallback: ((Uri?) -> Unit)?,
) : Runnable {

    constructor(kind: Int, view: CropImageView, uri: Uri?, cropRect: RectF?, callback: LoadCallback) :
        this(kind, view, uri, cropRect, callback, null)

    constructor(kind: Int, view: CropImageView, cropCallback: LoadCallback, saveUri: Uri?, saveCallback: (Uri?) -> Unit) :
        this(kind, view, saveUri, null, cropCallback, saveCallback)

    private val main = Handler(Looper.getMainLooper())

    /**
     * Decoding, cropping and saving run on the calling thread, while every view change and
     * callback goes through main.post, so the view is only touched on the main thread.
     */
    override fun run() {
        when (kind) {
            3 -> try {
                val bitmap = uri?.let { view.decode(it) } ?: throw IllegalArgumentException("Cannot read $uri")
                main.post {
                    view.setImage(bitmap, cropRect)
                    loadCallback?.onSuccess()
                }
            } catch (e: Exception) {
                main.post { loadCallback?.onError(e) }
            }
            else -> {
                val cropped: Bitmap? = try {
                    view.getCroppedBitmap()
                } catch (e: Exception) {
                    null
                }
                // A failed or empty crop ends the task with both callbacks told, onError first and
                // then a null save result, and nothing is written.
                if (cropped == null) {
                    main.post {
                        loadCallback?.onError(IllegalStateException("Nothing to crop"))
                        saveCallback?.invoke(null)
                    }
                    return
                }
                main.post { loadCallback?.onSuccess() }
                // A missing uri throws inside the try, so it is reported like a failed write and
                // the save callback gets null.
                val saved = try {
                    view.save(cropped, uri ?: throw IllegalArgumentException("No save uri"))
                    uri
                } catch (e: Exception) {
                    null
                }
                main.post { saveCallback?.invoke(saved) }
            }
        }
    }
}
