/*
 * Supplies a ViewModel factory on demand. Reading the lazy owner creates it on first use; that
 * owner's default factory is used when it offers one, otherwise the fragment's own default
 * factory.
 */
package app.conversation.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

internal class DefaultViewModelFactoryLambda(
    private val fragment: InputConversationFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val variant: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, fall back to the fragment's one
        val factoryOwner = owner.value as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
