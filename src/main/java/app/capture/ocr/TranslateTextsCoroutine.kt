/*
 * Translates recognized text one line at a time, in block order, by fetching a mobile translate
 * page with Jsoup and reading the first result-container element. Each translated line becomes a
 * TextBoxGraphic appended to the shared list. The overlay is refilled from that list when the last
 * line of the last block is handled. The listener runs after the loops and also earlier, when that
 * last line translates successfully. TranslateTextsCoroutine wraps the function as a suspend
 * lambda that receives the scope.
 */
package app.capture.ocr

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import utils.ActivityUtils
import com.google.mlkit.vision.text.Text
import extensions.showMessage
import android.util.Log
import org.jsoup.Jsoup
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import overlay2.TextBoxGraphic

/**
 * arrayList is appended to and never cleared, so any graphics already in it are redrawn together
 * with the new ones.
 */
suspend fun CoroutineScope.translateTexts(
    textBlocks: List<Text.TextBlock>,
    fragment: CaptureFragment,
    activityUtils: FragmentActivity?,
    arrayList: ArrayList<TextBoxGraphic>,
    listener: () -> Unit,
) {
    // Stops at once if the scope is already cancelled, before any request is sent.
    ensureActive()
    for ((blockIndex, block) in textBlocks.withIndex()) {
        for ((lineIndex, line) in block.lines.withIndex()) {
            val text = line.text
            // The result of formatSourceText, not the raw line text, is what goes into the q
            // parameter.
            val dynamicLangCode = fragment.formatSourceText(
                text
            )
            // Availability is checked per line, so a lost connection shows the no-internet message
            // once for every remaining line.
            if (ActivityUtils.isNetworkAvailable(activityUtils)) {
                try {
                    val dynamicSourceStatic = fragment.getAppPreferences().getNewInputLanguage()
                    val staticTargetLang = fragment.getAppPreferences().getNewOutputLanguage()
                    // sl and tl take the stored input and output languages.
                    val urlString =
                        "${app.translate.OnlineTranslateViewModel.baseUrl}/m?hl=en&sl=$dynamicSourceStatic&tl=$staticTargetLang&ie=UTF-8&prev=_m&q=$dynamicLangCode"
                    val doc = Jsoup.connect(urlString).get()
                    // collect every element of the page carrying the "result-container" class
                    val result = doc.getElementsByClass("result-container")
                    if (result.isNotEmpty()) {
                        // Only the text of the first matching element is used.
                        val translatedResult = result[0].text()
                        val dynamicTargetLang = fragment.formatTranslatedText(
                            translatedResult
                        )
                        // binding is asserted non-null here; if it is null, the
                        // NullPointerException is logged by the generic catch below and the line
                        // is skipped.
                        arrayList.add(
                            TextBoxGraphic(
                                fragment.binding!!.graphicOverlay,
                                line,
                                dynamicTargetLang
                            )
                        )
                        // The overlay is redrawn only when the final line of the final block is
                        // translated. If that line fails, the collected boxes are drawn in the catch.
                        if (blockIndex == textBlocks.size - 1 && lineIndex == block.lines.size - 1) {
                            fragment.binding?.graphicOverlay?.clearOverlays()
                            fragment.binding?.graphicOverlay?.addOverlays(arrayList)
                            listener()
                        }
                    } else {
                        // An empty result shows this message and adds no graphic; if it happens on
                        // the last line, the overlay is not refreshed during the loop.
                        val failMsg = fragment.getString(R.string.no_text_found)
                        fragment.showMessage(failMsg)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the generic catch below does not swallow it.
                    throw e
                } catch (e: Exception) {
                    Log.e("translateTexts", "Line translation failed", e)
                    if (blockIndex == textBlocks.size - 1 && lineIndex == block.lines.size - 1) {
                        fragment.binding?.graphicOverlay?.clearOverlays()
                        fragment.binding?.graphicOverlay?.addOverlays(arrayList)
                    }
                }
            } else {
                // Without a network, nothing is drawn for this line.
                val noNetwork = fragment.getString(R.string.no_internet_connection)
                fragment.showMessage(noNetwork)
            }
        }
    }
    // Runs once after all lines, whatever their outcome, including when textBlocks is empty.
    listener()
}

/** The translation of the capture screen's recognized lines as a coroutine block. */
class TranslateTextsCoroutine(
    private val textBlocks: List<Text.TextBlock>,
    private val fragment: CaptureFragment,
    private val activity: FragmentActivity?,
    private val graphics: ArrayList<TextBoxGraphic>,
    private val listener: () -> Unit,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke runs translateTexts with the stored arguments as an extension on the scope it
     * receives.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.translateTexts(textBlocks, fragment, activity, graphics, listener)
}
