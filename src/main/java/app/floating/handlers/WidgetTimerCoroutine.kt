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
