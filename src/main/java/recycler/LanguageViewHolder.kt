/*
 * Wraps the inflated language row binding, whose root view becomes the item view.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding

class LanguageViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)
