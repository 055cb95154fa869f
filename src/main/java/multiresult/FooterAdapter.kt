/*
 * Appends each translation's text to a list and shows every entry as a bare TextView built in
 * code.
 */
package multiresult

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.TranslationModel

/** The older multi translation's results, one text per language, in the order they arrive. */
class FooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<String>()

    fun addResult(result: TranslationModel) {
        // A null toText is stored as an empty string, so every result still gets a row.
        items.add(result.toText.orEmpty())
        // Only the new last row is announced: for example, the third result is inserted at
        // position 2.
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount() = items.size

    /**
     * No layout is inflated, so the row is a plain TextView with default styling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position]
    }
}
