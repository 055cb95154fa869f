package device

import androidx.camera.core.impl.Quirks

/** The camera2 device quirks of this device. */
object DeviceQuirkRegistry {
    /**
     * Read afresh on every access rather than cached here.
     */
    @JvmStatic
    val quirks: Quirks
        get() = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll()
}
