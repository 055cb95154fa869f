/*
 * Reads a view's transition name through ViewCompat; the result may be null.
 */
package view.children

import android.view.View
import androidx.core.view.ViewCompat

object ViewCompatHelper {
    @JvmStatic
    fun getTransitionName(view: View): String? = ViewCompat.getTransitionName(view)
}
