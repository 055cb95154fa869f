/*
 * Produces the ViewModelProvider.Factory for a view model whose owner comes from a LazyValue. Each
 * call reads lazyOwner.value and casts it to ViewModelStoreOwner, which throws if the value is
 * anything else. Both kind branches run identical code.
 */
package app.home.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import delegates.LazyValue

// Prefers the owner's default factory, falling back to the fragment's
internal class HomeViewModelFactoryLambda(private val fragment: NewHomeFragment, private val lazyOwner: LazyValue, private val kind: Int) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        when (kind) {
            0 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return if (owner is HasDefaultViewModelProviderFactory) {
                    // The ?: fallback applies only when the owner reports a null default factory;
                    // otherwise the fragment's factory is not read.
                    owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
                } else {
                    fragment.defaultViewModelProviderFactory
                }
            }
            else -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
                } else {
                    fragment.defaultViewModelProviderFactory
                }
            }
        }
    }
}
