package lambdas

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.CheckBox
import app.permissions.FloatingPermissionRunnable
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.permissions.PermissionsFragment

/**
 * The accessibility dialog's "allow" (kind 8): with the box ticked it opens the accessibility
 * settings, shows the hint animation over them and closes the dialog; unticked, the box pulses.
 */
class DialogActionLambda(
    private val checkBox: CheckBox,
    private val activity: Activity,
    private val fragment: PermissionsFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // When unticked, only the box pulses and the dialog stays open.
        if (!checkBox.isChecked) {
            PermissionsFragment.pulseView(checkBox)
            return
        }
        // Any exception from launching or posting is caught, so the dialog still closes below.
        try {
            checkBox.isChecked = false
            fragment.permissionLauncher.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            // Devices with more memory show the hint sooner.
            if (MainActivity.totalMemoryMb > 3000) {
                Handler(Looper.getMainLooper()).postDelayed(FloatingPermissionRunnable(fragment, 0), 800L)
            } else {
                Handler(Looper.getMainLooper()).postDelayed(FloatingPermissionRunnable(fragment, 1), 2000L)
            }
        } catch (e: Exception) {
            // A failure is only logged. The hint may then never show.
            e.printStackTrace()
        }
        fragment.pendingDialog?.dismiss()
    }
}
