/*
 * The three animation kinds an indicator can use: scale, worm or slider.
 */
package divdata

enum class IndicatorAnimation { SCALE, WORM, SLIDER }
