package app.common

import android.graphics.RectF

/**
 * NORMALIZED_RECT is one mutable RectF shared by every user; don't change it.
 */
object TransformUtils {
    /** The rectangle of normalized device coordinates, (-1, -1) to (1, 1). */
    @JvmField
    val NORMALIZED_RECT = RectF(-1f, -1f, 1f, 1f)
}
