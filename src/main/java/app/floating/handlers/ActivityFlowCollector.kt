package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the translate view model's state flow, handing the latest value to [HistoryRepository].
 */
suspend fun collectActivityFlow(
    activity: FloatingWidgetActivity,
    delayMillis: Long
) {
    // collectLatest cancels a running HistoryRepository call when a newer state arrives, so only
    // the latest value finishes.
    activity.translateViewModel.stateFlow.collectLatest(
        HistoryRepository(delayMillis, null, activity)
    )
}
