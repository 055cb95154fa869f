/*
 * Maps animation progress onto straight-line segments through the given values, spaced evenly from
 * 0 to 1. Progress at or past either end returns exactly 0 or 1.
 */
package app.animation

import android.view.animation.Interpolator

public abstract class ValuesInterpolator(values: FloatArray, private val mode: Int) : Interpolator {

    private val mValues: FloatArray = values

    private val mStepSize: Float = java.lang.Float.valueOf((1.0f / (values.size - 1)))


    final override fun getInterpolation(progress: Float): Float {
        if (progress >= 1.0f) {
            return 1.0f
        }
        if (progress <= 0.0f) {
            return 0.0f
        }
        var numIntervals = mValues.size - 1
        val min = Math.min(
            (progress * numIntervals.toFloat()).toInt(),
            numIntervals - 1
        )
        val firstVal = mValues.get(min)
        // Interpolates within segment min. Example: values 0, 0.5, 1 at progress 0.75 give segment
        // 1 and step 0.5, so 0.5 + 0.5 × 0.5 = 0.75.
        return ((mValues.get(min + 1) - firstVal) * (((progress - (min * mStepSize.toFloat())) / mStepSize.toFloat())) / 1) + firstVal
    }
}
