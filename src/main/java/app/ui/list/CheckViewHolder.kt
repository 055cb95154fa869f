/*
 * A RecyclerView holder that keeps the inflated check-language row binding.
 */
package app.ui.list

import app.databinding.CheckLanguageItemBinding
import androidx.recyclerview.widget.RecyclerView

class CheckViewHolder(val binding: CheckLanguageItemBinding):RecyclerView.ViewHolder(binding.root)
