/*
 * Visibility shortcuts: the show variants set VISIBLE, and the hide variants set GONE, which also
 * frees layout space.
 */
package extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setVisibilityVisible() {
    visibility = View.VISIBLE
}

fun View.setVisibilityGone() {
    visibility = View.GONE
}
