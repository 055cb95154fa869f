/*
 * Returns one of two things from the lazily resolved store owner, depending on mode. Modes 0 and 2
 * give its ViewModelStore; any other mode gives its default creation extras, or
 * CreationExtras.Empty when it has no default factory.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeStoreLambda(
    private val storeHolder: Lazy<ViewModelStoreOwner>,
    private val mode: Int
) {

    operator fun invoke(): Any {

        return when (mode) {

            0, 2 -> {
                storeHolder.value.viewModelStore
            }

            else -> {

                (storeHolder.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
