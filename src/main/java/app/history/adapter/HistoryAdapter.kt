/*
 * Shows conversation history in a RecyclerView, where each CombinedConversation is either a date
 * row (its parent has a null title) or a card that sums up its last one or two translations.
 * replaceItems and setItems swap the whole backing list and redraw every row, while removeItem
 * drops one row and notifies only that position. On every bind, onBindViewHolder reads the
 * selection from the fragment's textHistoryViewModel. A selection change therefore shows only
 * after the adapter is notified. Each card is pushed to the start or end side by the isLeft flag
 * of its last translation.
 */
package app.history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import constraints.LayoutConstraintSet
import app.history.listener.HistoryListener
import app.model2.CombinedConversation
import utils.ActivityUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import app.databinding.HistoryCardBinding

class HistoryAdapter(
    val context: Context,
    val listener: HistoryListener,
    val fragment: NewHistoryFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; replaceItems refills this same
     * instance, so callers that change it directly must notify the adapter themselves.
     */
    val items = ArrayList<CombinedConversation>()

    /**
     * Counts entries whose parent has a title, which onBindViewHolder draws as cards. For example,
     * [date, card, card, date, card] gives 3. An empty list or any exception gives 0.
     */
    fun countHeaders(): Int {
        return try {
            if (items.isEmpty()) return 0

            items.count { it.parentModel.title != null }

        } catch (e: Exception) {
            0
        }
    }

    fun replaceItems(newList: List<CombinedConversation>) {
        // Clearing and refilling keeps the same list object, and addAll copies the elements, so
        // later changes to newList do not reach the adapter; notifyDataSetChanged then rebinds
        // every visible row.
        this.items.clear()
        this.items.addAll(newList)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /** Conversation rows, not date rows. */
    fun itemCount(): Int = countHeaders()

    /**
     * Returns null instead of throwing for any position outside 0 until size.
     */
    fun getItem(position: Int): CombinedConversation? = items.getOrNull(position)

    /** Shows these conversations (entries of other types are left out). */
    fun setItems(list: List<*>) = replaceItems(list.filterIsInstance<CombinedConversation>())

    /** Drops the row at [position], if there is one. */
    fun removeItem(position: Int) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1), return early, so no
        // removal is reported for a row that does not exist.
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always builds a HistoryViewHolder.
        val newHolder = holder as HistoryViewHolder
        val map = items[position]
        // Date rows set a null title here; their card is hidden further down anyway.
        newHolder.binding.labelView.text = map.parentModel.title
        val list = map.list
        val listSize = list.size
        val outputFlag = newHolder.binding.outputFlag
        val inputFlag = newHolder.binding.inputFlag
        val countryInput = newHolder.binding.countryInput
        val countryOutput = newHolder.binding.countryOutput
        val inputLayout = newHolder.binding.inputLayout
        val imageIcon = newHolder.binding.imageIcon
        val countryText = newHolder.binding.countryText

        val getFragment = fragment

        // More than one item
        if (listSize > 1) {
            // With two or more translations, the second-to-last pair fills the first line and the
            // last pair fills the second. For example, a list of 3 shows indices 1 and 2.
            val lastItem = list[listSize - 1]
            val secondLastItem = list[listSize - 2]

            countryText.text = secondLastItem.fromText
            imageIcon.text = secondLastItem.toText

            val countryTextTwo = newHolder.binding.countryTextTwo
            val countryIcon = newHolder.binding.countryIcon

            countryTextTwo.text = lastItem.fromText
            countryIcon.text = lastItem.toText
            // Visibility is set in both branches because holders are recycled, and a holder last
            // bound to a single-translation row still has inputLayout GONE.
            inputLayout.setVisibility(View.VISIBLE)

            // The language labels and flags come only from the last translation, whatever came
            // before it.
            val head1 = ActivityUtils.getLanguageName(context, lastItem.inputLang)
            countryOutput.text = head1

            val head = ActivityUtils.getLanguageName(context, lastItem.outputLang)
            countryInput.text = head

            // Flags
            val flag1 = ActivityUtils.getFlagResource(context, lastItem.inputLang)
            // The flag image is changed only when a resource is found for the language.
            flag1?.let { inputFlag.setImageResource(it) }

            val flag = ActivityUtils.getFlagResource(context, lastItem.outputLang)
            flag?.let { outputFlag.setImageResource(it) }


            // Constraints depend on the side of the last item
            val isLeft = lastItem.isLeft == true
            // Copies actionLayout's current constraints, changes only the horizontal bias and
            // applies them back, so all other constraints stay as they are.
            val constraintSet = LayoutConstraintSet()
            val parentLayout = newHolder.binding.actionLayout
            constraintSet.cloneFrom(parentLayout)

            if (isLeft) {
                // A bias of 0.0 pins headerLayout and its four texts to the start side, and the
                // else branch uses 1.0 for the end side. Setting all of them in both branches
                // stops a recycled row from keeping the other side's alignment.
                constraintSet.setBias(0.0f, newHolder.binding.headerLayout.id)
                constraintSet.applyTo(parentLayout)

                val constraintSetTwo = LayoutConstraintSet()
                val parentLayoutTwo = newHolder.binding.headerLayout
                constraintSetTwo.cloneFrom(parentLayoutTwo)

                constraintSetTwo.setBias(0.0f, countryText.id)
                constraintSetTwo.setBias(0.0f, imageIcon.id)
                constraintSetTwo.setBias(0.0f, countryTextTwo.id)
                constraintSetTwo.setBias(0.0f, countryIcon.id)
                constraintSetTwo.applyTo(parentLayoutTwo)

            } else {

                constraintSet.setBias(1.0f, newHolder.binding.headerLayout.id)
                constraintSet.applyTo(parentLayout)

                val constraintSetTwo = LayoutConstraintSet()
                val parentLayoutTwo = newHolder.binding.headerLayout
                constraintSetTwo.cloneFrom(parentLayoutTwo)

                constraintSetTwo.setBias(1.0f, countryText.id)
                constraintSetTwo.setBias(1.0f, imageIcon.id)
                constraintSetTwo.setBias(1.0f, countryTextTwo.id)
                constraintSetTwo.setBias(1.0f, countryIcon.id)
                constraintSetTwo.applyTo(parentLayoutTwo)
            }

        } else {
            // This branch expects at least one translation: with an empty list, listSize - 1 is -1
            // and the index lookup throws.
            inputLayout.setVisibility(View.GONE)

            // Single Item
            val lastItem = list[listSize - 1]

            val head1 = ActivityUtils.getLanguageName(context, lastItem.inputLang)
            countryOutput.text = head1

            val head = ActivityUtils.getLanguageName(context, lastItem.outputLang)
            countryInput.text = head

            // Flags
            val flag1 = ActivityUtils.getFlagResource(context, lastItem.inputLang)
            flag1?.let { inputFlag.setImageResource(it) }

            val flag = ActivityUtils.getFlagResource(context, lastItem.outputLang)
            flag?.let { outputFlag.setImageResource(it) }

            countryText.text = lastItem.fromText
            imageIcon.text = lastItem.toText
        }


        // Bind the date data
        val timeStamp = map.parentModel.time!!

        // The time is force-unwrapped above, so every parent, date rows included, needs a non-null
        // time. The pattern gives an unpadded day, a short month name and a four-digit year in the
        // default locale, and a new formatter is built on each bind.
        val sdf = SimpleDateFormat("d MMM, yyyy")

        // The Calendar only turns epoch milliseconds into the Date that format takes.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        val currentDateAndTime: String = sdf.format(calendar.time)

        newHolder.binding.dateText.text = currentDateAndTime

        val cardView = newHolder.binding.cardView
        val dateLayout = newHolder.binding.dateLayout

        // Check if the item is a date or a history
        if (map.parentModel.title == null) {

            // Date rows hide the whole card, and card rows hide the date header, so each recycled
            // holder shows exactly one of the two.
            dateLayout.setVisibility(View.VISIBLE)
            cardView.setVisibility(View.GONE)

        } else {

            dateLayout.setVisibility(View.GONE)
            cardView.setVisibility(View.VISIBLE)

            // A null isFavourite is drawn as not favourite.
            if (map.parentModel.isFavourite == true) {
                newHolder.binding.imageOne.setImageResource(R.drawable.ic_favourite_filled)
            } else {
                newHolder.binding.imageOne.setImageResource(R.drawable.ic_favourite_outlined)
            }


            // The selection is read on each bind. When any item is selected, every card shows
            // btnSelection, which puts the whole list into selection mode.
            val selectedList = getFragment.textHistoryViewModel.selectedItems()
            val sizeSelected = selectedList.size

            if(sizeSelected > 0){
                newHolder.binding.btnSelection.setVisibility(View.VISIBLE)
            } else {
                newHolder.binding.btnSelection.setVisibility(View.GONE)
            }

            // contains uses CombinedConversation equality, so an equal but separate instance also
            // counts as selected.
            if (selectedList.contains(map)) {

                newHolder.binding.btnSelection.isSelected = true
                newHolder.binding.selectionBg.setVisibility(View.VISIBLE)

            } else {
                newHolder.binding.selectionBg.setVisibility(View.GONE)
                newHolder.binding.btnSelection.isSelected = false
            }

        }

    }

    /**
     * Every row uses the same layout whatever the viewType, and the holder keeps a reference to
     * this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ad_card, parent, false)
        val layoutBinding = HistoryCardBinding.bind(view)
        return HistoryViewHolder(this, layoutBinding)
    }

}
