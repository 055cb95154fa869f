/*
 * Supplies a ViewModelProvider.Factory when invoked: it resolves the lazy owner, uses that owner's
 * default factory if it has one, and otherwise falls back to the fragment's own default factory.
 */
package elvania.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment

class DefaultViewModelFactoryProvider(
    private val fragment: NewElvaNiaFragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val caseId: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        // The owner is resolved only here, when a factory is requested, not when this provider is
        // constructed.
        val owner = lazyOwner.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory

        return if (factoryOwner != null) {
            factoryOwner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }

    }
}
