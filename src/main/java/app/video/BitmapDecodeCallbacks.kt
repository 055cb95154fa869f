package app.video

import android.graphics.Bitmap
import app.bridge.BitmapRecyclePool

/** Told when a decode has read the bounds and when it has produced the bitmap. */
interface BitmapDecodeCallbacks {
    fun onObtainBounds()
    /**
     * Called with the decoded bitmap in arg1 and the recycle pool in arg2.
     */
    fun onDecodeComplete(arg1: Bitmap, arg2: BitmapRecyclePool)
}
