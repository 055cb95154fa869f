package helpers

import android.graphics.Canvas
import com.torrovel.languagetranslate.common.utils.helpers.GraphicOverlay

/** One shape drawn by a [GraphicOverlay] over the camera picture. */
abstract class OverlayGraphic(val overlay: GraphicOverlay) {
    /**
     * This draws this one shape only. The overlay is fixed at construction.
     */
    abstract fun draw(canvas: Canvas)
}
