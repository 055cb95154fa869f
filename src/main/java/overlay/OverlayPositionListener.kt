/*
 * Moves the floating bubble while a ValueAnimator runs. On each frame, the animated value is
 * written into one coordinate of service.bubbleParams, and the overlay root is laid out again
 * through the window manager with those params.
 */
package overlay

import android.animation.ValueAnimator

import com.torrovel.languagetranslate.common.service.TouchTranslatorService

class OverlayPositionListener(val service: TouchTranslatorService, val axis: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val service = this.service
        // axis 0 animates the bubble's y position, any other value its x position
        if (this.axis == 0) {
            val isRunning = TouchTranslatorService.Companion.isRunning
            // The cast needs an animator that yields Int values, such as one built with
            // ValueAnimator.ofInt; any other value type throws ClassCastException here.
            service.bubbleParams?.y = (valueAnimator.animatedValue as Int).toInt()
            service.windowManager?.updateViewLayout(service.overlayBinding.root, service.bubbleParams)
        } else {
            val isRunning2 = TouchTranslatorService.Companion.isRunning
            service.bubbleParams?.x = (valueAnimator.animatedValue as Int).toInt()
            // Same per-frame update for x, with y kept as it was.
            service.windowManager?.updateViewLayout(service.overlayBinding.root, service.bubbleParams)
        }
    }
}
