/*
 * Declares a pool that takes bitmaps back through put and hands them out by two ints and a config.
 */
package app.bridge

import android.graphics.Bitmap

/** A pool of bitmaps to reuse. */
interface BitmapRecyclePool {
    fun put(arg: Bitmap)
    fun obtain(arg1: Int, arg2: Int, arg3: Bitmap.Config): Bitmap
    fun obtainDirty(arg1: Int, arg2: Int, arg3: Bitmap.Config): Bitmap
    fun setSizeMultiplier(arg: Float)
    fun clearMemory()
    fun trimMemory(arg: Int)
}
