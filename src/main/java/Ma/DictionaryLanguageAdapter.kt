/*
 * Shows the dictionary's languages as plain TextView rows built in code, each with the language's
 * flag at the start and its name after it. ListAdapter diffs updates through Same. Tapping a row
 * saves that language on the IO dispatcher, within the fragment's lifecycle scope, so the save is
 * cancelled if that scope ends first.
 */
package Ma

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dictionary.ui.saveSelectedLanguage
import app.model2.CountryModel
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The dictionary's translation languages, one row each (flag and name); a tap saves the choice. */
class DictionaryLanguageAdapter(private val fragment: DictionaryLanguageSelectionFragment) :
    ListAdapter<CountryModel, DictionaryLanguageAdapter.Row>(Same) {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    private object Same : DiffUtil.ItemCallback<CountryModel>() {
        /**
         * Rows with the same id count as one row, and areContentsTheSame then uses CountryModel's
         * equality to decide whether the row must be bound again.
         */
        override fun areItemsTheSame(oldItem: CountryModel, newItem: CountryModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CountryModel, newItem: CountryModel) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val text = TextView(parent.context)
        // 14 dp in pixels: at density 2.0 this gives 28 px, used for all four paddings and the gap
        // between flag and name. toInt drops any fraction.
        val padding = (14 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.compoundDrawablePadding = padding
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Row(text)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val language = getItem(position)
        holder.text.text = language.name
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(language.flag, 0, 0, 0)
        holder.text.setOnClickListener {
            // The listener captures the language bound here, so the tapped row always saves the
            // item it is showing.
            fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.saveSelectedLanguage(language) }
        }
    }
}
