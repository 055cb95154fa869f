/*
 * Turns text-to-speech progress callbacks into UI updates for four kinds of caller, chosen by key,
 * and the meaning of the three Any arguments depends on that key. For conversation rows, onStart
 * and onDone or onError set the model's isSpeaking and call notifyDataSetChanged, so
 * ConversationAdapter's bind switches the stop button and speaker tint and also rewrites toText.
 * onRangeStart colours the span being spoken in each case. At the end, the floating screen's text
 * is recoloured in full, and result rows hand off to HighlightLauncher or TranslationLauncher.
 * Work that touches views is posted to Dispatchers.Main, because these callbacks arrive on the
 * speech engine's thread.
 */
package app.conversation.ui

import android.speech.tts.UtteranceProgressListener
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.FloatingActivityBinding
import app.databinding.ResultItemBinding
import app.model2.ConversationModel
import app.model2.TranslationModel
import app.ui.results.HighlightLauncher
import app.ui.results.ResultAdapter
import app.ui.results.ResultViewHolder
import app.ui.results.TranslationLauncher
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Key 0: TTS for SentMessageViewHolder
// Key 1: TTS for ReceivedMessageViewHolder
// Key 2: TTS for an item of the result list
// Other keys: TTS for speaking translation in FloatingActivity

class TtsProgressListener(private val conversationItem: Any, private val adapter: Any, private val viewHolder: Any, private val key: Int) : UtteranceProgressListener() {

    /**
     * The casts depend on key: 0 and 1 expect a ConversationModel and ConversationAdapter, 2 a
     * ResultAdapter, ResultViewHolder and ResultItemBinding, others a TranslationModel,
     * NewFloatingActivity and FloatingActivityBinding. A wrong pairing throws ClassCastException
     * on the TTS thread.
     */
    override fun onDone(utteranceId: String?) {
        when (key) {
            // notifyDataSetChanged rebinds every row, not just this one, and the rebind resets
            // toText from the model, which drops the range highlight.
            0 -> CoroutineScope(Dispatchers.Main).launch {
                (conversationItem as ConversationModel).isSpeaking = false
                (adapter as ConversationAdapter).notifyDataSetChanged()
            }
            // Same as key 0; the two keys differ only in the holder type cast in onRangeStart.
            1 -> CoroutineScope(Dispatchers.Main).launch {

                (conversationItem as ConversationModel).isSpeaking = false
                (adapter as ConversationAdapter).notifyDataSetChanged()
            }
            // Only constructs a HighlightLauncher on an IO thread and drops it, so any effect
            // comes from its constructor; here conversationItem holds the ResultAdapter and
            // adapter holds the ResultViewHolder.
            2 -> CoroutineScope(Dispatchers.IO).launch {

                HighlightLauncher(conversationItem as ResultAdapter, adapter as ResultViewHolder, viewHolder as ResultItemBinding)

            }
            else -> {
                // The floating screen is not rebound by an adapter, so the finished text is
                // recoloured here instead.
                val item = conversationItem as TranslationModel
                val textContent = SpannableString(item.toText)
                // Here adapter is the activity itself, used as the Context for looking up the
                // colour.
                val color = ContextCompat.getColor(adapter as NewFloatingActivity, R.color.weakYellowWhiteColor)
                val colorSpan = ForegroundColorSpan(color)
                // Throws if toText is null. Covering 0 to length colours every character.
                textContent.setSpan(colorSpan, 0, item.toText!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The span is built on the speech thread, and only the text assignment is posted
                // to Main.
                CoroutineScope(Dispatchers.Main).launch { (viewHolder as FloatingActivityBinding).resultText.text = textContent }
            }
        }
    }

    /**
     * Errors reset the same state as onDone so a failed utterance does not leave the stop button
     * showing. Keys 0 and 1 are posted to Main, as in onDone.
     */
    override fun onError(utteranceId: String?) {
        when (key) {
            0 -> CoroutineScope(Dispatchers.Main).launch {
                (conversationItem as ConversationModel).isSpeaking = false
                (adapter as ConversationAdapter).notifyDataSetChanged()
            }
            1 -> CoroutineScope(Dispatchers.Main).launch {
                (conversationItem as ConversationModel).isSpeaking = false
                (adapter as ConversationAdapter).notifyDataSetChanged()
            }
            2 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // On error, key 2 constructs TranslationLauncher rather than the
                    // HighlightLauncher that onDone uses.
                    TranslationLauncher(
                        conversationItem as ResultAdapter, adapter as ResultViewHolder, viewHolder as ResultItemBinding,
                    )
                }
            }
            else -> {
                val item = conversationItem as TranslationModel
                val textContent = SpannableString(item.toText)
                val color = ContextCompat.getColor(adapter as NewFloatingActivity, R.color.weakYellowWhiteColor)
                val colorSpan = ForegroundColorSpan(color)
                // Same full-length recolour as the fallback branch in onDone.
                textContent.setSpan(colorSpan, 0, item.toText!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                CoroutineScope(Dispatchers.Main).launch { (viewHolder as FloatingActivityBinding).resultText.text = textContent }

            }
        }
    }

