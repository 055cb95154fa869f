package div.loading

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import div.view.ImageLoadCallback
import div.widgets.LoadableImage

/**
 * Hands a decoded preview to the callback on the main thread and drops the finished task from the
 * image; kind 2 is the one-image preview load.
 */
class ImageResultDispatcher(
    private val kind: Int,
    private val callback: ImageLoadCallback,
    private val image: LoadableImage
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        val deliver = Runnable {
            // The tag is cleared before the callback, so the image no longer holds the finished
            // task.
            image.setTag(2131296578, null)
            callback.onDecoded(bitmap)
        }
        // On the main thread, delivery happens before invoke returns. From any other thread it is
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else Handler(Looper.getMainLooper()).post(deliver)
    }
}
