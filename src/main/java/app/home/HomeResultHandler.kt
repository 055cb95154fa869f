/*
 * Handles home-screen results in three roles. As an IntentSenderCallback, it wraps the given
 * IntentSender in a request and launches it through the fragment's activityResultLauncher. As an
 * ActivityResultCallback, it interprets the result according to the constructor's type: type 0
 * reads a permission map and shows one toast when any permission was granted, while any other type
 * reads an ActivityResult, restarting MainActivity on RESULT_OK and otherwise showing an update
 * dialog. As an OnFailureListener, it passes the exception message to fragment.showToast.
 */
package app.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.ActivityCompat
import callbacks.IntentSenderCallback
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.home.HomeFragment
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class HomeResultHandler(
    private val fragment: HomeFragment,
    private val type: Int
) :
    ActivityResultCallback<Any>, IntentSenderCallback, OnFailureListener {

    override fun onIntentSender(intentSender: IntentSender) {
        val request = IntentSenderRequest.Builder(intentSender).build()
        fragment.activityResultLauncher.launch(request)
    }

    /**
     * result is typed Any, so a type that doesn't match the actual result class fails at the cast
     * with ClassCastException.
     */
    override fun onActivityResult(result: Any) {
        when (type) {
            0 -> {
                // deniedCount turns true after the first granted entry, so at most one toast
                // appears; a map with two true entries gives one toast.
                var deniedCount = false
                (result as Map<*, *>).entries.forEach {
                    val isGranted = it.value as Boolean
                    if (isGranted){
                        if (!deniedCount){
                            // When the fragment is detached the toast is skipped, but deniedCount
                            // is still set.
                            fragment.activity?.let { activity ->
                                Toast.makeText(activity, fragment.getString(R.string.post_notifications_granted), Toast.LENGTH_SHORT).show()
                            }
                            deniedCount = true
                        }
                    }else{
                        ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(),Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK){
                    val intent = Intent(fragment.requireActivity(),MainActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK finishes the existing task before
                    // MainActivity starts, so the user lands on a fresh main screen.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    fragment.startActivity(intent)
                }else{
                    with(MaterialAlertDialogBuilder(fragment.requireContext())) {
                        setTitle(fragment.resources.getString(R.string.app_update))
                        setIcon(R.drawable.logo_app)
                        setMessage("Cool features and bug fixes are added in the new version. Update is required.")
                        setCancelable(false)
                        setPositiveButton("Ok") { dialog, _ ->
                            dialog.dismiss()
                        }
                        show()
                    }
                }
            }
        }
    }

    override fun onFailure(exception: Exception) {
         fragment.showToast("${exception.message}")
    }

}
