package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.history.ui.HistoryDiffCallback
import app.model2.CountryModel

/** Diffs the language lists' rows by the shared callback's language types (1 and 4). */
class DiffCallback(type: Int) : DiffUtil.ItemCallback<CountryModel>() {
    /**
     * Both checks go to the shared callback, and type is passed on unchanged.
     */
    private val callback = HistoryDiffCallback(type)

    override fun areItemsTheSame(oldItem: CountryModel, newItem: CountryModel) = callback.areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: CountryModel, newItem: CountryModel) = callback.areContentsTheSame(oldItem, newItem)
}
