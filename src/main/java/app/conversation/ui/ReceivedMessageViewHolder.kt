/*
 * Holds a received row's binding and its owning adapter, which onBindViewHolder reads for context,
 * listener and animation.
 */
package app.conversation.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConversationItemBinding

class ReceivedMessageViewHolder(
    val adapter: ConversationAdapter, toBinding: ConversationItemBinding
) : RecyclerView.ViewHolder(toBinding.root) {
    val binding = toBinding
}
