/*
 * Shows a two-sided conversation in a RecyclerView. Each ConversationModel becomes a row whose
 * layout is chosen by isLeft, and binding fills its two texts, wires its buttons to the
 * InputConversationFragment listener, and reflects speech and selection state. The list is
 * replaced as a whole with submitList, or changed one row at a time with submitItem. Speech state
 * lives on the models (isSpeaking) and selection lives in the fragment's shared selectedItems, so
 * after changing either one the caller must notify the adapter before the rows redraw.
 */
package app.conversation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConversationItemBinding
import app.ui.helpers2.gone
import extensions.hide
import clicks.onClick
import app.ui.helpers2.visible
import app.model2.ConversationModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

/**
 * Every row action goes to listener, and context supplies the entry animations and the speaker
 * tint colours.
 */
class ConversationAdapter(
    val context: Context,
    val listener: InputConversationFragment,
    val fragment: InputConversationFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared with == against a row's model, so ConversationModel's equals decides the match;
     * only sent rows read it when showing speech state.
     */
    var selectedItem: ConversationModel? = null
    /**
     * Values returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder; all three must agree.
     */
    private val SENT_MESSAGE_VIEW_TYPE = 1
    private val RECEIVED_MESSAGE_VIEW_TYPE = 2
    /**
     * Public and mutable; code that edits it directly must call a notify method itself, as
     * submitList and submitItem do.
     */
    val items = ArrayList<ConversationModel>()
    /**
     * When true, every bind replays the entry animation, including rebinds caused by
     * notifyDataSetChanged when speech starts or ends.
     */
    var animateItems = true

    companion object {
        /** Whether the rows show their selection box (the menu's select mode). */
        @JvmField
        var showHeaderCheckBox = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<ConversationModel>) {
        // Copies newList, so later changes to the caller's list are not seen; passing items itself
        // would leave it empty, because clearing comes first.
        this.items.clear()
        this.items.addAll(newList)
        notifyDataSetChanged()
    }

    /** Puts [item] at [position] (replacing the row there) and redraws that row; past the end it is appended as a new row. */
    fun submitItem(position: Int, item: ConversationModel) {
        // Any position at or past size appends at the end, e.g. position 7 with 3 items lands at
        // index 3; a negative position makes the list set throw.
        if (position < items.size) {
            items[position] = item
            notifyItemChanged(position)
        } else {
            items.add(item)
            notifyItemInserted(items.size - 1)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {

        // isLeft true gives type 1, a sent row on the default layout; false gives type 2, a
        // received row on the right-hand layout.
        return when (items[position].isLeft) {
            true -> {
                SENT_MESSAGE_VIEW_TYPE
            }
            else -> {
                RECEIVED_MESSAGE_VIEW_TYPE

            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Branches on the holder's view type rather than the item, so each cast below matches the
        // holder class created for that type.
        when (holder.itemViewType) {
            SENT_MESSAGE_VIEW_TYPE -> {
                val sentMessageViewHolder = holder as SentMessageViewHolder
                val item = items[position]
                val binding = sentMessageViewHolder.binding

                binding.fromText.text = item.fromText
                binding.toText.text = item.toText

                // btnSave is hidden on every bind, so its click listener below only matters if
                // something else shows the button.
                binding.btnSave.hide()
                val adapter = sentMessageViewHolder.adapter
                if (adapter.animateItems) {
                    val animation = AnimationUtils.loadAnimation(
                        adapter.context,
                        R.anim.new_item_animation_left_enter
                    )
                    binding.root.startAnimation(animation)
                }
                // Listeners are set again on each bind and capture this item, so a recycled row
                // acts on the model it now shows.
                binding.btnCopy.onClick {
                    adapter.listener.copyConversationItem(item)
                }
                binding.btnFullMode.onClick {
                    adapter.listener.showFloatingActivity(item)
                }
                binding.btnSave.onClick {
                    adapter.listener.saveConversationItem(item)
                }
                binding.btnEdit.onClick {
                    adapter.listener.editConversationItem(item)
                }
                binding.btnSpeaker.onClick {
                    // The holder is passed along with the item so the speech callbacks can write
                    // highlighted text into this row.
                    adapter.listener.ttsSentText(item, sentMessageViewHolder)
                }
                binding.btnStop.onClick {
                    adapter.listener.stopTts(item)
                }
                // Returning true consumes the long press, so the plain click listener below does
                // not also fire.
                binding.root.setOnLongClickListener {
                    adapter.listener.enableSelectionMode(item)
                    return@setOnLongClickListener true

                }
                binding.root.onClick {
                    adapter.listener.selectOneItem(item)
                }
                // The speaking UI needs both conditions, e.g. a speaking item that is not
                // selectedItem keeps the idle tint and no stop button.
                if (adapter.selectedItem == item && item.isSpeaking) {
                    binding.btnSpeaker.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            adapter.context, R.color.messageTextColor
                        )
                    )
                    // btnEdit is hidden in both states, so its listener above has no visible
                    // trigger here.
                    binding.btnEdit.gone()
                    binding.btnStop.visible()
                } else {
                    binding.btnSpeaker.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.weakYellowWhiteColor))
                    binding.btnEdit.gone()
                    binding.btnStop.gone()

                }
                // Selection boxes appear on every row once the fragment's shared selectedItems
                // holds one entry; each box is marked by whether it contains this item.
                val listSize = InputConversationFragment.selectedItems.size

                if (listSize > 0) {
                    binding.btnSelection.visible()
                } else {

                    binding.btnSelection.hide()
                }
                binding.btnSelection.isSelected = InputConversationFragment.selectedItems.contains(item)
            }
            RECEIVED_MESSAGE_VIEW_TYPE -> {
                val receivedMessageViewHolder = holder as ReceivedMessageViewHolder
                val item = items[position]
                val binding = receivedMessageViewHolder.binding

                binding.fromText.text = item.fromText
                binding.toText.text = item.toText

                binding.btnSave.hide()
                val adapter = receivedMessageViewHolder.adapter
                if (adapter.animateItems) {
                    val animation = AnimationUtils.loadAnimation(
                        adapter.context,
                        R.anim.new_item_animation_right_enter
                    )
                    binding.root.startAnimation(animation)
                }
                binding.btnCopy.onClick {
                    adapter.listener.copyConversationItem(item)
                }
                binding.btnFullMode.onClick {
                    adapter.listener.showFloatingActivity(item)
                }
                binding.btnSave.onClick {
                    adapter.listener.saveConversationItem(item)
                }
                binding.btnEdit.onClick {
                    adapter.listener.editConversationItem(item)
                }
                binding.btnSpeaker.onClick {
                    // Received rows start speech through ttsReceivedText, not ttsSentText, so the
                    // listener can tell the holder types apart.
                    adapter.listener.ttsReceivedText(item, receivedMessageViewHolder)
                }
                binding.btnStop.onClick {
                    adapter.listener.stopTts(item)
                }
                binding.root.setOnLongClickListener {
                    adapter.listener.enableSelectionMode(item)
                    return@setOnLongClickListener true

                }
                binding.root.onClick {
                    adapter.listener.selectOneItem(item)
                }
                // Unlike sent rows, isSpeaking alone turns on the speaking tint and the stop
                // button here.
                if (item.isSpeaking) {
                    binding.btnSpeaker.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            adapter.context, R.color.messageTextColor
                        )
                    )
                    binding.btnEdit.gone()
                    binding.btnStop.visible()
                } else {
                    binding.btnSpeaker.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.weakYellowWhiteColor))
                    binding.btnEdit.gone()
                    binding.btnStop.gone()

                }
                val listSize = InputConversationFragment.selectedItems.size

                if (listSize > 0) {
                    binding.btnSelection.visible()

                } else {
                    binding.btnSelection.hide()

                }
                binding.btnSelection.isSelected = InputConversationFragment.selectedItems.contains(item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false leaves attaching and sizing the row to RecyclerView.
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Type 1 inflates the binding's own layout, while type 2 inflates
            // conversation_item_right and binds it afterwards.
            SENT_MESSAGE_VIEW_TYPE -> SentMessageViewHolder(
                this,
                ConversationItemBinding.inflate(inflater, parent, false),
            )

            RECEIVED_MESSAGE_VIEW_TYPE -> ReceivedMessageViewHolder(
                this,
                // The received layout has the same views as the sent one, so it is bound with the same binding
                ConversationItemBinding.bind(inflater.inflate(R.layout.conversation_item_right, parent, false))
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
