/*
 * Supplies a ViewModelProvider.Factory lazily: it resolves the lazy owner and uses that owner's
 * default factory when it has one, otherwise the fragment's default factory.
 */
package app.conversation3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

class ConversationDefaultFactory(
    private val fragment: ConversationFragment,
    private val owner: Lazy<*>,
    // Every kind resolves the factory the same way.
    private val kind: Int
) : () -> ViewModelProvider.Factory {

    private fun invoke(owner: ViewModelStoreOwner): ViewModelProvider.Factory {
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }

    /**
     * The cast throws if the lazy value is not a ViewModelStoreOwner.
     */
    override fun invoke() = invoke(owner.value as ViewModelStoreOwner)
}
