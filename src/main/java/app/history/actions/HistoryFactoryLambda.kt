/*
 * Supplies a ViewModelProvider.Factory on demand, preferring the default factory of the lazily
 * resolved store owner and falling back to the fragment's own default factory when that owner
 * offers none.
 */
package app.history.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.ui.history.HistoryFragment

class HistoryFactoryLambda(
    private val fragment: HistoryFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val id: Int
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val fragment = fragment
        return when (id) {
            0 -> {
                val storeOwner = owner.value
                // Reading owner.value resolves the Lazy on first call; an owner implementing
                // HasDefaultViewModelProviderFactory supplies its factory, otherwise the else
                // branch evaluates to the fragment's default factory.
                if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelProviderFactory
                else null ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val storeOwner = owner.value
                if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelProviderFactory
                else null ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
