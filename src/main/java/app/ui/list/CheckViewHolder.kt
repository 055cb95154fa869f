package app.ui.list

import app.dao.BillingHost
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
 */
class CheckViewHolder(val binding: BillingHost):RecyclerView.ViewHolder(binding.root)
