/*
 * Chooses the ViewModelProvider.Factory for the fragment. It uses the lazily produced store
 * owner's default factory when the owner offers one, and otherwise the fragment's default factory.
 * The 0 branch and the else branch run identical steps, so variant does not change the result.
 */
package app.favourites2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment

fun FavouritesViewModelFactoryLambda(
    fragment: FavouritesFragment,
    savedStateRegistryOwnerProducer: Lazy<ViewModelStoreOwner>,
    variant: Int
): ViewModelProvider.Factory {

    when(variant) {
        0 -> {
            // Reading value creates the owner on first access if the Lazy has not already done so.
            val i = savedStateRegistryOwnerProducer.value
            return if (i is HasDefaultViewModelProviderFactory) {
                // Falls back to the fragment's own factory if the owner's default is null.
                i.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }

        else -> {
            val i = savedStateRegistryOwnerProducer.value
            return if (i is HasDefaultViewModelProviderFactory) {
                i.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }

}
