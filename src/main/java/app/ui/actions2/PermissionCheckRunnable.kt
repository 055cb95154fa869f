package app.ui.actions2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.permissions.NewPermissionsFragment

/**
 * Watches for the permission the user went to the system settings for: kinds 0 and 1 the
 * accessibility service, 2 and 3 drawing over other apps (even kinds check every 800 ms, odd every
 * 2000 ms). Once it is granted the app comes back to the front; until then the check runs again,
 * as long as the permissions screen is still attached.
 */
class PermissionCheckRunnable(private val fragment: NewPermissionsFragment, private val kind: Int) : Runnable {
    override fun run() {
        val activity = fragment.activity ?: return
        val granted = if (kind < 2) TranslationFragment.isAccessibilityServiceEnabled(activity)
        else Settings.canDrawOverlays(activity.applicationContext)
        if (granted) {
            activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        } else if (fragment.isAdded) {
            Handler(Looper.getMainLooper()).postDelayed(this, if (kind % 2 == 0) 800L else 2000L)
        }
    }
}
