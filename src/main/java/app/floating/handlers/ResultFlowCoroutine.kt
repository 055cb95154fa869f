package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun resultFlowCoroutine(delayMs: Long, activity: FloatingWidgetActivity) {
    // Only the most recent state completes; earlier blocks are cancelled mid-run.
    activity.translateViewModel
        .state
        .collectLatest(resultFlowBlock(delayMs, activity))
}

/** Each state of the widget's view model saves the shown pair to history, stamped with [timestamp]. */
fun resultFlowBlock(timestamp: Long, activity: FloatingWidgetActivity): suspend (Any?) -> Unit =
    { FloatingWidgetActivity.requestTranslation(activity, timestamp) }
