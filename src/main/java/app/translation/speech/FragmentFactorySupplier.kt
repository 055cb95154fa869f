/*
 * Lazily supplies a ViewModel factory for the result fragment. It resolves the owner from
 * lazyOwner and returns that owner's default factory when the owner offers one, otherwise the
 * fragment's own default factory. Both factor branches are identical, so factor does not change
 * the result.
 */
package app.translation.speech

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import delegates.LazyValue
import com.torrovel.languagetranslate.ui.multi_result.LanvaRoResultFragment

class FragmentFactorySupplier(val fragment: LanvaRoResultFragment, val lazyOwner: LazyValue, val factor: Int) : Function0<Any> {
    override fun invoke(): Any = when (factor) {
        0 -> {
            val all = lazyOwner.value as ViewModelStoreOwner
            val obj = all as? HasDefaultViewModelProviderFactory
            val obj2 = obj?.defaultViewModelProviderFactory
            // An owner that does not implement HasDefaultViewModelProviderFactory, or a null
            // factory, falls back to the fragment's factory.
            val het = obj2 ?: fragment.defaultViewModelProviderFactory
            het
        }
        else -> {
            val all = lazyOwner.value as ViewModelStoreOwner
            val obj = all as? HasDefaultViewModelProviderFactory
            val obj2 = obj?.defaultViewModelProviderFactory
            val het = obj2 ?: fragment.defaultViewModelProviderFactory
            het
        }
    }
}
