/*
 * Decodes the image at the given URI and runs ML Kit Latin text recognition when the image is
 * within the size limits. The recognition task reports back later through CommitContentListener.
 * On success, a kind 1 listener passes the text to a PhraseClickListener built from the fragment,
 * activity and URI. On failure, a kind 2 listener wrapping the fragment is used. Oversized images,
 * and any exception thrown before the task starts, show a message on the main dispatcher.
 */
package app.prineria

import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.compat4.CommitContentListener
import app.ui.actions.PhraseClickListener
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCropImageCoroutine(
    activity: FragmentActivity,
    uri: Uri,
    fragment: NewCropOcrFragment
) {
    try {
        // ImageDecoder is used on API 28 and above, and MediaStore.getBitmap on older versions.
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val src = ImageDecoder.createSource(activity.contentResolver, uri)
            ImageDecoder.decodeBitmap(src)
        } else {
            MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
        }

        // Both bounds are strict: a 4999 by 5999 image passes, while a width of 5000 is rejected.
        // The decoded bitmap is used only for this check, because InputImage reads the URI again.
        if (bitmap.height < 6000 && bitmap.width < 5000) {
            val inputImage = InputImage.fromFilePath(activity, uri)

            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            val result = recognizer.process(inputImage)

            // The listeners run when the task completes, after this function has returned, so the
            // coroutine does not wait for recognition.
            result.addOnSuccessListener(
                CommitContentListener(
                    PhraseClickListener(
                        fragment,
                        activity,
                        uri
                    ),
                    1
                )
            )
                .addOnFailureListener(CommitContentListener(fragment, 2))
        } else {
            withContext(Dispatchers.Main) {
                showMessageCoroutine(fragment, activity)
            }
        }
    } catch (e: Exception) {
        // Decode or setup errors are caught here, whereas recognition errors go to the failure
        // listener instead.
        withContext(Dispatchers.Main) {
            showRecognitionFailure(fragment)
        }
    }
}
