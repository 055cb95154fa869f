/*
 * Holds a sent row's binding and its owning adapter; TtsProgressListener key 0 writes highlighted
 * text into its toText.
 */
package app.conversation.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConversationItemBinding

class SentMessageViewHolder(
    val adapter: ConversationAdapter, fromBinding: ConversationItemBinding
) : RecyclerView.ViewHolder(fromBinding.root) {
    val binding = fromBinding
}
