package app.home

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

/** The shown translation is the last one again: its saved row is reloaded (bookmark state). */
class SameTranslationTask(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The fragment's binding is read when the task runs, so the view must still exist at that
     * point.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadHistoryRecordJob(fragment.binding, fragment)
}

/** A restored translation is the last one again: its saved row is reloaded. */
class RestoredTranslationTask(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Uses the retry form of the history load, where SameTranslationTask uses the first form.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.retryLoadHistoryAltJob(fragment.binding, fragment)
}

/** A new translation is saved to the history. */
class SaveTranslationTask(private val fragment: HomeFragment, private val activity: FragmentActivity, private val startTime: Long) :
    suspend (CoroutineScope) -> Unit {
    /**
     * startTime is passed through unchanged, and new and restored translations are saved by the
     * same call.
     */
    override suspend fun invoke(scope: CoroutineScope) = HomeFragment.saveHistory(startTime, activity, fragment)
}

/** A restored translation is saved to the history. */
class SaveRestoredTranslationTask(private val fragment: HomeFragment, private val activity: FragmentActivity, private val startTime: Long) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeFragment.saveHistory(startTime, activity, fragment)
}
