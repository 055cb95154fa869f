package view.children

import android.view.View
import java.util.WeakHashMap

/** Per-view state kept for views while they are alive. */
object ViewStateRegistry {
    /**
     * Keys are weak, so an entry goes when its view is collected. A value that references its own
     * view keeps that entry alive.
     */
    @JvmField
    val registry = WeakHashMap<View, Any>()
}
