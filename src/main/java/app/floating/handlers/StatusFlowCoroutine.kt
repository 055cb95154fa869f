package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun statusFlowCoroutine(delayMs: Long, activity: FloatingWidgetActivity) {
    // A newer state emission cancels the block still handling the previous one.
    activity.translateViewModel
        .state
        .collectLatest(statusFlowBlock(delayMs, activity))
}

/** Each state of the widget's view model saves the shown pair to history, stamped with [timestamp]. */
fun statusFlowBlock(timestamp: Long, activity: FloatingWidgetActivity): suspend (Any?) -> Unit =
    { FloatingWidgetActivity.requestTranslation(activity, timestamp) }
