/*
 * Handles two kinds of activity result for NewFloatingActivity, chosen by kind. Kind 0 takes
 * speech recognizer output and puts the top match into the query field. Other kinds read a
 * permission result map for RECORD_AUDIO. On denial, they use the rationale flag and a stored
 * preference to choose between opening the app's system settings and showing the activity's
 * permission dialog, and then they update that preference.
 */
package app.floating

import com.torrovel.languagetranslate.R
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import app.language3.LanguageConfig

class SpeechPermissionCallback(
    val activity: NewFloatingActivity,
    val kind: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        val activityResult = result
        when (kind) {
            0 -> {
                val activityResult = activityResult as ActivityResult
                val i = NewFloatingActivity.SUPPRESS_DEFAULT_FLAG
                // -1 is Activity.RESULT_OK; a cancelled or failed recognition does nothing.
                if (activityResult.resultCode != -1) {
                } else {
                    val data = activityResult.data
                    if (data != null) {
                        // This key is RecognizerIntent.EXTRA_RESULTS, whose entries are ordered
                        // with the best match first.
                        val list = data.getStringArrayListExtra("android.speech.extra.RESULTS")
                        if (list == null || list.isEmpty()) {
                            val c = activity
                            Toast.makeText(c, c.getString(R.string.no_result_found), 0).show()
                        } else {
                            // Each '#' in the top match becomes a space; for example, "a#b"
                            // becomes "a b".
                            val str: String = if (list[0].contains('#')) {
                                list[0].replace("#", " ", false)
                            } else {
                                list[0]
                            }
                            val b = activity.binding
                            if (b != null) {
                                b.queryField.setText(str)
                            }
                        }
                    }
                }
            }
            else -> {
                // The map goes from permission name to a granted flag. A missing key counts as
                // denied, because only true passes the check.
                val result = activityResult as Map<String, Boolean>
                val i = NewFloatingActivity.SUPPRESS_DEFAULT_FLAG
                if (result["android.permission.RECORD_AUDIO"] == true) {
                    LanguageConfig.hasPremium = true
                } else {
                    val c = activity
                    // The rationale check returns false both before the first request and after a
                    // permanent denial, so the stored flag decides. If the flag is false, the app
                    // settings screen opens; if it is true, the dialog is shown. The flag is then
                    // cleared.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(c, "android.permission.RECORD_AUDIO")) {
                        if (!c.prefs.preferences.getBoolean("isMicroPhonePermissionPermanentDenied", false)) {
                            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            val packageName = c.getPackageName()
                            intent.setData(Uri.fromParts("package", packageName, null))
                            c.startActivity(intent)
                        } else {
                            c.showPermissionDialog()
                        }
                        c.prefs.setMicroPhonePermissionPermanentDenied(false)
                    } else {
                        // After a denial with rationale, the flag is set, so the next denial
                        // without rationale shows the dialog instead of opening settings.
                        c.prefs.setMicroPhonePermissionPermanentDenied(true)
                        c.showPermissionDialog()
                    }
                }
            }
        }
    }
}
