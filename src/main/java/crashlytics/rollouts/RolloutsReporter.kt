/*
 * Turns a rollouts state into assignment records, stores them in the shared rollouts cache, and
 * queues a DispatchTask with the stored list only when the cache reports a change, then logs at
 * debug level if that tag is loggable.
 */
package crashlytics.rollouts

import H8.RolloutsState
import app.dao.ConversationLoader
import M7.RolloutAssignmentRecord
import app.tasks.DispatchTask
import android.util.Log

class RolloutsReporter(private val userMetadata: ConversationLoader) {


    fun updateRolloutsState(rolloutsState: RolloutsState) {
        val assignments = rolloutsState.rolloutAssignments.map { it ->
            RolloutAssignmentRecord(
                it.rolloutId,
                it.parameterKey,
                // Parameter values are cut to at most 256 characters
                if (it.parameterValue.length > 256) it.parameterValue.substring(0, 256) else it.parameterValue,
                it.variantId,
                it.templateVersion)
        }
        // Holding the cache's lock makes the update and the read that follows one step, so the
        // queued list is exactly what this call stored even if another thread updates
        // concurrently.
        synchronized(userMetadata.rolloutsCache) {
            if (userMetadata.rolloutsCache.updateAssignments(assignments)) {
                val storedAssignments = userMetadata.rolloutsCache.getAssignments()
                userMetadata.worker.taskQueue.submit(DispatchTask(28, userMetadata, storedAssignments))
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
