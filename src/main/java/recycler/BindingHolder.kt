/*
 * Holds a language row's binding so its views can be reached after creation.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding

class BindingHolder(binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {
    public val binding: LanguageItemBinding = binding
}
