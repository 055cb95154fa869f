package app.continuation

import app.remote.AdContainerBinding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Activates fetched remote settings once both stores have been read: true when the fetched values
 * replaced different active ones, false when nothing was fetched or nothing changed.
 */
class TaskContinuation(
    private val remoteConfig: AdContainerBinding,
    private val fetchedTask: Task<Map<String, Any?>>,
    private val activeTask: Task<Map<String, Any?>>,
    private val kind: Int
) : Continuation<List<Task<*>>, Task<Boolean>> {
    override fun then(task: Task<List<Task<*>>>): Task<Boolean> {
        // A failed, null or empty fetch never replaces the active values.
        if (!fetchedTask.isSuccessful || fetchedTask.result.isNullOrEmpty()) return Tasks.forResult(false)
        val fetched = fetchedTask.result
        // A failed read of the active store counts as a change, so fetched values are still
        // applied.
        if (activeTask.isSuccessful && activeTask.result == fetched) return Tasks.forResult(false)
        // Only the secondary store's values are replaced.
        remoteConfig.secondaryStore.values = fetched
        return Tasks.forResult(true)
    }
}
