/*
 * Holds the DownloadedLanguageBinding that LanguageListAdapter fills for each language row.
 */
package app.ui.adapter

import app.databinding.DownloadedLanguageBinding

import androidx.recyclerview.widget.RecyclerView

class FastScrollItemViewHolder (val binding: DownloadedLanguageBinding) : RecyclerView.ViewHolder(binding.root)
