/*
 * Applies the same whole-text color span as HighlightSourceText to the item's `toText` and shows
 * it in `extraOne`. After setting the text, it shows a toast with the error_highlight string on
 * every call. Like that class, it needs the holder bound and `toText` non-null, or the index or
 * `!!` throws.
 */
package app.ui.results

import com.torrovel.languagetranslate.R
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.ResultItemBinding

class HighlightTranslatedText(
    private val adapter: TextHelper,
    private val viewHolder: ResultViewHolder,
    private val binding: ResultItemBinding
) {

    fun highlight() {
        val spannableText = android.text.SpannableString(adapter.items[viewHolder.absoluteAdapterPosition].toText!!)
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(adapter.context, 2131035099))
        spannableText.setSpan(
            foregroundColorSpan,
            0,
            adapter.items[viewHolder.absoluteAdapterPosition].toText!!.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (binding.extraOne as TextView).text = spannableText
        adapter.translationFragment.showToast(adapter.context.resources.getString(R.string.error_highlight))
    }
}
