package app.listing

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A language row of MultiViewItemAdapter: name, check mark, flag and the row background. */
class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * All four views must be assigned before binding; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: TextView
    lateinit var checkmark: ImageView
    lateinit var flag: ImageView
    lateinit var row: View

    /** The row's flag, the view a picked language is reported with. */
    val icon: ImageView get() = flag
}

/** The language row as the row actions name it. */
typealias ListingItem = LanguageViewHolder
