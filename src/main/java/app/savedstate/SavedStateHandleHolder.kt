package app.savedstate

import androidx.lifecycle.viewmodel.CreationExtras

/** Holds the creation extras the retained component's saved state handle is made from. */
class SavedStateHandleHolder {
    /**
     * Null until set, and again once RetainedComponentViewModel is cleared.
     */
    var extras: CreationExtras? = null
}
