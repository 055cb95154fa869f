package app.history.hilt

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment

internal class DefaultFactoryResolver(
	val target: NewHistoryFragment,
	val viewModelStoreOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
	/**
	 * Uses the default factory of the store owner when it provides one,
	 * otherwise falls back to the fragment's default factory.
	 */
	override fun invoke(): ViewModelProvider.Factory {
		// Reading the lazy value here resolves the owner only when a factory is first needed.
		val owner = viewModelStoreOwner.value
		// An owner without a default factory still works, because the fragment's factory is used
		// instead.
		val factoryOwner = owner as? HasDefaultViewModelProviderFactory
		val factory = factoryOwner?.defaultViewModelProviderFactory
		return factory ?: target.defaultViewModelProviderFactory
	}
}