    /**
     * Each call builds a new SpannableString from the model's plain text, so only the current
     * range is coloured and the previous one disappears. start is inclusive and end exclusive: for
     * toText "good day", start 5 and end 8 colour "day".
     */
    override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
        when (key) {
            0 -> {
                super.onRangeStart(utteranceId, start, end, frame)
                // start and end must lie within toText, because setSpan rejects a span that runs
                // past the text.
                val spannableString = SpannableString((conversationItem as ConversationModel).toText)
                val color = ContextCompat.getColor((adapter as ConversationAdapter).context, R.color.messageTextColor)
                val foregroundColorSpan = ForegroundColorSpan(color)
                spannableString.setSpan(
                    foregroundColorSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Writes into this holder's toText view directly instead of notifying the adapter,
                // so no other row is rebound per spoken range.
                CoroutineScope(Dispatchers.Main).launch { (viewHolder as SentMessageViewHolder).binding.toText.text = spannableString }
            }
            1 -> {
                super.onRangeStart(utteranceId, start, end, frame)
                val spannableString = SpannableString((conversationItem as ConversationModel).toText)
                val color = ContextCompat.getColor((adapter as ConversationAdapter).context, R.color.messageTextColor)
                val foregroundColorSpan = ForegroundColorSpan(color)
                spannableString.setSpan(
                    foregroundColorSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                CoroutineScope(Dispatchers.Main).launch { (viewHolder as ReceivedMessageViewHolder).binding.toText.text = spannableString }
            }
            2 -> {
                super.onRangeStart(utteranceId, start, end, frame)
                // The text comes from the adapter's items at the holder's current position rather
                // than from a model captured when speech began.
                val conversationModel =
                    (conversationItem as ResultAdapter).items[(adapter as ResultViewHolder).absoluteAdapterPosition]
                val spannableString = SpannableString(conversationModel.toText)
                // The earlier cast smart-casts conversationItem to ResultAdapter, so its context
                // supplies the colour.
                val color = ContextCompat.getColor(conversationItem.context, R.color.messageTextColor)
                val foregroundColorSpan = ForegroundColorSpan(color)
                spannableString.setSpan(
                    foregroundColorSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // extraOne is cast to TextView before its text is replaced.
                CoroutineScope(Dispatchers.Main).launch { ((viewHolder as ResultItemBinding).extraOne as TextView).text = spannableString }


            }
            else -> {

                super.onRangeStart(utteranceId, start, end, frame)
                val conversationModel = conversationItem as TranslationModel
                val spannableString = SpannableString(conversationModel.toText)
                val color = ContextCompat.getColor(adapter as NewFloatingActivity, R.color.messageTextColor)
                val foregroundColorSpan = ForegroundColorSpan(color)
                spannableString.setSpan(
                    foregroundColorSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                CoroutineScope(Dispatchers.Main).launch { (viewHolder as FloatingActivityBinding).resultText.text = spannableString }
            }
        }
    }

    /**
     * Only keys 0 and 1 react here; for result rows and the floating screen nothing changes when
     * speech begins.
     */
    override fun onStart(utteranceId: String?) {

        when (key) {
            0 -> {
                // isSpeaking true makes ConversationAdapter show the stop button and
                // messageTextColor tint on rebind, for sent rows only when the item is also
                // selectedItem.
                CoroutineScope(Dispatchers.Main).launch {
                    (conversationItem as ConversationModel).isSpeaking = true
                    (adapter as ConversationAdapter).notifyDataSetChanged()
                }
            }
            1 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    (conversationItem as ConversationModel).isSpeaking = true
                    (adapter as ConversationAdapter).notifyDataSetChanged()
                }
            }
        }
    }
}
