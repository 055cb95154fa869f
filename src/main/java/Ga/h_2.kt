package Ga

import android.util.DisplayMetrics
import android.util.TypedValue

/** Size helpers. */
object h_2 {
    /** A size in dp as pixels; no size is 0. */
    @JvmStatic
    fun A(dp: Long?, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (dp ?: 0L).toFloat(), metrics)
}
