package app.output

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import app.camera.CaptureMetadata
import app.common.ImagePacket
import app.imaging.ExifInfo

/** A captured image ready for saving, with its crop, rotation and sensor transform. */
class ProcessedImage(
    @JvmField val image: ImagePacket.Frame,
    @JvmField val exif: ExifInfo?,
    @JvmField val format: Int,
    @JvmField val size: Size,
    @JvmField val cropRect: Rect,
    @JvmField val rotationDegrees: Int,
    @JvmField val sensorToBufferTransform: Matrix,
    @JvmField val metadata: CaptureMetadata,
)
