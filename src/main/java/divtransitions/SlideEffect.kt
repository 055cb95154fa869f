package divtransitions

import android.view.Gravity
import androidx.transition.Slide
import transitions.BaseTransition

/** Slides a view in or out from the edge given as a Gravity; distance -1 slides the full way. */
class SlideEffect(@JvmField val distance: Int, gravity: Int) : BaseTransition(Slide(gravity)) {
    /**
     * As in Visibility: 1 slides in only, 2 slides out only.
     */
    fun setMode(mode: Int) {
        (transition as Slide).mode = mode
    }

    /**
     * One shared instance, so setMode on it changes every user of DEFAULT.
     */
    companion object {
        /** A full-distance slide from the bottom edge. */
        @JvmField
        val DEFAULT = SlideEffect(-1, Gravity.BOTTOM)
    }
}
