package app.viewutils

import android.view.View

/** Takes the view out of the layout. */
fun View.disable() {
    // GONE rather than INVISIBLE, so the view stops taking layout space as well.
    visibility = View.GONE
}
