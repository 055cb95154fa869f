/*
 * Colors the whole `toText` of the item at the holder's current adapter position with one color
 * resource and shows it in `extraOne`. It must run while the holder is bound and that text is
 * non-null; otherwise the list index or the `!!` throws. The span covers 0 to length with
 * exclusive bounds, so text typed at either edge stays uncolored.
 */
package app.ui.results

import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.databinding.ResultItemBinding

class HighlightSourceText(
    private val adapter: TextHelper,
    private val viewHolder: ResultViewHolder,
    private val binding: ResultItemBinding
) {

    fun highlight() {
        val spannableText = android.text.SpannableString(adapter.items[viewHolder.absoluteAdapterPosition].toText!!)
        val foregroundColorSpan = ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(adapter.context, 2131035099))
        spannableText.setSpan(
            foregroundColorSpan,
            0,
            adapter.items[viewHolder.absoluteAdapterPosition].toText!!.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (binding.extraOne as TextView).text = spannableText
    }
}
