/*
 * Shows a view, or hides it with GONE so it takes no layout space.
 */
package x3

import android.view.View

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}
