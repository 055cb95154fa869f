package app.floating.handlers

import android.speech.tts.TextToSpeech
import android.util.Log
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity

/** The floating widget's text-to-speech start-up (kind 0): on success it reports speech progress to the widget. */
class OnInitListener(private val activity: FloatingWidgetActivity, private val kind: Int) : TextToSpeech.OnInitListener {
    /**
     * The progress listener is attached only on SUCCESS. On any other status it is just logged and
     * the widget gets no speech events.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            activity.textToSpeech.setOnUtteranceProgressListener(activity.utteranceListener)
        } else {
            Log.w("FloatingWidget", "Text to speech failed to start: $status")
        }
    }
}
