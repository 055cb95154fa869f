package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the translate view model's state flow, handing the latest value to [widgetTimerBlock].
 */
suspend fun collectActivityFlow(
    activity: FloatingWidgetActivity,
    delayMillis: Long
) {
    // collectLatest cancels a running block when a newer state arrives, so only
    // the latest value finishes.
    activity.translateViewModel.state.collectLatest(
        widgetTimerBlock(delayMillis, activity)
    )
}
