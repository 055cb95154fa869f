package callbacks

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.prineria.loadCropImageCoroutine
import app.prineria.showRecognitionFailure
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Once the crop is saved, its text is recognized (kind 22); a failed save shows the failure. */
class SaveResultCallback(private val fragment: NewCropOcrFragment, private val kind: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // With no activity the fragment is detached, and the result is dropped, even a failure.
        val activity = fragment.activity ?: return
        if (uri == null) {
            showRecognitionFailure(fragment)
            return
        }
        // The image is loaded and recognized on IO, off the main thread.
        fragment.lifecycleScope.launch(Dispatchers.IO) { loadCropImageCoroutine(activity, uri, fragment) }
    }
}
