package images

import android.graphics.Bitmap

/** Told how an image load ended; subclasses override what they handle. */
open class ImageCallback {
    /**
     * Called with the loaded bitmap. The default ignores it.
     */
    open fun onSuccess(bitmap: Bitmap) {}

    open fun onError() {}
}
