package app.history.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A translation row of the older history list (MultiViewItemAdapter); the adapter sets its views. */
class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var icon: ImageView
    lateinit var favButton: ImageView
    lateinit var date: TextView
    lateinit var divider: View

    /** The texts the open-translation transition starts from. */
    val inputView: TextView get() = title
    val outputView: TextView get() = subtitle
}
