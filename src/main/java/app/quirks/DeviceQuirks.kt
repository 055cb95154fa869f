/*
 * Exposes camera-core's list of device quirks and looks up a single quirk by class.
 */
package app.quirks

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks

/** The camera-core device quirks of this device. */
object DeviceQuirks {
    /**
     * Fetched again on every read.
     */
    @JvmStatic
    val instance: Quirks
        get() = androidx.camera.core.internal.compat.quirk.DeviceQuirks.getAll()

    @JvmStatic
    val registry: DeviceQuirks
        get() = this

    /**
     * Null when this device has no quirk of that class.
     */
    fun <T : Quirk> find(quirkClass: Class<T>): T? = instance.get(quirkClass)
}
