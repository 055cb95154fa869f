package actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * A tap on the permission guide's animation opens the setting it shows: kind 0 the accessibility
 * services, kind 1 the "display over other apps" permission of this app.
 */
class AdLayoutType(private val activity: Activity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind other than 0 opens the overlay permission; the package URI opens this app's
        // page.
        val intent = if (kind == 0) Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        else Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        activity.startActivity(intent)
        // Always returns Unit, whether or not a settings screen handled the intent.
        return Unit
    }
}
