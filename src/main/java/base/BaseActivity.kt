package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.builders.ViewModelComponentBuilder
import app.components.ActivityRetainedComponentImpl
import app.components.SingletonComponentImpl
import app.viewmodel.HiltViewModelFactory
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import com.torrovel.languagetranslate.common.app.MyApplication

/**
 * Base of the injected activities: [kind] 0 is MainActivity, 1 NewFloatingActivity (their
 * preferences and analytics are filled before onCreate); view models come from the app's
 * view model factory.
 */
open class BaseActivity(private val kind: Int) : AppCompatActivity() {
    private var injected = false

    constructor() : this(-1)

    init {
        // Injection waits for the context, so the fields are set before the subclass's onCreate
        // code uses them.
        addOnContextAvailableListener { inject() }
    }

    private fun inject() {
        // This guard stops a second context-available event from injecting twice.
        if (injected) return
        injected = true
        val component = MyApplication.getInstance().appComponent
        when (kind) {
            // kind must match the subclass, or the cast throws ClassCastException; kind -1 injects
            // nothing.
            0 -> (this as MainActivity).apply {
                prefs = component.preferencesProvider.get()
                myFirebaseAnalytics = component.analyticsProvider.get()
            }
            1 -> (this as NewFloatingActivity).prefs = component.preferencesProvider.get()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val component = MyApplication.getInstance().appComponent
            // A new factory is built on every read of this property.
            val hilt = HiltViewModelFactory(
                ViewModelComponentBuilder(SingletonComponentImpl(component), ActivityRetainedComponentImpl(component)), 0
            )
            // View models outside the Hilt map (plain ones such as CaptureViewModel) come from the default factory, as with Hilt.
            val fallback = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                /**
                 * Only an IllegalStateException from the Hilt factory falls back to the default
                 * factory; other exceptions propagate.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    try { hilt.create(modelClass, extras) } catch (e: IllegalStateException) { fallback.create(modelClass, extras) }
            }
        }
}
