/*
 * Resolves a ViewModelProvider.Factory on each invoke. It uses the lazily created owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory, and otherwise falls back
 * to the fragment's own default factory.
 */
package app.prineria

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment

/**
 * Returns the owner's default view model factory, falling back to the fragment's own one.
 */
class ViewModelFactoryProvider(
    @JvmField val fragment: NewCropOcrFragment,
    @JvmField val owner: Lazy<ViewModelStoreOwner>,
    @JvmField val index: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the lazy owner on the first call.
        val value = owner.value
        val provider = (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return provider ?: fragment.defaultViewModelProviderFactory
    }
}
