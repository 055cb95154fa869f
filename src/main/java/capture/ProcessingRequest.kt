package capture

import android.graphics.Matrix
import android.graphics.Rect

/** One capture request on its way through the processing pipeline. */
class ProcessingRequest(
    @JvmField val requestId: Int,
    @JvmField val rotationDegrees: Int,
    @JvmField val cropRect: Rect,
    @JvmField val sensorToBufferTransform: Matrix,
)
