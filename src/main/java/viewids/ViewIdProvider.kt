package viewids

import android.view.View

/** Gives each div id its own view id, the same one every time. */
class ViewIdProvider {
    private val ids = HashMap<String, Int>()

    /**
     * Synchronized, so two threads asking for the same new id get one shared view id.
     */
    @Synchronized
    fun getViewId(id: String): Int = ids.getOrPut(id) { View.generateViewId() }
}
