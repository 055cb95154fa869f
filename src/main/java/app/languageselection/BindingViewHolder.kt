/*
 * Row holder that keeps the language item binding, whose views the click handlers read.
 */
package app.languageselection

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding

class BindingViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.rootLayout as ConstraintLayout) {



}
