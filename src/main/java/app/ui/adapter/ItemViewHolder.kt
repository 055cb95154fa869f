/*
 * Holds the ActionItemBinding that LanguageSuggestionAdapter fills for each shown language.
 */
package app.ui.adapter

import app.databinding.ActionItemBinding

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val binding: ActionItemBinding) : RecyclerView.ViewHolder(binding.root)
