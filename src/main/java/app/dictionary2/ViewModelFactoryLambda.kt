/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved ViewModelStoreOwner; both command
 * values run identical code. Reading owner.value forces the lazy owner on the first call.
 */
package app.dictionary2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment

class ViewModelFactoryLambda(
    private val fragment: NewDictionaryFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val command: Int
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return when (command) {
            0 -> {
                val viewModelStoreOwner = owner.value
                // Uses the owner's own default factory when it implements
                // HasDefaultViewModelProviderFactory and falls back to the fragment's otherwise.
                // For example, a Fragment owner yields its own factory, while an owner that only
                // stores view models yields this fragment's.
                val factory = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelProviderFactory
                                            ?: fragment.defaultViewModelProviderFactory
                } else fragment.defaultViewModelProviderFactory

                factory
            }
            else -> {
                val viewModelStoreOwner2 = owner.value
                val factory2 = if (viewModelStoreOwner2 is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner2.defaultViewModelProviderFactory
                                            ?: fragment.defaultViewModelProviderFactory
                } else fragment.defaultViewModelProviderFactory

                factory2
            }
        }
    }
}
