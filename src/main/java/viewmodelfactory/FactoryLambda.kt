package viewmodelfactory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/** Kind 26 gives the default view model factory of the owner the lazy value holds. */
class FactoryLambda(private val owner: Any, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy. owner must be a Lazy, or this throws.
        val value = (owner as Lazy<*>).value
        // Owners without a default factory fall back to NewInstanceFactory, which needs a
        // no-argument constructor.
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.NewInstanceFactory()
    }
}
