package k5

import androidx.lifecycle.ViewModelStoreOwner

/** Gives the owner whose store keeps a screen's view models (kinds 22 and 23: the screen itself). */
class OwnerProducer(private val owner: Any, private val kind: Int) : () -> ViewModelStoreOwner {
    /**
     * Casts on each call. An owner that isn't a ViewModelStoreOwner throws ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner = owner as ViewModelStoreOwner
}
