package recycler

import C.ItemLanguageBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for mode 1 rows; it exposes the binding so the adapter can set name and icon.
 */
class LanguageViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
