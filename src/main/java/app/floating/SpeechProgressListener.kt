/*
 * Receives text-to-speech progress and, depending on kind, either highlights the spoken text in
 * the floating activity's output or passes the progress to a translation fragment. host is cast to
 * the matching type on every callback, so kind 0 needs a NewFloatingActivity and any other kind
 * needs a TranslationFragment, or the cast throws. Errors end the same way as normal completion.
 */
package app.floating

import android.speech.tts.UtteranceProgressListener
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity

/**
 * Speech progress listener. With [kind] 0 it colours the spoken range of the floating
 * activity's output text; otherwise it forwards progress to a [TranslationFragment].
 */
class SpeechProgressListener(
    private val host: Any,
    private val kind: Int
) : UtteranceProgressListener() {

    private fun logStart(text: String?) {
    }

    private fun logEnd(text: String?) {
    }

    override fun onStart(utteranceId: String?) {
    }

    override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
        when (kind) {
            0 -> {
                super.onRangeStart(utteranceId, start, end, frame)
                // Each range callback rebuilds the span from the current trimmed output text, so
                // only the range just reported is coloured and earlier highlights are dropped.
                val host = host as NewFloatingActivity
                val output = host.binding?.output?.text
                val span = SpannableString(output.toString().trim())
                // The span is applied and the text replaced on the UI thread, because
                // text-to-speech callbacks can arrive on another thread.
                host.runOnUiThread {
                    span.setSpan(ForegroundColorSpan(ContextCompat.getColor(host, R.color.teal_200)), start, end, 33)
                    host.binding?.output?.text = span
                }
            }
            else -> {
                super.onRangeStart(utteranceId, start, end, frame)
                val host = host as TranslationFragment
                host.onSpeakRange(start, end)
            }
        }
    }

    override fun onDone(utteranceId: String?) {
        when (kind) {
            0 -> {
                val host = host as NewFloatingActivity
                // Colour the whole output text once speech has finished
                val span = SpannableString(host.binding?.output?.text.toString().trim())
                val foreground = ForegroundColorSpan(ContextCompat.getColor(host, R.color.black))
                // The span covers the whole trimmed text.
                host.runOnUiThread {
                    span.setSpan(foreground, 0, span.length, 33)
                    host.binding?.output?.text = span
                }
            }
            else -> (host as TranslationFragment).onSpeakDone()
        }
    }

    /**
     * An error is handled as completion, so the highlight is reset just as it is after normal
     * speech.
     */
    override fun onError(utteranceId: String?) {
        onDone(utteranceId)
    }
}
