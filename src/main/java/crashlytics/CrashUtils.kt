/*
 * Crash helpers: closing a stream without throwing, and looking up a resource id by name.
 */
package crashlytics

import android.content.Context
import android.util.Log
import java.io.Closeable
import java.io.IOException

object CrashUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // Only IOException is caught and logged, so other exceptions still propagate.
            Log.e("FirebaseCrashlytics", message, e)
        }
    }

    /**
     * Returns 0 when no such resource exists.
     */
    @JvmStatic
    fun getResourceId(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
