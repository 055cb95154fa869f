/*
 * Static entry points: a child-view lookup that hands its arguments to the AndroidX ViewBindings
 * helper in that helper's order, and two network checks forwarded unchanged to NetworkUtils.
 */
package viewbinding

import android.content.Context
import android.view.View
import network.NetworkUtils

object ViewBindings {
    /** The view with [id] in [rootView]'s tree, or null. */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun isInternetAvailable(context: Context?): Boolean = NetworkUtils.isInternetAvailable(context)
}
