package activityresult

import android.content.IntentSender

/** Receives what a launcher hands back (an activity result or a permission map); the main screen's also starts the update flow's intent. */
interface ActivityResultListener {
    fun onResult(result: Any)

    /**
     * Empty by default; only the main screen's listener needs to override it.
     */
    fun startUpdateIntent(intentSender: IntentSender) {}
}
