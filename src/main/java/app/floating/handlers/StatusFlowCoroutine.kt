package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun statusFlowCoroutine(delayMs: Long, activity: FloatingWidgetActivity) {
    // A newer state emission cancels the block still handling the previous one.
    activity.translateViewModel
        .state
        .collectLatest(statusFlowBlock(delayMs, activity))
}
