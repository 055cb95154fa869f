package app.history.actions

import com.torrovel.languagetranslate.ui.history.HistoryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Builds the older history screen's list from the history flow (HistoryLoadLauncher). */
class HistoryLoadCoroutine(private val fragment: HistoryFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns when the launcher's work for this fragment finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) = HistoryLoadLauncher(fragment)()
}

/** Feeds the stored translations into the history view model's flow while the screen lives. */
class HistoryObserveCoroutine(private val fragment: HistoryFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Reads historyViewModel when the coroutine starts, so the fragment must already have it then.
     */
    override suspend fun invoke(scope: CoroutineScope) = HistoryFlowCollector(fragment.historyViewModel)()
}
