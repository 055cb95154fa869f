package favaction

import app.listing.MultiViewItemAdapter
import app.model2.FavouriteModel
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment

/** The favourite icon of a favourites row (kind 4): the favourite is deleted and its row removed. */
class FavouriteButtonAction(private val adapter: MultiViewItemAdapter, private val position: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // position is fixed at creation, so after earlier removals it may be past the end of the
        // list.
        if (position >= adapter.items.size) return
        val favourite = adapter.items[position] as? FavouriteModel ?: return
        (adapter.listener as FavouritesFragment).favouritesViewModel.deleteFavourite(favourite)
        // The row is removed here without waiting for the deletion, and then the whole list is
        // redrawn.
        adapter.items.removeAt(position)
        adapter.notifyDataSetChanged()
    }
}
