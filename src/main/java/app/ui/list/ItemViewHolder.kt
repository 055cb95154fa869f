package app.ui.list

import app.databinding.ActionItemBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
 */
class ItemViewHolder(val binding: ActionItemBinding):RecyclerView.ViewHolder(binding.root)
