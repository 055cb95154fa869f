/*
 * Handles a long press on a list row by routing on type to one of four screens. Type 0 is the
 * conversation screen, 1 conversation history, 2 favourites, and any other value the history list.
 * Each branch casts the adapter, its host or listener, and the view holder to that screen's
 * classes. Where the screen has a static selection flag, the branch sets it. It then passes the
 * position, the adapter's items and one row view to updateRows or toggleSelection. Returning true
 * consumes the press. Only the history branch catches failures in reading items or selecting,
 * logging them and returning false.
 */
package app.conversation3

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.conversation.history.ConversationViewHolder as HistoryConversationViewHolder
import app.favourites2.FavouriteViewHolder
import app.history.actions.HistoryViewHolder
import logging.NAdView
import app.listing.MultiViewItemAdapter
import app.model2.ConversationModel
import app.model2.FavouriteModel
import app.model2.TranslationModel
import app.speech.ConversationHistoryAdapter

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import com.torrovel.languagetranslate.ui.history.HistoryFragment

class ItemLongClickListener : View.OnLongClickListener {

    private val adapter: RecyclerView.Adapter<*>
    private val position: Int
    private val holder: RecyclerView.ViewHolder
    /**
     * Chooses the branch in onLongClick. Position and holder are fixed when the listener is built,
     * not re-read on each press.
     */
    private val type: Int

    /**
     * Create a long-click listener for history action items.
     *
     * @param position item position
     * @param adapter history adapter
     * @param holder history view holder
     */
    constructor(position: Int, adapter: MultiViewItemAdapter, holder: HistoryViewHolder) {
        // History items always take the default branch, because 3 matches none of 0, 1 or 2.
        this.type = 3
        this.adapter = adapter
        this.holder = holder
        this.position = position
    }

    /**
     * Create a long-click listener for conversation and favourites screens.
     *
     * @param adapter source adapter
     * @param position item position
     * @param holder source view holder
     * @param type listener routing mode
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, holder: RecyclerView.ViewHolder, type: Int) {
        this.type = type
        this.adapter = adapter
        this.holder = holder
        this.position = position
    }

    override fun onLongClick(view: View): Boolean {
        when (type) {
            // Conversation screen (ConversationFragment – updateRows)
            0 -> {
                val adp = adapter as ConversationHistoryAdapter
                val listener = adp.host as ConversationFragment
                val items = adp.items
                val id = (items[position] as ConversationModel).translationId
                val h = holder as ConversationViewHolder
                // The conversation screen receives the items cast to a mutable list plus the
                // holder's outputLayout, and no static flag is set here.
                listener.updateRows(position, items as MutableList<Any?>, h.outputLayout)
                return true
            }

            // ConversationHistoryFragment (selectionActive)
            1 -> {
                // Set before the row update and never cleared by this listener.
                ConversationHistoryFragment.selectionActive = true

                val adp = adapter as ConversationHistoryAdapter
                val listener = adp.host as ConversationRowListener
                val items = adp.items
                val id = (items[position] as ConversationModel).translationId
                listener.updateRows(
                    position,
                    items,
                    (holder as HistoryConversationViewHolder).rightContainer
                )
                return true
            }

            // Favourites (toggleSelection)
            2 -> {
                // Marks favourites selection open, and this listener never resets it.
                FavouritesFragment.isOpen = true

                val adp = adapter as MultiViewItemAdapter
                val listener = adp.listener as FavouritesFragment
                val items = adp.items
                // The !! throws when translationId is null, before toggleSelection runs.
                val id = (items[position] as FavouriteModel).translationId?.toInt()!!
                val iconView = (holder as FavouriteViewHolder).icon
                listener.toggleSelection(position, items, iconView)
                return true
            }

            // Default history selection mode
            else -> {
                val adp = adapter as MultiViewItemAdapter
                val h = holder as HistoryViewHolder

                // Set before the size check, so it stays true even when the press is rejected
                // below.
                HistoryFragment.allSelected = true

                // If reading the items throws, the error is logged against the adapter and the
                // press is not consumed.
                val size = try {
                    adp.items.size
                } catch (e: Exception) {
                    NAdView.logError(adp, "${e.message}")
                    return false
                }

                // A position past the end of the list is ignored, for example position 5 in a
                // 5-item list.
                if (position >= size) return false

                try {
                    val listener = adp.listener as HistoryFragment
                    val items = adp.items
                    // The id is read at the holder's current adapter position, while
                    // toggleSelection gets the position captured at construction.
                    val id = (items[h.getAdapterPosition()] as TranslationModel).translationId
                    val iconView = h.icon
                    listener.toggleSelection(position, items, iconView)
                    return true
                } catch (e: Exception) {
                    // A failed cast or selection call falls through to the final return false.
                    NAdView.logError(adp, "${e.message}")
                }
            }
        }

        return false
    }
}
