package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default view model factory, view model store or
 * default creation extras, chosen by [kind].
 */
class ActivityViewModelLookup(
    private val activity: FloatingWidgetActivity,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Several kinds share one class; kinds 0, 3 and 6 give the factory, 1, 4 and 7 the store, and
     * every other value the creation extras.
     */
    override fun invoke(): Any? = when (kind) {
        0, 3, 6 -> activity.defaultViewModelProviderFactory
        1, 4, 7 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
