/*
 * Shows conversation translation entries in a RecyclerView with two row types, chosen by each
 * entry's isLeft flag. submitList replaces the backing list and redraws every row, and
 * getItemViewType picks each row's type. onCreateViewHolder inflates a different layout per type
 * but binds both with ConversationItemBinding2. onBindViewHolder fills in the texts, the language
 * labels and the icons through ActivityUtils. Entries with a null fromText show as a date-only
 * row, while every other row wires its details button to the listener fragment's openConversation.
 */
package app.conversation.history2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torrovel.languagetranslate.newUI.conversationFullView.ConversationHistoryFullViewFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import app.databinding.ConversationItemBinding2
import app.model2.NewConversationModel
import utils.ActivityUtils
import app.ui.helpers2.setDebouncedClickListener

class ConversationHistoryAdapter(
    private val context: FragmentActivity,
    private val listener: ConversationHistoryFullViewFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    private val fromViewType = 1
    private val toViewType = 2

    /**
     * Backing list owned by the adapter; only submitList changes it.
     */
    private val items = ArrayList<NewConversationModel>()


    /**
     * Formats milliseconds since the epoch using the default locale and time zone; for example, 0
     * in UTC with an English locale gives "1 Jan, 1970".
     */
    private fun formatDate(timeInMillis: Long): String {
        val dateFormat = SimpleDateFormat("d MMM, yyyy")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        return dateFormat.format(calendar.time)
    }

    /**
     * Copies newList into items instead of keeping the caller's list, so later changes to that
     * list do not reach the adapter; every row is rebound because no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<NewConversationModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // A null isLeft counts the same as false, so only an explicit true gives fromViewType.
        return if (items[position].isLeft == true) fromViewType else toViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder builds a FromMessageViewHolder for
        // fromViewType and a ToMessageViewHolder for toViewType; both branches bind the same
        // fields in the same way.
        when (holder.itemViewType) {
            fromViewType -> {
                val fromViewHolder = holder as FromMessageViewHolder
                val message = items[position]

                fromViewHolder.fromBinding.apply {
                    tvFromText.text = message.fromText
                    tvToText.text = message.toText
                    tvDate.text = fromViewHolder.adapter.formatDate(message.translationTime)
                    tvInputLang.text = ActivityUtils.getLabel(
                        fromViewHolder.adapter.context,
                        message.inputLang
                    )
                    tvOutputLang.text = ActivityUtils.getLabel(
                        fromViewHolder.adapter.context,
                        message.outputLang
                    )
                    // getIconRes can return null, and then setImageResource is not called for this
                    // row.
                    ActivityUtils.getIconRes(
                        fromViewHolder.adapter.context,
                        message.inputLang
                    )?.let { inputIcon ->
                        imgInputLang.setImageResource(inputIcon)
                    }

                    ActivityUtils.getIconRes(
                        fromViewHolder.adapter.context,
                        message.outputLang
                    )?.let { outputIcon ->
                        imgOutputLang.setImageResource(outputIcon)
                    }

                    // A null fromText marks a date-only entry: the date shows, the message layout
                    // is hidden, and no click listener is set on this bind.
                    if (message.fromText == null) {
                        tvDate.setVisibility(View.VISIBLE)
                        itemLayout.setVisibility(View.GONE)
                    } else {
                        tvDate.setVisibility(View.GONE)
                        itemLayout.setVisibility(View.VISIBLE)

                        // Set on each bind so that a reused row opens the message it now shows;
                        // the default 600 ms debounce applies, and its window is shared with every
                        // other debounced listener.
                        btnViewDetails.setDebouncedClickListener {
                            listener.openConversation(message)
                        }
                    }
                }

            }

            toViewType -> {
                val toViewHolder = holder as ToMessageViewHolder
                val message = items[position]

                toViewHolder.toBinding.apply {
                    tvFromText.text = message.fromText
                    tvToText.text = message.toText
                    tvDate.text = toViewHolder.adapter.formatDate(message.translationTime)
                    tvInputLang.text = ActivityUtils.getLabel(
                        toViewHolder.adapter.context, message.inputLang
                    )
                    tvOutputLang.text = ActivityUtils.getLabel(
                        toViewHolder.adapter.context, message.outputLang
                    )
                    ActivityUtils.getIconRes(
                        toViewHolder.adapter.context,
                        message.inputLang
                    )?.let { inputIcon ->
                        imgInputLang.setImageResource(inputIcon)
                    }

                    ActivityUtils.getIconRes(
                        toViewHolder.adapter.context,
                        message.outputLang
                    )?.let { outputIcon ->
                        imgOutputLang.setImageResource(outputIcon)
                    }

                    if (message.fromText == null) {
                        tvDate.setVisibility(View.VISIBLE)
                        itemLayout.setVisibility(View.GONE)
                    } else {
                        tvDate.setVisibility(View.GONE)
                        itemLayout.setVisibility(View.VISIBLE)

                        btnViewDetails.setDebouncedClickListener {
                            listener.openConversation(message)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than the two codes throws, and getItemViewType never returns one.
        return when (viewType) {
            fromViewType -> {
                // Each side has its own layout; both share the same view set
                val view = LayoutInflater.from(context).inflate(2131493249, parent, false)
                val binding = ConversationItemBinding2.bind(view)
                FromMessageViewHolder(this, binding)
            }

            toViewType -> {
                val view = inflater.inflate(2131493250, parent, false)
                val binding = ConversationItemBinding2.bind(view)
                ToMessageViewHolder(this, binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
