package handlers

import app.ui.actions.PhraseClickListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.Text
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import recognition.TextResultCallback

/** Hands recognized text to the capture screen's text handler (PhraseClickListener case [kind]). */
class TextSuccessHandler(private val kind: Int, private val fragment: CaptureFragment, private val callback: TextResultCallback) :
    OnSuccessListener<Text> {
    override fun onSuccess(result: Text) {
        // A new PhraseClickListener is made for each result, with the same kind, fragment and
        // callback every time.
        PhraseClickListener(kind, fragment, callback).invoke(result)
    }
}
