package app.camera

import app.speech2.TranslationFragment
import overlay2.TextBoxGraphic
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.google.mlkit.vision.text.Text

/**
 * Turns a translated line into an overlay graphic and draws all collected graphics
 * once the last line of the last block has been translated, and again once every line has.
 * [pickedIndex] 0: camera screen, 1: camera screen with online translation, else: capture screen.
 */
class TranslationResultCallback(val translatedContent: TranslationFragment, val recognizerResultId: Text.Line, val scanState: ArrayList<TextBoxGraphic>, val selectedPageIndex: Int, val columnIndex: List<Text.TextBlock>, val translatedCount: Int, val rowIndices: Text.TextBlock, val textBoxGraphic: () -> Any?, val pickedIndex: Int) : (String?) -> Unit {
    /**
     * Graphics accumulate in the shared list; the overlay is redrawn for the final line of the
     * final block and once all lines are in.
     */
    override fun invoke(input: String?) {
        when (pickedIndex) {
            0 -> {
                val cameraFragment = (translatedContent as CameraFragment)
                val textBoxGraphic = TextBoxGraphic(
                    cameraFragment.binding.graphicOverlay, recognizerResultId, input!!
                )
                scanState.add(textBoxGraphic)
                // Drawing happens for the last line by index (e.g. with 3 blocks and the last
                // holding 4 lines, block 2, line 3), and again once every line's graphic is in, as
                // lines translated in parallel can finish in any order.
                if (selectedPageIndex == columnIndex.size - 1 && translatedCount == rowIndices.lines.size - 1 || allLinesArrived()) {
                    cameraFragment.binding.graphicOverlay.clearOverlays()
                    cameraFragment.binding.graphicOverlay.addOverlays(scanState)
                    this.textBoxGraphic()
                }
            }

            1 -> {
                // These two strings mark failures and are compared exactly; both show the same
                // failure message.
                if (input == "Translation Failed") {
                    (translatedContent as CameraFragment).apply {
                        if (isAdded && !isDetached) showToast(getString(R.string.translation_failed))
                        if (selectedPageIndex == columnIndex.size - 1 && translatedCount == rowIndices.lines.size - 1) {
                            binding.graphicOverlay.clearOverlays()
                            binding.graphicOverlay.addOverlays(scanState)
                            this@TranslationResultCallback.textBoxGraphic()
                        }
                    }
                } else if (input == "connect to the internet and try again") {
                    (translatedContent as CameraFragment).apply {
                        // The no-connection case shows its message only while the fragment is
                        // attached.
                        if (isAdded && !isDetached) {
                            val string =
                                getString(R.string.translation_failed)
                            showToast(string)
                            if (selectedPageIndex == columnIndex.size - 1 && translatedCount == rowIndices.lines.size - 1) {
                                binding.graphicOverlay.clearOverlays()
                                binding.graphicOverlay.addOverlays(scanState)
                                this@TranslationResultCallback.textBoxGraphic()
                            }
                        }
                    }
                } else {
                    val b = (translatedContent as CameraFragment)
                    val textBoxGraphic = TextBoxGraphic(
                        b.binding.graphicOverlay, recognizerResultId, input.orEmpty()
                    )
                    scanState.add(textBoxGraphic)
                    if (selectedPageIndex == columnIndex.size - 1 && translatedCount == rowIndices.lines.size - 1 || allLinesArrived()) {
                        b.binding.graphicOverlay.clearOverlays()
                        b.binding.graphicOverlay.addOverlays(scanState)
                        this.textBoxGraphic()
                    }
                }
            }

            else -> {
                // On the capture screen a null translation throws; a missing binding skips drawing
                // silently.
                val offlineTranslatedText = input!!
                val captureFragment = translatedContent as CaptureFragment
                val overlay = captureFragment.binding?.graphicOverlay ?: return
                val translatedEntity =
                    TextBoxGraphic(
                        overlay,
                        recognizerResultId,
                        offlineTranslatedText
                    )
                scanState.add(translatedEntity)
                if (selectedPageIndex == columnIndex.size - 1 && translatedCount == rowIndices.lines.size - 1 || allLinesArrived()) {
                    captureFragment.binding?.graphicOverlay?.clearOverlays()
                    captureFragment.binding?.graphicOverlay?.addOverlays(scanState)
                    textBoxGraphic()
                }
            }

        }
    }

    /** Every recognized line of the frame has its graphic in the shared list. */
    private fun allLinesArrived() = scanState.size == columnIndex.sumOf { it.lines.size }


}
