/*
 * Finishes an image background load by running the bitmap through the model's filters, storing it
 * in the scaling drawable and redrawing the view.
 */
package div.background

import android.graphics.Bitmap
import android.renderscript.RenderScript
import android.view.View
import app.adapter.ServiceAdapter
import app.divcore.BindingContext
import div.drawable.ScalingImageDrawable
import images.ImageCallback

/** Puts the loaded image, with the model's filters applied in order, into the background layer. */
class ImageBackgroundLoadCallback(
    private val view: View,
    private val context: BindingContext,
    private val image: ImageBackgroundModel,
    private val drawable: ScalingImageDrawable,
    private val divView: Any?
) : ImageCallback() {

    override fun onSuccess(bitmap: Bitmap) {
        var result = bitmap
        // Filters apply in list order, each to the previous result; a null or empty list leaves
        // the bitmap as loaded.
        image.filters?.forEach { filter ->
            result = when (filter) {
                is MirrorFilterModel -> ServiceAdapter.mirrorBitmap(result)
                is BlurFilterModel -> ServiceAdapter(RenderScript.create(view.context)).blurBitmap(result, filter.radius)
            }
        }
        drawable.bitmap = result
        view.invalidate()
    }
}
