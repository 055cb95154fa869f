/*
 * Supplies the ViewModelProvider.Factory for the result fragment's view models, and resolves the
 * lazily held store owner only when invoked. Every value of t runs the same steps. If the resolved
 * owner implements HasDefaultViewModelProviderFactory, its default factory is used. Otherwise the
 * fragment's own default factory is used.
 */
package app.ui.results

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import delegates.LazyValue
import com.torrovel.languagetranslate.newUI.multiResult.NewLanvaRoResultFragment

// Prefers the lazily resolved owner's default factory and falls back to the fragment's own.
class ViewModelFactoryProvider(val fragment: NewLanvaRoResultFragment, val storeOwnerLazy: LazyValue, val t: Int) : Function0<kotlin.Any?> {
    override fun invoke(): kotlin.Any? {
        when (t) {
            0 -> {
                // value may be null. The nullable cast lets that through instead of
                // throwing.
                val storeOwner = storeOwnerLazy.value as ViewModelStoreOwner?
                var defaultViewModelProviderFactory: ViewModelProvider.Factory? = null
                // The safe cast yields null both when the owner is null and when it offers no
                // default factory.
                val factoryOwner = storeOwner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.defaultViewModelProviderFactory
                }
                // For example, an owner that is only a ViewModelStoreOwner falls through to the
                // fragment's factory.
                return defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            // Kinds 1 and 2 and the else branch repeat kind 0 step for step, so t does not change
            // the result.
            1 -> {
                val storeOwner2 = storeOwnerLazy.value as ViewModelStoreOwner?
                var defaultViewModelProviderFactory2: ViewModelProvider.Factory? = null
                val factoryOwner2 = storeOwner2 as? HasDefaultViewModelProviderFactory
                if (factoryOwner2 != null) {
                    defaultViewModelProviderFactory2 = factoryOwner2.defaultViewModelProviderFactory
                }
                return defaultViewModelProviderFactory2 ?: fragment.defaultViewModelProviderFactory
            }
            2 -> {
                val storeOwner3 = storeOwnerLazy.value as ViewModelStoreOwner?
                var defaultViewModelProviderFactory3: ViewModelProvider.Factory? = null
                val factoryOwner3 = storeOwner3 as? HasDefaultViewModelProviderFactory
                if (factoryOwner3 != null) {
                    defaultViewModelProviderFactory3 = factoryOwner3.defaultViewModelProviderFactory
                }
                return defaultViewModelProviderFactory3 ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val storeOwner4 = storeOwnerLazy.value as ViewModelStoreOwner?
                var defaultViewModelProviderFactory4: ViewModelProvider.Factory? = null
                val factoryOwner4 = storeOwner4 as? HasDefaultViewModelProviderFactory
                if (factoryOwner4 != null) {
                    defaultViewModelProviderFactory4 = factoryOwner4.defaultViewModelProviderFactory
                }
                return defaultViewModelProviderFactory4 ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
