/*
 * Shows a searchable list of languages through an AsyncListDiffer and keeps the full list aside so
 * that filter can search it. Whether a row is ticked comes from the view model's
 * selectedLanguages, not from the adapter. A row tap goes to a ClickHandler. The adapter also
 * gives the fast scroller its popup letter. updateList must run before filter, or filter has
 * nothing to search.
 */
package app.ui.adapter

import app.history.ui.HistoryDiffCallback
import app.languageselection.ClickHandler
import app.language2.LanguageSelectionListener
import app.model2.CountryModel
import app.capture.CaptureViewModel
import app.databinding.DownloadedLanguageBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

class LanguageListAdapter(
    private val context: Context,
    val listener: LanguageSelectionListener,
    val viewModel: CaptureViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),RecyclerViewFastScroller.OnPopupTextUpdate {

    /**
     * Diffs off the main thread. currentList, the count and the positions show the last committed
     * list, not one still being diffed.
     */
    private val differ = AsyncListDiffer(this, HistoryDiffCallback(3))

    override fun getItemCount(): Int = differ.currentList.size

    /** Every language given, whatever a search shows of them. */
    private var allItems: List<CountryModel?> = emptyList()

    /**
     * Stores the unfiltered list before showing it, so a later filter searches everything rather
     * than the current search result.
     */
    fun updateList(items: List<CountryModel?>) {
        allItems = items
        differ.submitList(items)
    }

    /**
     * Shows the languages whose name contains [query] (any case); a blank query shows them all.
     * Returns whether anything is shown.
     */
    fun filter(query: String): Boolean {
        // Matches on the trimmed query, so "  fr " behaves like "fr". Under a non-blank query,
        // null entries and entries with a null name are dropped; a blank query keeps them.
        val shown = if (query.isBlank()) allItems else allItems.filter { it?.name?.contains(query.trim(), ignoreCase = true) == true }
        differ.submitList(shown)
        // Reports whether the submitted list is empty, even though the differ applies that list
        // asynchronously.
        return shown.isNotEmpty()
    }

    /** The languages ticked in the list. */
    fun getSelectedItems(): ArrayList<CountryModel> = viewModel.selectedLanguages

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewItem = holder as FastScrollItemViewHolder
        with(viewItem) {
            val item = differ.currentList.get(position) as CountryModel
            with(binding) {
                tvLangTitle.text = item.fullName
                ivLangFlag.setImageResource(item.flag)
                viewItem.binding.root.setOnClickListener(
                    ClickHandler(
                        this@LanguageListAdapter,
                        item,
                        position,
                        2
                    )
                )

                // Read on every bind, so a row's tick only changes after that row is rebound
                // following a selection change.
                val isSelectedLanguage: Boolean = viewModel.selectedLanguages.contains(item)
                checkBox.isSelected = isSelectedLanguage
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FastScrollItemViewHolder(
            DownloadedLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Uses the first character of name rather than the fullName the row shows, so a name beginning
     * with G pops up "G".
     */
    override fun onChange(position: Int): CharSequence {
        return (differ.currentList.get(position) as CountryModel).name.get(0).toString()
    }
}
