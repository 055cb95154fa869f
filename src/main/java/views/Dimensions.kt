package views

import android.util.DisplayMetrics
import android.util.TypedValue

/** This many dp in pixels, rounded. */
fun Int.dp(metrics: DisplayMetrics): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), metrics))
