package div.view

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.errors.ErrorCollector
import div.render.DivViewHelper

/** Shows a decoded preview, or the placeholder colour when the preview could not be decoded. */
class ImageLoadCallback(
    private val errorCollector: ErrorCollector,
    private val onSetPlaceholder: (Drawable) -> Unit,
    private val helper: DivViewHelper,
    private val placeholderColor: Int,
    private val onSetPreview: (Any?) -> Unit
) {
    fun onDecoded(bitmap: Bitmap?) {
        // A null bitmap means decoding failed, and then the solid placeholder colour is shown
        // instead of an empty view.
        if (bitmap != null) onSetPreview(bitmap) else onSetPlaceholder(ColorDrawable(placeholderColor))
    }
}
