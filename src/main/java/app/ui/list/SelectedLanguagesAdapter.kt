/*
 * Lists the chosen languages as rows with a name, a flag, a delete button and an expand button
 * whose look depends on fragmentName. Every update replaces the whole list and redraws all rows.
 * Only the delete button reacts to taps, through a ClickHandler carrying this adapter, the item,
 * its position and the code 6.
 */
package app.ui.list

import app.R
import app.language2.LanguageSelectionListener
import app.languageselection.ClickHandler
import app.languageselection.LanguageViewModel
import app.model2.CountryModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectedLanguageItemBinding

class SelectedLanguagesAdapter(
    private val context: Context,
    val listener: LanguageSelectionListener,
    val viewModel: LanguageViewModel,
    private val fragmentName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<CountryModel>()
    /** The rows shown, under the name the language picker uses. */
    val languages: ArrayList<CountryModel> get() = items

    /** Shows these languages (copied into the adapter's own list). */
    fun updateList(newList: List<CountryModel>) = updateItems(ArrayList(newList))

    /**
     * languages exposes this same list, not a copy, so its contents change with each update.
     */
    fun updateItems(newList: ArrayList<CountryModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = items[position]
        with(holder.binding) {
            // fragmentName is fixed for each adapter: "dialog" and "multi_translation" show the
            // delete button and "multi_translation_result" hides it. Only "dialog" uses
            // ic_red_start for the expand button. Any other name leaves both views as inflated.
            when (fragmentName) {
                "dialog" -> {
                    btnDelete.visibility = View.VISIBLE
                    val drawable =
                        context.resources.getDrawable(R.drawable.ic_red_start)
                    btnExpand.background = drawable
                }

                "multi_translation" -> {
                    btnDelete.visibility = View.VISIBLE
                    val drawable =
                        context.resources.getDrawable(R.drawable.ic_delete_translate)
                    btnExpand.background = drawable

                }
                "multi_translation_result" -> {
                    btnDelete.visibility = View.GONE
                    val drawable =
                        context.resources.getDrawable(R.drawable.ic_delete_translate)
                    btnExpand.background = drawable

                }
            }

            flagName.text = item.name
            flagImage.setImageResource(item.flag)
            // The handler takes the position at bind time and is rebuilt on every bind, so a
            // rebind after the list changes gives it the new position.
            val handler = ClickHandler(this@SelectedLanguagesAdapter, item, position, 6)
            btnDelete.setOnClickListener(handler)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ItemViewHolder(SelectedLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

}
