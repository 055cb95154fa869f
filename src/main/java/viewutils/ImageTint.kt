package viewutils

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat

/** Tints an image view's image, any other view's background. */
fun setImageTint(color: Int, view: View) {
    // An ImageView gets its image tinted and its background left as it is.
    if (view is ImageView) view.imageTintList = ColorStateList.valueOf(color)
    else ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
}
