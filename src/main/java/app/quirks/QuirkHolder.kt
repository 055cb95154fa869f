package app.quirks

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import app.camerainfo.CameraQuirkInfo

/** Keeps the JPEG metadata quirk of a camera, when the device has it. */
class QuirkHolder(info: CameraQuirkInfo?) {
    /**
     * Null when info is null or the camera lacks the quirk.
     */
    @JvmField
    val jpegQuirk: IncorrectJpegMetadataQuirk? = info?.get(IncorrectJpegMetadataQuirk::class.java)
}
