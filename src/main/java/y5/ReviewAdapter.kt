/*
 * A list adapter that builds each row in code as a vertical LinearLayout of three TextViews and
 * binds a ReviewItem into them. Binding parses the item's two colour strings and puts name and
 * date on one line. DiffUtil compares whole items by data-class equality, so an edited review
 * counts as a different item rather than a changed one.
 */
package y5

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The paywall's reviews: the avatar letter on its colour, then name, date and text. */
class ReviewAdapter : ListAdapter<ReviewItem, ReviewAdapter.Holder>(Diff) {
    class Holder(val root: LinearLayout, val initial: TextView, val name: TextView, val text: TextView) :
        RecyclerView.ViewHolder(root)

    private object Diff : DiffUtil.ItemCallback<ReviewItem>() {
        override fun areItemsTheSame(oldItem: ReviewItem, newItem: ReviewItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ReviewItem, newItem: ReviewItem) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val initial = TextView(context)
        val name = TextView(context)
        val text = TextView(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(initial)
            addView(name)
            addView(text)
        }
        return Holder(root, initial, name, text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.initial.text = item.initial
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so both
        // colour fields must hold valid colour strings such as #RRGGBB.
        holder.initial.setTextColor(Color.parseColor(item.initialColor))
        holder.initial.setBackgroundColor(Color.parseColor(item.avatarColor))
        // Name and date share one view, separated by two spaces.
        holder.name.text = "${item.name}  ${item.date}"
        holder.text.text = item.text
    }
}
