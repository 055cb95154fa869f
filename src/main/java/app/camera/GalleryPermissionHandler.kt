package app.camera

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import permissionlog.PermissionErrorLog

/** Once the picture permission is granted (0: media images, 1: storage), opens the picture picker. */
class GalleryPermissionHandler(private val fragment: CameraFragment, private val kind: Int) : PermissionErrorLog() {
    override fun onPermissionGranted() {
        // Both kinds open the same images-only picker; kind only records which permission was
        // asked.
        fragment.galleryLauncher.launch(
            PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
        )
    }
}
