package viewmodelfactory

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Kind 26 gives the view model store of the owner the lazy value holds. */
class StoreLambda(private val owner: Any, private val kind: Int) : () -> ViewModelStore {
    /**
     * Forces the lazy. Throws unless it holds a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore = ((owner as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
}
