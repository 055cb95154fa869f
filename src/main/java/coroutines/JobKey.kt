package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** The coroutine context key of a Job. */
object JobKey {
    /**
     * Job's companion is its own key, so context[key] gives the context's Job or null.
     */
    val key: CoroutineContext.Key<Job> = Job
}
