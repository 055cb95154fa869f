package app.di

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.components.ComponentContextUtils

/** Hilt's component manager role: hands out the component an injected screen is filled from. */
interface ComponentManager {
    fun generatedComponent(): Any

    companion object {
        @JvmStatic
        fun findActivity(context: Context?): Context? = ComponentContextUtils.findActivity(context)

        /** A fragment's manager: its fragment component, made once. */
        operator fun invoke(fragment: Fragment): ComponentManager {
            // Made once here, so every generatedComponent call of this manager goes through the
            // same utils.
            val utils = ComponentContextUtils(fragment)
            return object : ComponentManager {
                override fun generatedComponent(): Any = utils.generatedComponent()
            }
        }

        /**
         * Returns a new manager per call. The component lives in the activity's retained view
         * model, so separate managers still share it.
         */
        operator fun invoke(activity: ComponentActivity): ActivityComponentManager = ActivityComponentManager(activity)
    }
}
