package app.prineria

import android.view.View
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment

/** Hides the translation overlay and says the text could not be read. */
fun showRecognitionFailure(fragment: NewCropOcrFragment) {
    // With a null binding the views are left as they are, and only the message is shown.
    fragment.binding?.let { binding ->
        binding.progressBar.visibility = View.GONE
        binding.translateView.visibility = View.GONE
    }
    // getString needs an attached context and throws otherwise, hence the isAdded check.
    if (fragment.isAdded) fragment.showToast(fragment.getString(R.string.could_not_recognize_image))
}
