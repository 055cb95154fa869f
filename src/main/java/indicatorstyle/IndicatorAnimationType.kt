/*
 * Names the three animation kinds an indicator style can choose between.
 */
package indicatorstyle

enum class IndicatorAnimationType { SCALE, WORM, SLIDER }
