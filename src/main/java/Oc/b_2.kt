package Oc

import kotlin.math.roundToInt

/**
 * Halves round up: 2.5 gives 3, -2.5 gives -2; NaN throws.
 */
object b_2 {
    /** [value] rounded to the nearest integer. */
    @JvmStatic
    fun b(value: Float): Int = value.roundToInt()
}
