package io.appmetrica.analytics.location.impl

import android.location.Location
import android.location.LocationManager

/** AppMetrica internal (minified name): reads a location from the location manager. */
class u_2(private val provider: String) {
    /**
     * A SecurityException (location permission not granted) gives null, like a missing fix. Other
     * exceptions propagate.
     */
    companion object {
        /** The last known location of the provider, or null (no permission, no fix). */
        @JvmStatic
        fun a(source: u_2, manager: LocationManager): Location? =
            try { manager.getLastKnownLocation(source.provider) } catch (e: SecurityException) { null }
    }
}
