package app.common

import androidx.camera.core.impl.Quirks
import app.components.DependencyContainer

/** The components registered by type. */
class ComponentRegistry(private val components: Map<Class<*>, Any?>) : DependencyContainer {
    /**
     * Null both when the type is unregistered and when it was registered with null.
     */
    override fun lookup(type: Class<*>): Any? = components[type]

    companion object {
        /** The camera2 device quirks of this device. */
        @JvmStatic
        val instance: Quirks
            get() = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll()
    }
}
