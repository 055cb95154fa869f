package a9

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import clickactions.ItemClickAction
import j7.PhraseCategory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sub-category tabs of a phrases screen: one tab per group (its title), the picked one in bold.
 * A tap runs ItemClickAction kind 1, which shows that group's phrases on the host screen; the pick
 * is also published in [selection].
 */
class SubCategoryAdapter(
    private val activity: FragmentActivity,
    val items: ArrayList<*>,
    val host: Any?
) : RecyclerView.Adapter<SubCategoryAdapter.CategoryViewHolder>() {

    /** The picked tab's position, as a flow the screen can follow. */
    val selection = MutableStateFlow(0)

    /**
     * Reads and writes go through selection, so setting it publishes the pick; rows redraw only
     * when notified.
     */
    var selectedPosition: Int
        get() = selection.value
        set(value) { selection.value = value }

    class CategoryViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val context = parent.context
        // 12 dp in pixels, half of it vertically; e.g. density 2 gives 24 and 12 px.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            textSize = 15f
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return CategoryViewHolder(title)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Items of any other type show their toString text.
        holder.title.text = when (val item = items[position]) {
            is PhraseCategory -> item.title
            is app.model2.NewPhraseListModel -> item.name
            else -> item.toString()
        }
        // Bold and selection are set on every bind, since recycled holders keep the last row's
        // style.
        val picked = position == selectedPosition
        holder.title.isSelected = picked
        holder.title.setTypeface(null, if (picked) Typeface.BOLD else Typeface.NORMAL)
        // The position is captured at bind time, so rows must be rebound after a move.
        holder.title.setOnClickListener(ItemClickAction(this, position, holder, 1).let { action -> android.view.View.OnClickListener { action() } })
    }
}
