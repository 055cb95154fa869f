/*
 * The four edges a slide transition can move from or toward.
 */
package divdata

enum class SlideEdge { LEFT, TOP, RIGHT, BOTTOM }
