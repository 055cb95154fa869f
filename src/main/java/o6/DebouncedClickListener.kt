package o6

import android.content.Context
import android.view.View
import app.ui.helpers2.AnalyticsClickListener

/** A click listener that ignores taps within [interval] ms and logs [eventName] before [action]. */
class DebouncedClickListener(context: Context?, interval: Long, eventName: String, action: () -> Any?) :
    View.OnClickListener by AnalyticsClickListener(context, interval, eventName, { action() })
