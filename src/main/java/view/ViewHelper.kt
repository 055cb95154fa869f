package view

import android.view.View
import java.util.WeakHashMap

/** Per-view helpers kept while the views are alive. */
object ViewHelper {
    /**
     * Keys are weak, so an entry goes when its view is collected. A value that references its own
     * view keeps that entry alive.
     */
    @JvmField
    val viewMap = WeakHashMap<View, Any>()
}
