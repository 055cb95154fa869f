package clicks

import android.content.Context
import android.view.View

// The same debounced, logged click in the forms the screens call it with.
fun View.onClick(context: Context? = null, eventName: String? = null, action: () -> Any?) =
    setSafeClickListener(context, eventName) { action() }

/**
 * All three forms share setSafeClickListener's 600 ms debounce, and the action's result is thrown
 * away.
 */
fun View.setOnThrottled(context: Context? = null, eventName: String? = null, action: () -> Any?) =
    setSafeClickListener(context, eventName) { action() }

fun View.expand(context: Context? = null, eventName: String? = null, appAction: () -> Any?) =
    setSafeClickListener(context, eventName) { appAction() }

/** A click that is only consumed, so taps do not reach the views below. */
class NoOpClickAction(val kind: Int) : () -> Unit {
    /**
     * Does nothing; kind does not change that.
     */
    override fun invoke() = Unit
}
