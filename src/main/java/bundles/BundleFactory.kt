/*
 * Static helpers for Java callers: bundles holding one string, joining strings, and setting a
 * view's visibility.
 */
package bundles

import android.os.Bundle
import android.view.View

object BundleFactory {
    @JvmStatic
    fun create(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun createBundle(key: String, value: String): Bundle = create(key, value)

    /**
     * Joins with no separator, and a null part becomes "null". For example, concat("a", null)
     * gives "anull".
     */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it.toString() }

    @JvmStatic
    fun setLinearLayoutCompatVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) {
        target.visibility = visibility
    }
}
