/*
 * Supplies a ViewModelProvider.Factory when invoked, preferring the lazily resolved owner's
 * default factory over the fragment's own.
 */
package app.dictionary.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment

class DefaultViewModelFactoryProvider(
    private val fragment: DictionaryFragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading lazyOwner.value here defers resolving the owner until a factory is requested; an
     * owner without HasDefaultViewModelProviderFactory makes the as? cast null, so the fragment's
     * factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (lazyOwner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
}
