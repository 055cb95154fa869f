/*
 * Row holder for the to-side type, keeping its binding and creating adapter.
 */
package app.conversation.history2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConversationItemBinding2

class ToMessageViewHolder(
    val adapter: ConversationHistoryAdapter,
    val toBinding: ConversationItemBinding2
) : RecyclerView.ViewHolder(toBinding.root)
