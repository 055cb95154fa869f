package app.components

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

/** The context an injected fragment hands its views, so views inflated by it find the fragment. */
class ComponentContextWrapper(base: Context?, @JvmField val fragment: Fragment) : ContextWrapper(base) {
    constructor(inflater: LayoutInflater, fragment: Fragment) : this(inflater.context, fragment)

    private var inflater: LayoutInflater? = null

    override fun getSystemService(name: String): Any? {
        // Every other service comes unchanged from the base context.
        if (LAYOUT_INFLATER_SERVICE != name) return baseContext.getSystemService(name)
        // The inflater is cloned into this wrapper so inflated views get it as their context; it
        // is made once and reused.
        return inflater ?: LayoutInflater.from(baseContext).cloneInContext(this).also { inflater = it }
    }
}
