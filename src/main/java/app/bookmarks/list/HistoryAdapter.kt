/*
 * Lists CombinedConversation rows, each pairing a parent model (title, time, favourite flag) with
 * a list of messages. A row whose parent title is null is a date header. Data enters through
 * submitList into an AsyncListDiffer, and binding, counting and HistoryViewHolder's clicks all
 * read its currentList. The selection lives in the fragment's bookmarkViewModel.selectedItems:
 * binding reads it for check buttons and highlights, selectAll rewrites it, and the view holder
 * toggles single items. Binding shows the last one or two messages and shifts their layout toward
 * the side of the last message.
 */
package app.bookmarks.list

import android.view.View
import com.torrovel.languagetranslate.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.common.ItemDiffCallback
import app.language.getFlagResource
import app.language.getLanguageName
import app.layout.ConstraintEditor
import app.history.listener.HistoryListener
import app.model2.CombinedConversation
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import app.databinding.RowHistoryBinding

class HistoryAdapter(
    val context: FragmentActivity,
    val fragment: BookmarksFragment,
    val listener: HistoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows that are entries, not date headers (what select-all compares with). */
    fun itemsCount(): Int = countDatedItems()

    /** Selects every conversation (date headers aside), or clears the selection. */
    fun selectAll(select: Boolean) {
        val selected = fragment.bookmarkViewModel.selectedItems
        selected.clear()
        // Only entries with a title are added, so header rows never enter the selection. Because
        // the selection is cleared first, calling this with false leaves it empty.
        if (select) differ.currentList.forEach { if (it is CombinedConversation && it.parentModel.title != null) selected.add(it) }
        // A full redraw is needed because every entry's check-button visibility depends on whether
        // the selection is empty.
        notifyDataSetChanged()
    }

    /**
     * Counts the rows whose parent title is non-null. An empty list gives 0. If an exception
     * occurs inside the loop, counting stops and the partial tally is returned.
     */
    fun countDatedItems(): Int {
        var count = 0
        try {
            if (differ.currentList.isNotEmpty()) {
                for (item in differ.currentList) {
                    if ((item as CombinedConversation).parentModel.title != null) count++
                }
            }
        } catch (e: Exception) {
        }
        return count
    }

    val differ = AsyncListDiffer(this, ItemDiffCallback(5))

    fun submitList(data: List<CombinedConversation>) {
        // There is no commit callback. currentList switches to the new data only after the
        // background diff is applied.
        differ.submitList(data,null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HistoryViewHolder(this,
        RowHistoryBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                2131493248,
                parent,
                false
            )
        )
    )

    /**
     * Every position gets its own view type, so holders are reused only for the same position.
     * viewType is not read when creating holders.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemCount() = differ.currentList.size

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HistoryViewHolder

        val item = differ.currentList[position] as CombinedConversation?
        val collapsingToolbar = holder.binding.labelView
        collapsingToolbar.text = item!!.parentModel.title

        val conversationsList = item.list
        // Every row, headers included, needs at least one message, because both branches below
        // index from the end of this list.
        val conversionSize = conversationsList.size


        val outputCaptionTextView = holder.binding.captionText
        val inputCaptionTextView = holder.binding.spacerTwo
        val iconLayout = holder.binding.outputLayout


        val inputHeaderTextView = holder.binding.spacerThree

        val outputHeaderTextView = holder.binding.badgeView

        val inputFlagImageView = holder.binding.avatarOne
        val outputFlagImageView = holder.binding.avatarTwo
        // With two or more messages, the last two are shown. For example, with 5 messages, index 3
        // fills the first text pair and index 4 the second. Language names and flags come only
        // from the last message.
        if (conversionSize > 1) {

            iconLayout.setVisibility(View.VISIBLE)

            inputHeaderTextView.text = conversationsList[conversionSize - 2].fromText
            outputHeaderTextView.text = conversationsList[conversionSize - 2].toText

            val inputHeaderTextViewTwo = holder.binding.subtitleText
            inputHeaderTextViewTwo.text = conversationsList[conversionSize - 1].fromText
            val outputHeaderTextViewTwo = holder.binding.iconView
            outputHeaderTextViewTwo.text = conversationsList[conversionSize - 1].toText

            inputCaptionTextView.text = context.getLanguageName(conversationsList[conversionSize - 1].inputLang)
            outputCaptionTextView.text = context.getLanguageName(conversationsList[conversionSize - 1].outputLang)


            context.getFlagResource(conversationsList[conversionSize - 1].inputLang)?.let { icon ->
                inputFlagImageView.setImageResource(
                     icon
                )

            }
            context.getFlagResource(conversationsList[conversionSize - 1].outputLang)?.let { icon ->
                outputFlagImageView.setImageResource(
                    icon
                )

            }

            // Bias the layouts to one side depending on which side the last message belongs to
            if (conversationsList[conversionSize - 1].isLeft == true) {

                // The test is isLeft == true, so a null or false isLeft takes the other branch.
                // Here actionLayout gets bias 0 for headerLayout, and headerLayout gets bias 0 for
                // all four text views.
                val set = ConstraintEditor()
                val parentLayout = holder.binding.actionLayout
                set.copyFrom(parentLayout)
                set.setBias(0f, holder.binding.headerLayout.id)
                set.applyTo(parentLayout)
                val group = ConstraintEditor()
                group.copyFrom(holder.binding.headerLayout)
                group.setBias(0f, inputHeaderTextView.id)
                group.setBias(0f, outputHeaderTextView.id)
                group.setBias(0f, inputHeaderTextViewTwo.id)
                group.setBias(0f, outputHeaderTextViewTwo.id)
                group.applyTo(holder.binding.headerLayout)

            } else {
                // This branch uses bias 1. It targets iconLayout inside actionLayout and edits the
                // four text views through iconLayout's own constraints rather than headerLayout's.
                val set = ConstraintEditor()
                val parentLayout = holder.binding.actionLayout
                set.copyFrom(parentLayout)
                set.setBias(1f, iconLayout.id)
                set.applyTo(parentLayout)
                val group = ConstraintEditor()
                group.copyFrom(iconLayout)
                group.setBias(1f, inputHeaderTextView.id)
                group.setBias(1f, outputHeaderTextView.id)
                group.setBias(1f, inputHeaderTextViewTwo.id)
                group.setBias(1f, outputHeaderTextViewTwo.id)
                group.applyTo(iconLayout)

            }


        } else {//conversion size is 1 not greater than 1

            // With exactly one message, size - 1 is 0. The second text pair's container is hidden,
            // and only the first pair, the captions and the flags are filled.
            iconLayout.setVisibility(View.GONE)

            inputHeaderTextView.text = conversationsList[conversionSize - 1].fromText
            outputHeaderTextView.text = conversationsList[conversionSize - 1].toText


            context.getFlagResource(conversationsList[conversionSize - 1].inputLang)?.let { icon ->
                inputFlagImageView.setImageResource(
                    icon
                )

            }
            context.getFlagResource(conversationsList[conversionSize - 1].outputLang)?.let { icon ->
                outputFlagImageView.setImageResource(
                    icon
                )

            }

            inputCaptionTextView.text = context.getLanguageName(conversationsList[conversionSize - 1].inputLang)
            outputCaptionTextView.text = context.getLanguageName(conversationsList[conversionSize - 1].outputLang)


        }


        val parentModel = item.parentModel
        // time must be non-null for every row, header rows included, because the date is read
        // before the header check.
        val translationTimeMillis = parentModel.time!!

        // Formats as day, short month name and four-digit year, in the default locale and time
        // zone.
        val formatter = SimpleDateFormat("d MMM, yyyy")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = translationTimeMillis
        val formattedDate = formatter.format(calendar.time)



        val dateHeaderTextView = holder.binding.spacerOne
        dateHeaderTextView.text = formattedDate
        val cardView = holder.binding.historyItem
        val dateLayout = holder.binding.dateLayout

        // A header row shows only the date layout. An entry shows the card, and only an
        // isFavourite of exactly true picks the bookmarked icon.
        if (parentModel.title == null) {//make visible datelayout

            dateLayout.setVisibility(View.VISIBLE)
            cardView.setVisibility(View.GONE)
        } else {

            dateLayout.setVisibility(View.GONE)
            cardView.setVisibility(View.VISIBLE)
            // Handle bookmark button
            if (parentModel.isFavourite == true) {
                holder.binding.btnBookMark.setImageResource(R.drawable.new_ui_dialog_bookmarked_icon)
            } else {
                holder.binding.btnBookMark.setImageResource(R.drawable.new_ui_dialog_save_icon)
            }

            // While anything is selected, every entry shows its check button, so the user sees
            // that a tap now toggles selection.
            if (fragment.bookmarkViewModel.selectedItems.size > 0) {
                holder.binding.btnSelection.setVisibility(View.VISIBLE)
            } else {
                holder.binding.btnSelection.setVisibility(View.GONE)
            }

            // Membership uses CombinedConversation equality, which is the same test the view
            // holder uses when it adds or removes items.
            if (fragment.bookmarkViewModel.selectedItems.contains(item)) {
                holder.binding.btnSelection.isSelected = true
                holder.binding.selectionBg.setVisibility(View.VISIBLE)
            } else {
                holder.binding.selectionBg.setVisibility(View.GONE)
                holder.binding.btnSelection.isSelected = false
            }


        }


    }


}
