package androidx.fragment.app

import android.view.View

/** Transition helper: sets the visibility of a list of views. */
object l0_2 {
    /**
     * Changes the views in place; an empty list does nothing.
     */
    @JvmStatic
    fun a(views: ArrayList<View>, visibility: Int) = views.forEach { it.visibility = visibility }
}
