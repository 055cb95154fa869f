package fragments

import android.content.Context
import app.tasks.ViewModelDelegates

/**
 * This forwards to ViewModelDelegates and adds no logic of its own.
 */
object FragmentUtils {
    /** Whether Hilt's fragment getContext() fix is off (the app keeps Hilt's default). */
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = ViewModelDelegates.isGetContextFixDisabled(context)
}
