/*
 * Resolves the view-model factory for a lazily obtained owner. On each call the LazyValue is read,
 * its value is treated as a ViewModelStoreOwner, and that owner's default factory is returned if
 * it has one, otherwise the fragment's default factory. Every kind runs the same steps, so kind
 * does not change the result.
 */
package app.translation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import delegates.LazyValue
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(
    val fragment: InputTranslationFragment,
    ownerLazy: LazyValue,
    val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Held as Any and cast back to LazyValue on each call, so the owner is not read when this
     * object is built.
     */
    val ownerLazy: Any = ownerLazy

    // Prefers the owner's default factory, falling back to the fragment's
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Reading value resolves the lazy owner; the cast throws ClassCastException if it
                // is not a ViewModelStoreOwner.
                val owner = (ownerLazy as LazyValue).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }

            1 -> {
                val owner = (ownerLazy as LazyValue).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }

            2 -> {
                val owner = (ownerLazy as LazyValue).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }

            else -> {
                val owner = (ownerLazy as LazyValue).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
