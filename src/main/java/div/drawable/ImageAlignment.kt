/*
 * Scale type and alignment choices that ScalingImageDrawable reads when it places its bitmap.
 */
package div.drawable

enum class ScaleType { FILL, FIT, STRETCH, NO_SCALE }

enum class HorizontalAlign { LEFT, CENTER, RIGHT }

enum class VerticalAlign { TOP, CENTER, BOTTOM }
