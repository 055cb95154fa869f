/*
 * Gives views a throttled click under this name, passing every argument straight to
 * setSafeClickListener.
 */
package binding

import android.content.Context
import android.view.View
import clicks.setSafeClickListener

fun View.setThrottledClick(context: Context? = null, eventName: String? = null, action: () -> Unit) =
    setSafeClickListener(context, eventName, action)
