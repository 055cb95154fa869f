package app.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import app.di.FragmentComponentImpl
import com.torrovel.languagetranslate.common.app.MyApplication

/** Makes the component of one injected fragment, once, and finds the activity behind a context. */
class ComponentContextUtils(private val fragment: Fragment) {
    /**
     * Volatile so the unlocked first read sees a fully built component.
     */
    @Volatile
    private var component: Any? = null

    fun generatedComponent(): Any {
        component?.let { return it }
        synchronized(this) {
            component?.let { return it }
            // Throws IllegalStateException before attach; nothing is stored, so a later call can
            // retry.
            checkNotNull(fragment.host) { "Hilt Fragments must be attached before creating the component." }
            return FragmentComponentImpl(MyApplication.getInstance().appComponent).also { component = it }
        }
    }

    companion object {
        /** The activity the context wraps, or the innermost base context when there is none. */
        @JvmStatic
        fun findActivity(context: Context?): Context? {
            var current = context
            // Stops at the first Activity; a context that is not a wrapper ends the walk as is.
            while (current is ContextWrapper && current !is Activity) current = current.baseContext
            return current
        }

        /**
         * Same walk as findActivity, as is baseContextOf below.
         */
        @JvmStatic
        fun unwrap(context: Context?): Context? = findActivity(context)

        @JvmStatic
        fun baseContextOf(context: Context?): Context? = findActivity(context)
    }
}
