package errors

import android.view.ViewGroup

/** The error counter or details panel laid over a div view's root. */
class ErrorOverlay(@JvmField val root: ViewGroup, @JvmField val errorModel: ErrorModel, @JvmField val alwaysShowCounter: Boolean) {
    /**
     * Null until the first state is set. Until then the click handlers do nothing.
     */
    @JvmField
    var state: ErrorViewModel? = null

    @JvmField
    var counterView: ViewGroup? = null

    @JvmField
    var detailsView: ErrorDetailsView? = null
}
