/*
 * A RecyclerView holder that keeps the inflated selected-language row binding.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectedLanguageItemBinding

class ItemViewHolder(val binding: SelectedLanguageItemBinding):RecyclerView.ViewHolder(binding.root)
