package app.profile

import java.io.Serializable

/** Hears the outcome of installing the app's baseline profile. */
interface InstallDiagnostics {
    /**
     * extras may be null; resultCode says how the install ended.
     */
    fun onResultCode(resultCode: Int, extras: Serializable?)

    fun onDiagnosticCompressed()
}
