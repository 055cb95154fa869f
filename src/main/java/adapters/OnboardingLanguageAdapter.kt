/*
 * Binds the onboarding's language rows from a ListAdapter diffed by id and equality, showing the
 * flag, short name, full name and selection mark. Selection is read from each CountryModel's
 * selected flag, so a change shows only once updated items are submitted. A tap reports the row's
 * current position and item to the listener, which is also told about every bound row through
 * onItemBound.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding
import app.model2.CountryModel
import languages.LanguageItemListener

/** The onboarding's language rows: flag, name and a mark on the selected one. */
class OnboardingLanguageAdapter(
    private val context: Context,
    private val listener: LanguageItemListener
) : ListAdapter<CountryModel, OnboardingLanguageAdapter.Holder>(Diff) {

    class Holder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object Diff : DiffUtil.ItemCallback<CountryModel>() {
        override fun areItemsTheSame(oldItem: CountryModel, newItem: CountryModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CountryModel, newItem: CountryModel) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LanguageItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.flagImage.setImageResource(item.flag)
        binding.languageName.text = item.name
        binding.tvLanguageName.text = item.fullName
        binding.itemContainer.isSelected = item.selected
        // INVISIBLE rather than GONE keeps the indicator's space, so the row's layout does not
        // shift when selection changes.
        binding.selectionIndicator.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        binding.root.setOnClickListener {
            // The position is read at tap time because the bound position can be stale after diff
            // moves; NO_POSITION means the row is no longer in the adapter, and the tap is
            // ignored.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) listener.onLanguageSelected(adapterPosition, getItem(adapterPosition))
        }
        listener.onItemBound(item, binding)
    }
}
