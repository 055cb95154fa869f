/*
 * An indicator shape that wraps one rounded rectangle's colour, sizes and stroke.
 */
package divdata

class RoundedIndicatorShape(@JvmField val value: RoundedRectangleShape) : IndicatorShape()
