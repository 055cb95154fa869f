/*
 * Two function objects read a lazily supplied ViewModelStoreOwner when invoked: one returns its
 * ViewModelStore, the other its default CreationExtras.
 */
package app.dictionary.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore  = (lazyOwner.value as ViewModelStoreOwner).viewModelStore
}

class CreationExtrasProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Owners lacking HasDefaultViewModelProviderFactory yield CreationExtras.Empty, so view models
     * get no default creation extras.
     */
    override fun invoke(): CreationExtras =
        (lazyOwner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
}
