/*
 * After the permission is granted, builds a free-form speech recognition intent, adds the language
 * and starts it for a result from the owner, so the request code reaches that owner's result
 * handler. When no app handles the intent, the exception's message is shown as a short toast.
 */
package ui.speech

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment
import permissionlog.PermissionErrorLog

/**
 * Once the microphone may be used, starts speech input: kind 1 for the floating widget (its
 * input language; results come back as request 1000), kind 2 for the old dictionary screen
 * (English, request 1234).
 */
class SpeechRecognitionLauncher(private val owner: Any, private val kind: Int) : PermissionErrorLog() {
    override fun onPermissionGranted() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        try {
            when (kind) {
                1 -> {
                    // Any kind other than 1 takes the dictionary branch, so the owner must match
                    // its kind or the cast throws ClassCastException.
                    val activity = owner as FloatingWidgetActivity
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, activity.prefs.getInputLanguageCode())
                    activity.startActivityForResult(intent, 1000)
                }
                else -> {
                    val fragment = owner as DictionaryFragment
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
                    fragment.startActivityForResult(intent, 1234)
                }
            }
        } catch (e: ActivityNotFoundException) {
            // The owner itself when it is an activity; otherwise the dictionary fragment's
            // context, which is null once the fragment is detached.
            val context = if (owner is Activity) owner else (owner as DictionaryFragment).context
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
