/*
 * Maps each divdata interpolator value to an Android TimeInterpolator, creating a new instance on
 * every call.
 */
package animations

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import divdata.AnimationInterpolator

object Interpolators {
    @JvmStatic
    fun toInterpolator(interpolator: AnimationInterpolator): TimeInterpolator = when (interpolator) {
        AnimationInterpolator.LINEAR -> LinearInterpolator()
        AnimationInterpolator.EASE -> FastOutSlowInInterpolator()
        AnimationInterpolator.EASE_IN -> AccelerateInterpolator()
        AnimationInterpolator.EASE_OUT -> DecelerateInterpolator()
        AnimationInterpolator.EASE_IN_OUT -> AccelerateDecelerateInterpolator()
        // OvershootInterpolator runs past the end value and then settles back onto it.
        AnimationInterpolator.SPRING -> OvershootInterpolator()
    }
}
