/*
 * Resolves an activity's component through a retained view model, so the component and its
 * saved-state holder outlive configuration changes; the view model is looked up once, on first
 * access, and then reused.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.managers.RetainedComponentViewModel
import app.savedstate.SavedStateHandleHolder
import app.viewmodel.HiltViewModelFactory

/** An activity's manager: its retained component, kept across configuration changes. */
class ActivityComponentManager(private val activity: ComponentActivity) : ComponentManager {
    private val retained: RetainedComponentViewModel by lazy {
        ViewModelProvider(activity, HiltViewModelFactory(activity, 1))[RetainedComponentViewModel::class.java]
    }

    override fun generatedComponent(): Any = retained.component

    fun createHolder(): SavedStateHandleHolder = retained.savedStateHandleHolder
}
