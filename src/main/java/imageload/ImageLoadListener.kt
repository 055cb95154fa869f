/*
 * Turns a cropped image into translated lines: ML Kit recognizes its text blocks, each block
 * becomes one line, and the lines go to the translate view model as one encoded string. The result
 * or any failure comes back to the crop fragment, which closes its loading dialog and then shows a
 * toast or applies the translation.
 */
package imageload

import android.net.Uri
import app.language3.LanguageConfig
import app.model2.CountryModel
import capture.decodeSpecialChars
import capture.encodeSpecialChars
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment

/**
 * Reads the text of the saved crop (kind 10) and translates its lines in one request, joined by
 * "<@@>", which the crop screen splits again.
 */
class ImageLoadListener(private val fragment: CropOcrFragment, private val kind: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        val context = fragment.context
        // A missing URI or a fragment with no context ends in the load-failure toast.
        if (uri == null || context == null) {
            fail(R.string.failed_to_load_image)
            return
        }
        // Reading the file can throw, for example for a crop that is gone; that also counts as a
        // load failure.
        val image = try {
            InputImage.fromFilePath(context, uri)
        } catch (e: Exception) {
            fail(R.string.failed_to_load_image)
            return
        }
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image)
            .addOnSuccessListener { text ->
                val lines = text.textBlocks.map { it.text.replace("\n", " ").trim() }.filter { it.isNotEmpty() }
                // Line breaks inside a block become spaces, so each block is one line; if every
                // block is blank after trimming, no text was found.
                if (lines.isEmpty()) {
                    fail(R.string.no_text_found)
                    return@addOnSuccessListener
                }
                // Both lists are cleared first, so results of an earlier crop don't mix with these
                // lines.
                fragment.ocrViewModel.pendingTexts.clear()
                fragment.ocrViewModel.translatedTexts.clear()
                fragment.ocrViewModel.pendingTexts.addAll(lines)
                val languages = LanguageConfig.extendedLanguages
                val source = (languages[fragment.selection.fromIndex] as CountryModel).id
                val target = (languages[fragment.selection.toIndex] as CountryModel).id
                // For example, the lines Hi and Bye are sent as one request for Hi<@@>Bye, after
                // special characters are encoded.
                fragment.translateViewModel.translate(encodeSpecialChars(lines.joinToString("<@@>")), source, target) { result ->
                    fragment.view?.post {
                        // The callback runs posted to the fragment's view; if the view is gone,
                        // nothing is posted and nothing runs.
                        fragment.loadingDialog?.dismiss()
                        // Null and both fixed message strings all count as failure.
                        if (result == null || result == "Translation Failed" || result == "connect to the internet and try again") {
                            if (fragment.isAdded) fragment.showToast(fragment.getString(R.string.translation_failed))
                        } else {
                            fragment.applyTranslationResult(decodeSpecialChars(result))
                        }
                    }
                }
            }
            .addOnFailureListener { fail(R.string.no_text_found) }
    }

    /**
     * Shared failure path: it always closes the loading dialog, but shows the toast only while the
     * fragment is attached, since getString needs an attached fragment.
     */
    private fun fail(message: Int) {
        fragment.loadingDialog?.dismiss()
        if (fragment.isAdded) fragment.showToast(fragment.getString(message))
    }
}
