package callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity

/** The floating window's "customFilter" receiver: the tap-to-translate service stopped, so speech stops too. */
class AdContainerBinding(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val activity = target as FloatingWidgetActivity
        // The speech engine may not be set up yet when the broadcast arrives, and then there is
        // nothing to stop.
        try {
            if (activity.textToSpeech.isSpeaking) activity.textToSpeech.stop()
        } catch (e: UninitializedPropertyAccessException) {
        }
    }
}
