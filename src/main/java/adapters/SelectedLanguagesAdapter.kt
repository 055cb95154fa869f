/*
 * Shows the languages chosen for the older multi translation, keeping its own copy of the list
 * given at construction. setItems replaces that copy and redraws every row. Each row shows the
 * flag, the name and a delete button that reports the row's position and language to the listener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectedLanguageItemBinding
import app.language2.LanguageSelectionListener
import app.model2.CountryModel
import app.ui.list.ItemViewHolder

/** The languages chosen for the older multi translation; a row's delete button removes its language. */
class SelectedLanguagesAdapter(
    private val context: Fragment,
    items: ArrayList<CountryModel>,
    private val onClick: LanguageSelectionListener
) : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * A copy of the list, so later changes to the caller's list do not reach the adapter until
     * setItems is called.
     */
    val items: ArrayList<CountryModel> = ArrayList(items)

    fun setItems(list: List<CountryModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(SelectedLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.flagName.text = item.name
        holder.binding.flagImage.setImageResource(item.flag)
        holder.binding.btnDelete.visibility = View.VISIBLE
        holder.binding.btnDelete.setOnClickListener { onClick.onItemRemove(holder.bindingAdapterPosition, item) }
    }
}
