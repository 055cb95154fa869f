package app.camera

import ads4.AdCompletionListener
import app.language3.LanguageConfig
import overlay2.TextBoxGraphic
import app.ui.actions.ActionDispatcher
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.mlkit.vision.text.Text

/**
 * Translates every recognized line on the device with ML Kit, using the languages
 * selected in the preferences (source falls back to English when unset).
 */
fun translateAll(currentBlock: List<Text.TextBlock>, selectedLanguage: CameraFragment, text: ArrayList<TextBoxGraphic>, textBoxGraphicListener: ActionDispatcher) {
    // One translator client is created per block with the same options.
    currentBlock.forEachIndexed { blockIndex, textBlock ->

        val conditions =
            (LanguageConfig.languageList)[selectedLanguage.preferences.sourceIndex]

        // An empty source id falls back to English.
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(if (conditions.id == "") "en" else conditions.id)
            .setTargetLanguage((LanguageConfig.languageList)[selectedLanguage.preferences.targetIndex].id)
            .build()

        val translationClient = Translation.getClient(options)

        // Translations complete asynchronously and in any order; failures add no callback, so
        // drawing may never happen.
        textBlock.lines.forEachIndexed { elementIndex, elements ->
            translationClient.translate(
                elements.text
            ).addOnSuccessListener(AdCompletionListener(
                TranslationResultCallback(selectedLanguage, elements, text, blockIndex, currentBlock, elementIndex, textBlock, textBoxGraphicListener, 0),
                7
            ))
        }

    }
}
