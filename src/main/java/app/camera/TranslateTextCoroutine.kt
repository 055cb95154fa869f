/*
 * translateText sends each line of each recognized block to the fragment's translateViewModel,
 * with the preferred source and target language codes and a TranslationResultCallback in mode 1.
 * When offline, it shows a no-internet toast instead. After starting every request it invokes the
 * ActionDispatcher once, before any result comes back. TranslateTextCoroutine wraps the call as a
 * suspend lambda using the current scope.
 */
package app.camera

import androidx.fragment.app.FragmentActivity
import overlay2.TextBoxGraphic
import app.translate.OnlineTranslateViewModel
import app.ui.actions.ActionDispatcher
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.Continuation
import utils.isInternetAvailable
import java.util.Locale

/**
 * Translates every recognized line with the online translation service;
 * '#' characters are replaced by spaces before sending.
 */
fun translateText(coroutineScope: CoroutineScope, result: List<Text.TextBlock>, activity: FragmentActivity, fragment: CameraFragment, textBoxGraphicListener: ActionDispatcher, textGraphicList: ArrayList<TextBoxGraphic>) {
    // Cancellation is checked only once, before any line is sent.
    coroutineScope.ensureActive()


    // Lines containing '#' are trimmed and each '#' becomes a space, so " A#B " gives "A B".
    result.forEachIndexed { blockIndex, textBlock ->


        textBlock.lines.forEachIndexed { elementIndex, elements ->


            val text3 =
                if (elements.text.contains('#')) elements.text.trim()
                    .replace("#", " ") else elements.text

            // Connectivity is checked per line, so when offline the toast is shown once for every
            // line.
            if (activity.isInternetAvailable()) {

                val livedata = fragment.translateViewModel
                // The text is trimmed, lowercased with Locale.ROOT and passed through
                // encodeSpecialChars before sending.
                livedata.translate(
                    fragment.encodeSpecialChars(text3.trim().lowercase(Locale.ROOT)),
                    fragment.getLanguagePrefs().getSourceLanguageCode(),
                    fragment.getLanguagePrefs().getTargetLanguageCode(),
                    TranslationResultCallback(
                        fragment, elements, textGraphicList, blockIndex, result,
                        elementIndex, textBlock, textBoxGraphicListener, 1
                    )
                )

            } else {
                fragment.showToast(fragment.getString(R.string.no_internet_connection))
            }
        }

    }
    // Runs right after the requests are started; the callbacks can invoke it again when the last
    // line arrives.
    textBoxGraphicListener()
}

/** The online translation of the recognized blocks as a coroutine block. */
class TranslateTextCoroutine(
    private val blocks: List<Text.TextBlock>,
    private val activity: FragmentActivity,
    private val fragment: CameraFragment,
    private val listener: ActionDispatcher,
    private val graphics: ArrayList<TextBoxGraphic>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = translateText(scope, blocks, activity, fragment, listener, graphics)
}
