/*
 * Returns, on each call, either the ViewModelStore or the default creation extras of an owner
 * resolved through LazyValue, as picked by kind.
 */
package app.translation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import delegates.LazyValue
import kotlin.jvm.internal.Lambda
import viewmodel.extras.DefaultExtras

class ViewModelDelegateLambda(
    val lazyOwner: LazyValue,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    // Even kinds supply the owner's ViewModelStore, the others its default creation extras.
    override fun invoke(): Any {
        return when (kind) {
            // Only even kinds from 0 to 28 take this branch; 30, larger even values and negative
            // ones fall to the extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            else -> {
                // A value that is not a ViewModelStoreOwner makes this cast throw
                // ClassCastException.
                val owner = lazyOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    DefaultExtras.EMPTY
                }
            }
        }
    }
}
