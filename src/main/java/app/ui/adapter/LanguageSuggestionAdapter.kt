/*
 * Shows the chosen languages from a plain mutable list and redraws every row on each change.
 * submit and updateChecked replace the whole list; submitNewItem adds or removes one language as
 * it is ticked or unticked; removeItem drops one. fragmentName picks each row's background.
 * Deletes go through a ClickHandler, and the delete button is hidden while only one language is
 * shown.
 */
package app.ui.adapter

import app.R
import app.languageselection.ClickHandler
import app.language2.LanguageSelectionListener
import app.model2.CountryModel
import app.capture.CaptureViewModel
import app.databinding.ActionItemBinding

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class LanguageSuggestionAdapter(
    private val context: Context,
    val listener: LanguageSelectionListener,
    val viewModel: CaptureViewModel,
    private val fragmentName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, so a change made from outside shows only after a notify call.
     */
    val items = mutableListOf<CountryModel>()
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: ArrayList<CountryModel>) {
            // Cleared and refilled in place, so any reference already held to items still sees the
            // new contents.
            items.clear()
            items.addAll(newList)
            notifyDataSetChanged()
    }


    override fun getItemCount(): Int = items.size

    /** Shows the languages in [list] (the screen's chosen languages). */
    fun submit(list: List<*>) = updateList(ArrayList(list.filterIsInstance<CountryModel>()))

    /**
     * Behaves exactly like submit: entries that are not CountryModel, nulls included, are dropped,
     * and the whole list is replaced.
     */
    fun updateChecked(list: List<*>) = submit(list)

    fun removeItem(item: CountryModel) {
        // Removes only the first equal entry, then rebinds every row.
        items.remove(item)
        notifyDataSetChanged()
    }

    /** Adds a ticked language to the shown selection, or takes an unticked one out. */
    fun submitNewItem(item: CountryModel, added: Boolean) {
        if (added) {
            // The contains check keeps a language that is ticked twice from showing twice.
            if (!items.contains(item)) items.add(item)
        } else {
            items.remove(item)
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ItemViewHolder

        val currentItem = items[position]

        vh.binding.apply {
            Log.d("name_check", "setUIChanges: $fragmentName")
            // Any fragmentName other than these three leaves the layout's own background.
            if (fragmentName == "dialog") {
                languageContainer.background = context.resources.getDrawable(R.drawable.language_selection_bg)
            } else if (fragmentName == "multi_translation" || fragmentName == "multi_translation_result") {
                languageContainer.background =
                    context.resources.getDrawable(R.drawable.language_selection_bg_grey)
            }

            tvLanguage.text = currentItem.name
            ivFlag.setImageResource(currentItem.flag)

            // Judged on the whole list, so with one language left its delete button is hidden.
            // With two or more, every row shows one.
            if (items.size == 1) {
                btnDelete.visibility = View.GONE
            } else {
                btnDelete.visibility = View.VISIBLE
            }
            // Captures the bind-time position. Every change here calls notifyDataSetChanged, so
            // all rows rebind and the captured positions stay current.
            btnDelete.setOnClickListener(
                ClickHandler(
                    this@LanguageSuggestionAdapter,
                    currentItem,
                    position,
                    1
                )
            )

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ActionItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.action_item, parent, false)
        )
        return ItemViewHolder(view)
    }


}
