/*
 * RecyclerView holder exposing its ContrastItemBinding; construction throws ClassCastException
 * unless the binding's root is a ConstraintLayout.
 */
package app.speech

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContrastItemBinding

class LanguageViewHolder(
    @JvmField val binding: ContrastItemBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout)
