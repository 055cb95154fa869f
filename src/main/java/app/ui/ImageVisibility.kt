/*
 * Maps a flag to VISIBLE or GONE; GONE also frees the view's space.
 */
package app.ui

import android.view.View
import android.widget.ImageView

fun ImageView.setImageVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
