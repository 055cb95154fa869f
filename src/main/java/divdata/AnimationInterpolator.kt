/*
 * Easing curves that a transition's interpolator expression can name.
 */
package divdata

enum class AnimationInterpolator { LINEAR, EASE, EASE_IN, EASE_OUT, EASE_IN_OUT, SPRING }
