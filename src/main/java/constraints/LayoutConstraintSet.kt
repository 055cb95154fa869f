package constraints

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** A layout's constraints, copied so one view's horizontal bias can be changed and applied back. */
class LayoutConstraintSet : ConstraintSet() {
    fun cloneFrom(layout: ConstraintLayout) = clone(layout)

    /**
     * The arguments are in reverse order to setHorizontalBias; the change shows only once the set
     * is applied to the layout.
     */
    fun setBias(bias: Float, viewId: Int) = setHorizontalBias(viewId, bias)
}
