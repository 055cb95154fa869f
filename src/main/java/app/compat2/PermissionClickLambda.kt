package app.compat2

import android.os.Build

/** The platform's SDK level, or null when the code runs outside Android. */
object PermissionClickLambda {
    /**
     * Read once when the object loads; any Throwable, errors included, gives null.
     */
    @JvmField
    val sdkVersion: Int? = try {
        Build.VERSION.SDK_INT
    } catch (e: Throwable) {
        null
    }
}
