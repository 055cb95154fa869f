/*
 * Lazily resolves an owner and, depending on the integer kind, hands back either its view-model
 * store or its default creation extras, so callers can defer both lookups.
 */
package app.ads2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds up to 28 return the owner's store, every other kind its creation extras
class ViewModelStoreLambda(
    private val ownerLazy: Lazy<*>,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                // An owner without a default factory yields CreationExtras.Empty instead of null,
                // so invoke never returns null.
                val owner = ownerLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
