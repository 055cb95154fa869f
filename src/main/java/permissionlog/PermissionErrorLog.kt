package permissionlog

import android.content.Context
import android.graphics.Color
import android.widget.Toast

/** What a permission request reports: granted (the caller's step runs), or denied (a short notice). */
abstract class PermissionErrorLog {
    abstract fun onPermissionGranted()

    /**
     * By default the same short toast is shown, whatever was denied.
     */
    open fun onPermissionDenied(context: Context, deniedPermissions: List<String>) {
        Toast.makeText(context, "Permission denied.", Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Color.parseColor throws IllegalArgumentException for a colour string it does not know.
         */
        @JvmStatic
        fun parseColor(value: String): Int = Color.parseColor(value)
    }
}
