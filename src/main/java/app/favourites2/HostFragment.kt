/*
 * Shows the favourites list or one of two empty layouts, then installs a new adapter over the
 * fragment's items.
 */
package app.favourites2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listing.MultiViewItemAdapter
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment

/** Shows the rows FavouritesHeaderBuilder built, or the empty layout (the filtered one after a search). */
fun HostFragment(fragment: FavouritesFragment, ifFiltered: Boolean) {
    val binding = fragment.binding
    val empty = fragment.items.isEmpty()
    binding.progressBar.visibility = View.GONE
    binding.favouritesRv.visibility = if (empty) View.GONE else View.VISIBLE
    // An empty, unfiltered list shows the plain empty layout and an empty, filtered list shows the
    // filtered one, so at most one empty layout is ever visible.
    binding.emptyListLayout.visibility = if (empty && !ifFiltered) View.VISIBLE else View.GONE
    binding.emptyFilteredListLayout.visibility = if (empty && ifFiltered) View.VISIBLE else View.GONE
    // Visibility is set before this return, so a fragment with no activity still hides the
    // progress bar and the right empty layout.
    val activity = fragment.activity ?: return
    if (binding.favouritesRv.layoutManager == null) binding.favouritesRv.layoutManager = LinearLayoutManager(activity)
    fragment.adapter = MultiViewItemAdapter(activity, fragment.items, fragment, fragment)
    binding.favouritesRv.adapter = fragment.adapter
}
