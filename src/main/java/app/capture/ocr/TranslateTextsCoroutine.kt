package app.capture.ocr

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import utils.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import overlay2.TextBoxGraphic

/**
 * Looks up a translation for each recognized line through the web translate page and collects one
 * overlay box per translated line.
 */
suspend fun CoroutineScope.translateTexts(
    textBlocks: List<o9.d_2>,
    fragment: CaptureFragment,
    activityUtils: FragmentActivity?,
    arrayList: ArrayList<TextBoxGraphic>,
    listener: () -> Unit,
) {
    // Throws CancellationException if the scope is already cancelled before any line is processed.
    ensureActive()
    for ((blockIndex, block) in textBlocks.withIndex()) {
        for ((lineIndex, line) in block.i().withIndex()) {
            val text = line.h()
            // The formatted text is placed into the query string exactly as returned.
            val dynamicLangCode = fragment.formatSourceText(
                text
            )
            // The network check runs for every line, so when offline the message is shown once per
            // line.
            if (ActivityUtils.isNetworkAvailable(activityUtils)) {
                try {
                    val dynamicSourceStatic = fragment.languageViewModel.sourceLanguageCode()
                    val staticTargetLang = fragment.languageViewModel.targetLanguageCode()
                    val urlString =
                        "https://translate.google.com/m?hl=en&sl=$dynamicSourceStatic&tl=$staticTargetLang&ie=UTF-8&prev=_m&q=$dynamicLangCode"
                    val doc = B.d_2.k(urlString).a()
                    // collect every element of the page carrying the "result-container" class
                    Hd.h_2.x("result-container")
                    val evaluator = Ld.e_2("result-container", 2, false)
                    val result = Kd.D_2()
                    j7.b_2.B(D.O_2(evaluator, doc, result, 6), doc)
                    // Only the first matching element is used as the translation.
                    if (result.isNotEmpty()) {
                        val translatedResult = result[0].N()
                        val dynamicTargetLang = fragment.formatTranslatedText(
                            translatedResult
                        )
                        arrayList.add(
                            TextBoxGraphic(
                                binding = fragment.binding?.overlay,
                                text = line,
                                translatedText = dynamicTargetLang
                            )
                        )
                        // The overlay is redrawn only when the final line of the final block is
                        // translated. If that line fails, the collected boxes are never drawn.
                        if (blockIndex == textBlocks.size - 1 && lineIndex == block.i().size - 1) {
                            fragment.binding?.overlay?.clear()
                            fragment.binding?.overlay?.addGraphics(arrayList)
                            listener()
                        }
                    } else {
                        val failMsg = fragment.getString(R.string.no_text_found)
                        fragment.showMessage(failMsg)
                    }
                } catch (e: Exception) {

                }
            } else {
                val noNetwork = fragment.getString(R.string.no_internet_connection)
                fragment.showMessage(noNetwork)
            }
        }
    }
    // Runs after the loop in every case. When the last line succeeds, the listener has therefore
    // already been called once.
    listener()
}
