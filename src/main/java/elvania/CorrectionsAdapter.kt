/*
 * Shows spelling corrections as padded text rows built in code and, on a tap, edits the fragment's
 * input text. The items list is public and mutable. apply() keeps it in step with the edited text
 * by dropping the used correction and moving the later ranges, then redraws every row.
 */
package elvania

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment
import fenvofen.Correction

/**
 * The spelling check's corrections, one row each ("mistake → correction" and the other
 * suggestions). Tapping a row puts its correction into the input text in place of the mistake.
 */
class CorrectionsAdapter(private val fragment: NewElvaNiaFragment) : RecyclerView.Adapter<CorrectionsAdapter.Row>() {
    val items = ArrayList<Correction>()

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val text = TextView(parent.context)
        // Twelve dp in pixels, for example 36 px at density 3.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Row(text)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val correction = items[position]
        // The chosen correction is filtered out of the suggestions so that it is not listed twice.
        val others = correction.suggestions.map { it.text }.filter { it != correction.correctionText }
        holder.text.text = buildString {
            append(correction.mistakeText).append(" → ").append(correction.correctionText)
            if (others.isNotEmpty()) append("\n").append(others.joinToString(", "))
        }
        holder.text.setOnClickListener {
            // The position is read at tap time because apply() changes the rows; NO_POSITION, seen
            // while a row is being removed, is skipped.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) apply(index)
        }
    }

    /** Replaces the mistake of item [index] in the input and shifts the later items' positions. */
    fun apply(index: Int) {
        val input = fragment.defaultValue?.etInputText ?: return
        val correction = items[index]
        val text = input.text.toString()
        // endIndex is inclusive, so a mistake at 4..6 cuts the text from index 4 up to 7.
        val end = correction.endIndex + 1
        if (correction.startIndex < 0 || end > text.length) return
        input.setText(text.substring(0, correction.startIndex) + correction.correctionText + text.substring(end))
        // The change in text length: replacing three characters with four gives a shift of 1, so a
        // later correction at 10..12 moves to 11..13.
        val shift = correction.correctionText.length - (end - correction.startIndex)
        items.removeAt(index)
        for (i in items.indices) {
            val other = items[i]
            if (other.startIndex > correction.startIndex) {
                items[i] = other.copy(startIndex = other.startIndex + shift, endIndex = other.endIndex + shift)
            }
        }
        notifyDataSetChanged()
    }
}
