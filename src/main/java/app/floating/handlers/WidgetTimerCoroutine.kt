package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun widgetTimerCoroutine(delayMs: Long, activity: FloatingWidgetActivity) {
    // collectLatest cancels the running block whenever state emits again, so only the newest state
    // finishes.
    activity.translateViewModel
        .state
        .collectLatest(widgetTimerBlock(delayMs, activity))
}

/** Each state of the widget's view model saves the shown pair to history, stamped with [timestamp]. */
fun widgetTimerBlock(timestamp: Long, activity: FloatingWidgetActivity): suspend (Any?) -> Unit =
    { FloatingWidgetActivity.requestTranslation(activity, timestamp) }
