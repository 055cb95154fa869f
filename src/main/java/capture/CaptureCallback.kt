package capture

import android.graphics.Rect
import android.hardware.camera2.TotalCaptureResult

/** Follows the zoom of a camera: the range it supports, and each completed capture. */
interface CaptureCallback {
    /**
     * Called after each capture completes, with its full result.
     */
    fun onCaptureCompleted(result: TotalCaptureResult)

    fun getMinZoom(): Float

    fun getMaxZoom(): Float

    fun getActiveArraySize(): Rect
}
