package ixronia

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A language row of the phrase language picker; the adapter sets its name view. */
class PhrasesDisplayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by the adapter before reading. Reading it earlier throws.
     */
    lateinit var textView1: TextView
}
