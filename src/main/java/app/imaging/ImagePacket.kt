package app.imaging

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import app.camera.CaptureMetadata
import app.common.Exif

/** A processed image with the metadata that goes with it. */
class ImagePacket(
    @JvmField val data: Any?,
    @JvmField val exif: Exif?,
    @JvmField val format: Int,
    @JvmField val size: Size,
    @JvmField val cropRect: Rect,
    @JvmField val rotationDegrees: Int,
    @JvmField val transform: Matrix,
    @JvmField val metadata: CaptureMetadata?,
)
