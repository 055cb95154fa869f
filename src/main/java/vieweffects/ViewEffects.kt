package vieweffects

import android.view.View
import extensions.applyPressEffect

/** Fades the view in when the screen shows. */
fun View.setupClicks() {
    // Starts fully transparent so the 300 ms fade runs from zero.
    alpha = 0f
    animate().alpha(1f).setDuration(300L).start()
}

fun View.setupPressEffect() = applyPressEffect()
