/*
 * A circle-shaped indicator item: the base class's color plus a CircleSize radius.
 */
package indicatorstyle

import indicatorshape.ItemStyle

class CircleStyle(color: Int, @JvmField val size: CircleSize) : ItemStyle(color)
