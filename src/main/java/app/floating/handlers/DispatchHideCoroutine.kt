package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dispatchHideCoroutine(activity: FloatingWidgetActivity) {
    // Switches to the main dispatcher so the view change is made on the UI thread.
    withContext(Dispatchers.Main) {
        hideButtonCoroutine(activity)
    }
}

/** [dispatchHideCoroutine] as a coroutine block (NetworkChangeCallback launches it when the connection is back). */
class DispatchHideCoroutine(private val activity: FloatingWidgetActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dispatchHideCoroutine(activity)
}
