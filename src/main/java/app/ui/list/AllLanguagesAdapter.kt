/*
 * Lists languages as checkable rows: each row shows a CountryModel's name and flag and is checked
 * when the view model's selectedItems contains it. Every update replaces the whole list and
 * redraws all rows. A tap anywhere on a row goes to a ClickHandler built with this adapter, the
 * item, its position and the code 7.
 */
package app.ui.list

import app.databinding.CheckLanguageItemBinding
import app.languageselection.ClickHandler
import app.languageselection.LanguageViewModel
import app.language2.LanguageSelectionListener
import app.model2.CountryModel
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AllLanguagesAdapter(
    private val context: Context,
    val listener: LanguageSelectionListener,
    val viewModel: LanguageViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private  val items = ArrayList<CountryModel>()
    /** The rows shown, under the name the language picker uses. */
    val languages: ArrayList<CountryModel> get() = items

    /** Shows these languages (copied into the adapter's own list). */
    fun updateList(newList: List<CountryModel>) = updateItems(ArrayList(newList))

    /**
     * Clears and refills the adapter's own list; languages returns this same list object, so
     * anyone holding it sees each update.
     */
    fun updateItems(newList: ArrayList<CountryModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only CheckViewHolder instances are ever created, so this cast holds.
        holder as CheckViewHolder
        val item = items[position]
        with(holder.binding) {
            flagName.text = item.name
            flagImage.setImageResource(item.flag)

            val handler = ClickHandler(this@AllLanguagesAdapter, item, position, 7)
            root.setOnClickListener(handler)
            val isSelected = viewModel.selectedItems.contains(item)
            cbSelected.isChecked = isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int)
    = CheckViewHolder(CheckLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
