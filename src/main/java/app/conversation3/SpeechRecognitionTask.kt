/*
 * Acts as a permission callback that, once access is granted, asks the system for free-form speech
 * input. If no app can take the request, it shows the error as a toast.
 */
package app.conversation3

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.ui.multi_language.MultipleTranslationFragment
import permissionlog.PermissionErrorLog

/** Once the microphone may be used, starts speech input for the multiple translation screen (request 1000). */
class SpeechRecognitionTask(private val activity: FragmentActivity, private val fragment: MultipleTranslationFragment) :
    PermissionErrorLog() {
    override fun onPermissionGranted() {
        // The free-form language model fits open dictation rather than short commands.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        try {
            // The request is started from the fragment with code 1000, so the fragment's
            // onActivityResult receives the recognized text.
            fragment.startActivityForResult(intent, 1000)
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundException means no app handles speech recognition. The exception's
            // message is shown instead of crashing.
            Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
