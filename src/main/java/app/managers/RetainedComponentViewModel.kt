package app.managers

import androidx.lifecycle.ViewModel
import app.components.ActivityRetainedComponentImpl
import app.savedstate.SavedStateHandleHolder

/** Keeps an activity's retained component alive across configuration changes. */
class RetainedComponentViewModel(
    @JvmField val component: ActivityRetainedComponentImpl,
    @JvmField val savedStateHandleHolder: SavedStateHandleHolder,
) : ViewModel() {
    /**
     * Runs only when the owner is gone for good, not on a configuration change, so the holder
     * stops keeping the extras.
     */
    override fun onCleared() {
        savedStateHandleHolder.extras = null
    }
}
