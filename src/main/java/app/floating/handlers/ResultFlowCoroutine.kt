package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun resultFlowCoroutine(delayMs: Long, activity: FloatingWidgetActivity) {
    // Only the most recent state completes; earlier blocks are cancelled mid-run.
    activity.translateViewModel
        .state
        .collectLatest(resultFlowBlock(delayMs, activity))
}
