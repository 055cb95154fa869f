package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dispatchHideCoroutine(activity: FloatingWidgetActivity) {
    // Switches to the main dispatcher so the view change is made on the UI thread.
    withContext(Dispatchers.Main) {
        hideButtonCoroutine(activity)
    }
}
