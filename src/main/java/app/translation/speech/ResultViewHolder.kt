/*
 * Holds one result row's binding so the adapter can reach its views; the root must be a
 * ConstraintLayout.
 */
package app.translation.speech

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLanguageBinding

class ResultViewHolder(val binding: ItemLanguageBinding): RecyclerView.ViewHolder(binding.root as ConstraintLayout)
