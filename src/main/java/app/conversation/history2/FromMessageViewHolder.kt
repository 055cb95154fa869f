/*
 * Row holder for the from-side type, keeping its binding and the adapter that created it.
 */
package app.conversation.history2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConversationItemBinding2

class FromMessageViewHolder(
    val adapter: ConversationHistoryAdapter,
    val fromBinding: ConversationItemBinding2
) : RecyclerView.ViewHolder(fromBinding.root)
