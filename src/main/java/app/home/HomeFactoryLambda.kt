/*
 * Builds the ViewModelProvider.Factory for the home fragment: the lazily resolved store owner's
 * default factory when that owner provides one, otherwise the fragment's own default factory.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.ui.home.HomeFragment

class HomeFactoryLambda(
    private val fragment: HomeFragment,
    private val storeHolder: Lazy<ViewModelStoreOwner>,
    private val mode: Int
) {
    operator fun invoke(): ViewModelProvider.Factory {

        return (storeHolder.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
