package callbacks

import android.util.Log
import com.google.android.datatransport.TransportScheduleCallback

/** Logs the outcome of scheduling a transport event; kind 23 is the session event. */
class ScheduleCallback(private val kind: Int) : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {
        // A null error means the scheduling succeeded, and kind is not used in either message.
        if (error != null) Log.e("SessionFirelogPublisher", "Error logging Session Event", error)
        else Log.d("SessionFirelogPublisher", "Successfully logged Session Start event")
    }
}
