/*
 * Holds a SectionBinding row for a RecyclerView, using its root as the item view, along with an
 * optional favourites listener.
 */
package app.dictionary.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionBinding
import app.favourites.FavouritesListener

class WordViewHolder(
    val listener: FavouritesListener?,
    val binding: SectionBinding,
) : RecyclerView.ViewHolder(binding.root) {


}
