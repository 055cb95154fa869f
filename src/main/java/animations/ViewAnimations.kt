/*
 * Provides a tint-and-shake helper built from chained ViewPropertyAnimator steps.
 */
package animations

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

object ViewAnimations {
    /** Tints [view] with [color] and gives it a short sideways shake. */
    @JvmStatic
    fun startShakeAnimation(color: Int, view: View) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
        // Cancelling and resetting to 0 lets a repeated call start from rest.
        view.animate().cancel()
        view.translationX = 0f
        // The shake moves to +8 px, then -8 px, then back to 0 over 200 ms in total.
        view.animate().translationX(8f).setDuration(50).withEndAction {
            view.animate().translationX(-8f).setDuration(100).withEndAction {
                view.animate().translationX(0f).setDuration(50).start()
            }.start()
        }.start()
    }
}
