package steptwo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row of step two's language sheet; the adapter sets both views when it creates the holder. */
class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Reading either view before the adapter sets it throws UninitializedPropertyAccessException.
     */
    lateinit var nameText: TextView
    lateinit var flagView: ImageView
}
