package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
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
        addOnContextAvailableListener { inject() }
    }

    private fun inject() {
        if (injected) return
        injected = true
        val component = MyApplication.getInstance().appComponent
        when (kind) {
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
            return HiltViewModelFactory(
                ViewModelComponentBuilder(SingletonComponentImpl(component), ActivityRetainedComponentImpl(component)), 0
            )
        }
}
