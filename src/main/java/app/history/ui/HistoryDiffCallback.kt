/*
 * Tells DiffUtil whether two list entries are the same item and whether their shown content
 * matches, picking the element class from the type code given to the constructor. Each branch
 * casts both arguments, so a list that mixes classes throws ClassCastException. Most branches use
 * equals for both checks. Only type 2 and the fallback compare ids for identity.
 */
package app.history.ui

import androidx.recyclerview.widget.DiffUtil
import favourites.FavouriteItem
import app.model2.CombinedConversation
import app.model2.CountryModel
import app.model2.TranslationModel

/**
 * Type codes map as follows: 0 and 6 are TranslationModel, 2 is FavouriteItem, 5 is
 * CombinedConversation, and 1, 3, 4 or any other value is CountryModel.
 */
class HistoryDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted; false makes the row
     * rebind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                val newP0 = oldItem as TranslationModel
                val newP1 = newItem as TranslationModel
                newP0 == newP1
            }

            1 -> {
                val newP0 = oldItem as CountryModel
                val newP1 = newItem as CountryModel
                newP0 == newP1
            }

            2 -> {
                val newP0 = oldItem as FavouriteItem
                val newP1 = newItem as FavouriteItem
                // A favourite counts as unchanged when its content matches, even if its other
                // fields differ.
                newP0.content == newP1.content
            }

            3 -> {
                val newP0 = oldItem as CountryModel
                val newP1 = newItem as CountryModel
                newP0 == newP1
            }

            4 -> {
                val newP0 = oldItem as CountryModel
                val newP1 = newItem as CountryModel
                newP0 == newP1
            }

            5 -> {
                val newP0 = oldItem as CombinedConversation
                val newP1 = newItem as CombinedConversation
                newP0 == newP1
            }

            6 -> {
                val newP0 = oldItem as TranslationModel
                val newP1 = newItem as TranslationModel
                newP0 == newP1
            }

            else -> {
                val newP0 = oldItem as CountryModel
                val newP1 = newItem as CountryModel
                newP0 == newP1
            }
        }
    }

    /**
     * Where identity uses equals, an edited entry looks like a removal plus an insertion, so its
     * row is replaced rather than rebound in place.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                val newP0 = oldItem as TranslationModel
                val newP1 = newItem as TranslationModel
                newP0 == newP1
            }

            1 -> {
                val newP0 = oldItem as CountryModel
                val newP1 = newItem as CountryModel
                newP0 == newP1
            }

            2 -> {
                val newP0 = oldItem as FavouriteItem
                val newP1 = newItem as FavouriteItem
                // Matching favourites by id lets an entry with edited content be reported as a
                // change to the same row.
                newP0.id == newP1.id
            }

            3 -> {
                val newP0 = oldItem as CountryModel
                val newP1 = newItem as CountryModel
                newP0 == newP1
            }

            4 -> {
                val newP0 = oldItem as CountryModel
                val newP1 = newItem as CountryModel
                newP0 == newP1
            }

            5 -> {
                val newP0 = oldItem as CombinedConversation
                val newP1 = newItem as CombinedConversation
                newP0 == newP1
            }

            6 -> {
                val newP0 = oldItem as TranslationModel
                val newP1 = newItem as TranslationModel
                newP0 == newP1
            }

            else -> {
                val newP0 = oldItem as CountryModel
                val newP1 = newItem as CountryModel
                // Unlike types 1, 3 and 4, unknown codes match CountryModel rows by id, so an
                // edited country keeps its row.
                newP0.id == newP1.id
            }
        }
    }

}
