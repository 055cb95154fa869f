/*
 * Shows TranslationModel rows in which a null fromText marks a date header and every other row is
 * a bookmarked translation. submitList hands data to an AsyncListDiffer, and its currentList feeds
 * counting, binding and the view holders' clicks. The selection lives in the fragment's
 * conversationViewModel.selectedItems. Binding reads it to show check buttons and highlights,
 * selectAll rewrites it, and BookmarkViewHolder toggles single items before calling
 * notifyDataSetChanged.
 */
package app.bookmarks.list

import android.view.View
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.common.ItemDiffCallback
import app.language.getFlagResource
import app.language.getLanguageName
import app.listeners.BookmarkListener
import app.model2.TranslationModel
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import app.databinding.RowHistoryTranslationBinding

class BookmarkAdapter(
    val context: FragmentActivity,
    val fragment: BookmarksFragment,
    val listener: BookmarkListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows that are entries, not date headers (what select-all compares with). */
    fun itemsCount(): Int = countDatedItems()

    /** Selects every bookmarked translation (date headers aside), or clears the selection. */
    fun selectAll(select: Boolean) {
        val selected = fragment.conversationViewModel.selectedItems
        selected.clear()
        // Header rows are never added. For a list of TranslationModel rows, the selection size
        // after select-all therefore equals countDatedItems.
        if (select) differ.currentList.forEach { if (it is TranslationModel && it.fromText != null) selected.add(it) }
        // Every row must be redrawn, because each row's check-button visibility depends on whether
        // the selection is empty.
        notifyDataSetChanged()
        // the screen's check callback shows the new count (it reads the selection, not the row)
        (differ.currentList.firstOrNull() as? TranslationModel)?.let(listener::onBookmarkChecked)
    }

    /**
     * Counts the rows whose fromText is non-null. An empty list gives 0. If an exception occurs
     * inside the loop, counting stops and the tally reached so far is returned.
     */
    fun countDatedItems(): Int {
        var count = 0
        try {
            if (differ.currentList.isNotEmpty()) {
                for (item in differ.currentList) {
                    if ((item as TranslationModel).fromText != null) count++
                }
            }
        } catch (e: Exception) {
        }
        return count
    }

    val differ = AsyncListDiffer(this, ItemDiffCallback(6))

    fun submitList(data: List<TranslationModel>) {
        // The null commit callback means nothing runs when the diff lands. currentList changes
        // only once the diff is applied, so reads made right after this call may still see the old
        // list.
        differ.submitList(data,null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BookmarkViewHolder(this,
        RowHistoryTranslationBinding.bind(
            LayoutInflater.from(context).inflate(
                2131493252,
                parent,
                false
            )
        )
    )

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemCount() = differ.currentList.size

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BookmarkViewHolder
        val item = differ.currentList[position] as TranslationModel
        holder.binding.fromText.text = item.fromText
        holder.binding.toText.text = item.toText

        holder.binding.inputLangText.text = context.getLanguageName(item.inputLang)
        holder.binding.outputLangText.text = context.getLanguageName(item.outputLang)

        context.getFlagResource(item.inputLang)?.let { icon ->
            holder.binding.inputFlag.setImageResource(icon)
        }

        context.getFlagResource(item.outputLang)?.let { icon ->
            holder.binding.outputFlag.setImageResource(icon)
        }

        val translationTimeMillis = item.translationTime

        // Formats the millisecond timestamp as day, short month name and four-digit year, using
        // the default locale and time zone.
        val formatter = SimpleDateFormat("d MMM, yyyy")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = translationTimeMillis
        val formattedDate = formatter.format(calendar.time)

        holder.binding.dateText.text = formattedDate
        val fromText = item.fromText
        val layoutOne = holder.binding.itemLayout
        val layoutTwo = holder.binding.dateLayout
        // A header row shows only the date layout. An entry row shows its check button whenever
        // anything is selected, and marks the button selected with the highlight background when
        // this item is in the selection.
        if (fromText == null) {
            layoutTwo.setVisibility(View.VISIBLE)
            layoutOne.setVisibility(View.GONE)
        } else {
            layoutTwo.setVisibility(View.GONE)
            layoutOne.setVisibility(View.VISIBLE)
            if (fragment.conversationViewModel.selectedItems.size > 0) {
                holder.binding.btnSelection.setVisibility(View.VISIBLE)
            } else {
                holder.binding.btnSelection.setVisibility(View.GONE)
            }

            if (fragment.conversationViewModel.selectedItems.contains(item)) {
                holder.binding.btnSelection.isSelected = true
                holder.binding.selectionBg.setVisibility(View.VISIBLE)
            } else {
                holder.binding.selectionBg.setVisibility(View.GONE)
                holder.binding.btnSelection.isSelected = false
            }
        }




    }

}
