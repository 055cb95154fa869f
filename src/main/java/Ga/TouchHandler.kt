package Ga

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.databinding.FragmentFavouritesBinding

/** Touch listeners by kind; kind 5: a tap on the favourites search field's end icon clears the query. */
class TouchHandler(private val target: Any, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Whatever the kind, target must be the favourites binding, or the cast throws.
        val field = (target as FragmentFavouritesBinding).searchFavEt as EditText
        // Index 2 is the right drawable; without one the touch is not consumed.
        val icon = field.compoundDrawables[2] ?: return false
        // Only a lift over the icon counts, e.g. width 300, padding 16, icon 24: x at least 260.
        if (event.action == MotionEvent.ACTION_UP && event.x >= field.width - field.paddingRight - icon.bounds.width()) {
            field.text.clear()
            return true
        }
        return false
    }
}
