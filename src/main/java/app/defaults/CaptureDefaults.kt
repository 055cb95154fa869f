package app.defaults

import android.hardware.camera2.CaptureResult
import androidx.camera.core.impl.CameraCaptureMetaData
import app.camera.CaptureMetadata
import app.imaging.ExifBuilder

object CaptureDefaults {
    /** Writes the flash state the capture result reports, if there is one. */
    @JvmStatic
    fun populateExif(metadata: CaptureMetadata, builder: ExifBuilder) {
        // With no capture result, or no flash state in it, the builder is left untouched and NONE
        // is not written.
        val state = metadata.captureResult()?.get(CaptureResult.FLASH_STATE) ?: return
        // Every state other than FIRED is written as NONE.
        builder.setFlashState(if (state == CaptureResult.FLASH_STATE_FIRED) CameraCaptureMetaData.FlashState.FIRED else CameraCaptureMetaData.FlashState.NONE)
    }
}
