package app.favourites2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row of the older favourites list (MultiViewItemAdapter); the adapter sets its views. */
class FavouriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Reading any of these before the adapter sets it throws UninitializedPropertyAccessException.
     */
    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var icon: ImageView
    lateinit var favButton: ImageView
    lateinit var date: TextView
    lateinit var divider: View
}
