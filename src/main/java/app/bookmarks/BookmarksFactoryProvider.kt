package app.bookmarks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment

/**
 * type is stored but never read, so every instance behaves the same.
 */
class BookmarksFactoryProvider(
    private val fragment: BookmarksFragment,
    private val ownerProducerProvider: Lazy<ViewModelStoreOwner>,
    private val type: Int
) : () -> ViewModelProvider.Factory {
    // Falls back to the fragment's own factory when the owner does not supply one.
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
