/*
 * Holds only the radius that sizes a circular indicator item.
 */
package indicatorstyle

class CircleSize(@JvmField val radius: Float)
