/*
 * Click, touch and date helpers for views. Both click helpers here go through the same safe click
 * listener and discard the handler's result. formatDate uses SimpleDateFormat without a locale, so
 * month names follow the device's default locale.
 */
package extensions

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import clicks.setSafeClickListener
import java.text.SimpleDateFormat
import java.util.Calendar

fun View.setOnClickListenerWithDebounce(context: Context? = null, eventName: String? = null, onClick: () -> Any?) =
    setSafeClickListener(context, eventName) { onClick() }

fun View.setOnSingleClickListener(context: Context? = null, eventName: String? = null, onClick: () -> Any?) =
    setSafeClickListener(context, eventName) { onClick() }

/** Shrinks the view a little while it is pressed. */
@SuppressLint("ClickableViewAccessibility")
fun View.applyPressEffect() {
    // Returning false leaves the event unconsumed, so normal click handling still runs alongside
    // the shrink.
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            // A press scales the view to 95% over 80 ms, and a release or cancel brings it back to
            // full size.
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80L).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().scaleX(1f).scaleY(1f).setDuration(80L).start()
        }
        false
    }
}

/** The day of [dateInMillis], such as "5 Jan, 2024", used to group history by date. */
fun formatDate(dateInMillis: Long): String =
    SimpleDateFormat("d MMM, yyyy").format(Calendar.getInstance().apply { timeInMillis = dateInMillis }.time)

/**
 * The owner argument is ignored; this overload just forwards to the one-argument form.
 */
fun formatDate(owner: Any?, dateInMillis: Long): String = formatDate(dateInMillis)
