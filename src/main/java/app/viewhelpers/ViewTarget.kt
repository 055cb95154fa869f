package app.viewhelpers

import android.view.View

/** A view that an image is loaded into. */
class ViewTarget(val view: View)
