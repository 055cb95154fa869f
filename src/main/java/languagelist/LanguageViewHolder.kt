/*
 * Keeps the row's view binding so the adapter can set the row's views directly.
 */
package languagelist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding


class LanguageViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)
