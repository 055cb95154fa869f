/*
 * Keeps the binding for one language row and gives each of its three click targets an
 * ItemClickAction of a different kind.
 */
package app.language

import androidx.recyclerview.widget.RecyclerView
import app.click.setOnTrackedClickListener
import app.databinding.ExitBinding

class ItemViewHolder(adapter: LanguageAdapter, val binding: ExitBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once at creation; each action reads the holder's position at click time, so the
     * listeners stay valid after rebinding.
     */
    init {
        binding.btnPremium.setOnTrackedClickListener(
            onClick = ItemClickAction(adapter, this@ItemViewHolder, 0)
        )
        binding.btnDownload.setOnTrackedClickListener(
            onClick = ItemClickAction(adapter, this@ItemViewHolder, 1)
        )
        binding.root.setOnTrackedClickListener(
            onClick = ItemClickAction(adapter, this@ItemViewHolder, 2)
        )
    }
}
