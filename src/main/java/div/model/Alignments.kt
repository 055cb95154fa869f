/*
 * Alignment and scale choices that an image background spec evaluates to.
 */
package div.model

enum class HorizontalAlignment { LEFT, CENTER, RIGHT }

enum class VerticalAlignment { TOP, CENTER, BOTTOM }

enum class ImageScale { FILL, NO_SCALE, FIT, STRETCH }
