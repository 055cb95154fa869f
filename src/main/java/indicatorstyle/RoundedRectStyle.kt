/*
 * A rounded-rectangle indicator item with color, width, height and corner radius, plus a stroke
 * whose width and color may each be null.
 */
package indicatorstyle

import indicatorshape.ItemStyle

class RoundedRectStyle(
    color: Int,
    @JvmField val size: Size,
    @JvmField val strokeWidth: Float?,
    @JvmField val strokeColor: Int?,
) : ItemStyle(color) {
    class Size(@JvmField val width: Float, @JvmField val height: Float, @JvmField val cornerRadius: Float)
}
