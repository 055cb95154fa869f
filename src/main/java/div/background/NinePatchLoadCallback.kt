package div.background

import android.graphics.Bitmap
import div.drawable.NinePatchDrawableBox
import images.ImageCallback

/** Puts the loaded image and the model's insets into the nine-patch layer. */
class NinePatchLoadCallback(
    private val divView: Any?,
    private val ninePatch: NinePatchDrawableBox,
    private val model: ListItemViewHolder
) : ImageCallback() {

    override fun onSuccess(bitmap: Bitmap) {
        // Each setter invalidates the drawable, so the layer redraws with the new image and
        // insets.
        ninePatch.insets = model.insets
        ninePatch.bitmap = bitmap
    }
}
