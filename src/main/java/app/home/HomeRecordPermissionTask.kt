/*
 * Starts speech recognition for the home fragment once the permission flow reports success, but
 * only after checking again that RECORD_AUDIO is granted on the host activity.
 */
package app.home

import android.Manifest
import android.content.pm.PackageManager
import permissionlog.PermissionErrorLog
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.home.HomeFragment

class HomeRecordPermissionTask(val fragment: HomeFragment,val mode:Int) : PermissionErrorLog(){
    override fun onPermissionGranted() {
        when(mode){
            0->{
                // Precondition: the fragment must be attached to a MainActivity, or the cast
                // fails. If the permission is still denied, nothing happens.
                if ((fragment.activity as MainActivity).checkSelfPermission(
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) HomeFragment.startSpeechRecognition(fragment)

            }
            else->{
                if ((fragment.activity as MainActivity).checkSelfPermission(
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) HomeFragment.startSpeechRecognition(fragment)
            }
        }
    }

}
