package app.layout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** A layout's constraints, copied so one view's horizontal bias can be changed and applied back. */
class ConstraintEditor : ConstraintSet() {
    /**
     * Edits reach the layout only once applied back to it.
     */
    fun copyFrom(layout: ConstraintLayout) = clone(layout)

    /**
     * The arguments come in the reverse order of setHorizontalBias.
     */
    fun setBias(bias: Float, viewId: Int) = setHorizontalBias(viewId, bias)
}
