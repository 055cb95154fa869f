/*
 * Declares what one capture reports: timestamp, raw CaptureResult if any, focus and exposure
 * states, and Exif filling.
 */
package app.camera

import android.hardware.camera2.CaptureResult
import app.imaging.ExifBuilder

/** What the camera reported about one capture. */
interface CaptureMetadata {
    fun populateExif(builder: ExifBuilder)

    fun getTimestamp(): Long

    fun captureResult(): CaptureResult?

    fun focusMode(): FocusMode

    fun focusState(): FocusState

    fun exposureState(): ExposureState
}
