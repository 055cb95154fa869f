package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/** Keys the view model factory reads from the creation extras. */
object HiltViewModelExtras {
    /**
     * The key is an anonymous object, so it matches by identity only.
     */
    @JvmField
    val CREATION_CALLBACK_KEY = object : CreationExtras.Key<Function1<Any, Any?>> {}
}
