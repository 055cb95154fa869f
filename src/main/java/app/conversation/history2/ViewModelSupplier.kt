/*
 * Returns a ViewModel factory. It reads lazyViewModel's value, which must be a ViewModelStoreOwner
 * or the cast throws. It then uses that owner's default factory when it implements
 * HasDefaultViewModelProviderFactory, and the fragment's default factory otherwise. Both branches
 * run the same code, so every kind gives the same result.
 */
package app.conversation.history2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import delegates.LazyValue
import com.torrovel.languagetranslate.newUI.conversationFullView.ConversationHistoryFullViewFragment

internal class ViewModelSupplier(
    private val fragment: ConversationHistoryFullViewFragment,
    private val lazyViewModel: LazyValue,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val value = lazyViewModel.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory

                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory

            }

            else -> {
                val value = lazyViewModel.value as ViewModelStoreOwner
                val factoryOwner = value as? HasDefaultViewModelProviderFactory

                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory

            }
        }
    }
}
