/*
 * Shows text cut to the view's inner width and ends the cut with a settable ellipsis string.
 * fullText keeps the uncut text, so every re-cut starts from it. shown records what this view last
 * set, so a new setText can be told apart from the view's own output.
 */
package components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that ends cut text with the given ellipsis instead of "…". */
class EllipsizedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var ellipsis: CharSequence = "\u2026"
    private var fullText: CharSequence = ""
    private var shown: CharSequence? = null

    fun setEllipsis(text: CharSequence) {
        ellipsis = text
        applyEllipsis()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyEllipsis()
    }

    private fun applyEllipsis() {
        // A current text that differs from the last cut result is new text from the caller, so it
        // becomes the new uncut source.
        if (fullText.isEmpty() || text.toString() != shown?.toString()) fullText = text
        val width = width - paddingLeft - paddingRight
        // Before layout the inner width is zero or less, so nothing is cut yet; onSizeChanged runs
        // the cut again once a width exists.
        if (width <= 0) return
        val cut = TextUtils.ellipsize(fullText, paint, width.toFloat(), TextUtils.TruncateAt.END)
        // A cut result from ellipsize ends in one ellipsis character, so that character is dropped
        // and the custom ellipsis is added in its place. Text that fits is restored in full.
        text = if (cut.length < fullText.length) TextUtils.concat(cut.subSequence(0, maxOf(0, cut.length - 1)), ellipsis) else fullText
        shown = text
    }
}
