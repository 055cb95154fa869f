package cropresult

import androidx.navigation.fragment.NavHostFragment
import app.imaging.LoadCallback
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment

/** The picture of the crop screen loaded; when it cannot be read, the screen closes. */
class CropResultCallback(private val fragment: CropOcrFragment) : LoadCallback {
    override fun onSuccess() = Unit

    override fun onError(arg: Exception) {
        // A detached fragment gets no toast and no navigation, since both need it attached.
        if (!fragment.isAdded) return
        fragment.showToast(fragment.getString(R.string.failed_to_load_image))
        // The screen closes, since it can't work without its picture.
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
