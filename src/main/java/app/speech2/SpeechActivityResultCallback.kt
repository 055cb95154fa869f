/*
 * Receives two kinds of results for the translation fragment, chosen by mode. Any non-zero mode
 * handles a speech recognition activity result, and mode 0 handles the result map of a microphone
 * permission request.
 */
package app.speech2

import android.Manifest
import android.app.Activity
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.activities.main.MainActivity
import activityresult.ActivityLaunchResult
import activityresult.ActivityResultListener
import permissioncompat.PermissionHelper

internal class SpeechActivityResultCallback(
    private val fragment: TranslationFragment,
    private val mode: Int
) : ActivityResultListener {
    override fun onResult(params: Any) {
        when {
            mode != 0 -> {
                val result = params as ActivityLaunchResult
                // Only RESULT_OK with non-null data reaches handleSpeechResults; a cancelled
                // result or missing data falls through to onNoSpeechResult.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // The key equals RecognizerIntent.EXTRA_RESULTS, and the list is null if
                        // that extra is absent.
                        fragment.handleSpeechResults(data.getStringArrayListExtra("android.speech.extra.RESULTS"))
                        return
                    }
                }
                fragment.onNoSpeechResult()
            }
            else -> {
                // Unchecked cast of a map from permission name to whether it was granted.
                val isMicPermissionGranted = params as Map<String, Boolean>
                val activity = fragment.activity
                val mainActivity = activity as? MainActivity
                // Nothing happens when the fragment is detached or its activity is not a
                // MainActivity.
                mainActivity?.let {
                    // A missing RECORD_AUDIO entry counts as not granted.
                    if (isMicPermissionGranted[Manifest.permission.RECORD_AUDIO] == true) {
                        LanguageConfig.hasPremium = true
                        return
                    } else if (!PermissionHelper.isGranted(
                            it,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        // If the stored flag is true, the alternative access dialog is shown;
                        // otherwise the app settings open. Either way, the permission flag is then
                        // stored as false.
                        if (fragment.preferences.sharedPreferences.getBoolean(
                                "isMicroPhonePermissionPermanentDenied",
                                false
                            )
                        ) {
                            fragment.showAccessPermissionDialogAlt()
                        } else {
                            fragment.openAppSettings()
                        }
                        fragment.preferences.setPermissionFlag(false)
                        return
                    } else {
                        // This branch is reached when the map reports a denial but the permission
                        // check now passes. The flag is stored as true and the access dialog is
                        // shown.
                        fragment.preferences.setPermissionFlag(true)
                        fragment.showAccessPermissionDialogAlt()
                        return
                    }
                }
            }
        }
    }
}
