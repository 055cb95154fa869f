package app.lifecycle

import androidx.fragment.app.G_2

/** Waits for an activity's first frame before hardware bitmaps are used. */
interface FrameWaitHook {
    fun register(arg: G_2)
}
