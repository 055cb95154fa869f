/*
 * translateAll creates an on-device ML Kit translator for each recognized block, starts one task
 * per line, and closes that translator once all of the block's tasks have finished. Each
 * successful line result passes through AdCompletionListener to a TranslationResultCallback in
 * mode 0, along with its block and line indices and the shared graphics list.
 * TranslateAllCoroutine wraps the call as a suspend lambda and does not keep its continuation.
 */
package app.camera

import ads4.AdCompletionListener
import app.language3.LanguageConfig
import app.model2.CountryModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import overlay2.TextBoxGraphic
import app.ui.actions.ActionDispatcher
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.mlkit.vision.text.Text
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Translates every recognized line on the device with ML Kit, using the languages
 * selected in the preferences (source falls back to English when unset).
 */
fun translateAll(currentBlock: List<Text.TextBlock>, selectedLanguage: CameraFragment, text: ArrayList<TextBoxGraphic>, textBoxGraphicListener: ActionDispatcher) {
    // Language indices are read from preferences again for each block; an empty block list starts
    // nothing.
    currentBlock.forEachIndexed { blockIndex, textBlock ->

        val conditions =
            LanguageConfig.extendedLanguages[selectedLanguage.getLanguagePrefs().getSourceLanguageIndex()] as CountryModel

        val options = TranslatorOptions.Builder()
            .setSourceLanguage(if (conditions.id == "") "en" else conditions.id)
            .setTargetLanguage((LanguageConfig.extendedLanguages[selectedLanguage.getLanguagePrefs().getTargetLanguageIndex()] as CountryModel).id)
            .build()

        val translationClient = Translation.getClient(options)
        val pending = ArrayList<Task<String>>()

        textBlock.lines.forEachIndexed { elementIndex, elements ->
            pending.add(translationClient.translate(
                elements.text
            ).addOnSuccessListener(AdCompletionListener(
                TranslationResultCallback(selectedLanguage, elements, text, blockIndex, currentBlock, elementIndex, textBlock, textBoxGraphicListener, 0),
                7
            )))
        }
        // whenAllComplete finishes on success and failure alike, so the client is closed even when
        // some lines fail. A block with no lines completes at once.
        Tasks.whenAllComplete(pending).addOnCompleteListener { translationClient.close() }

    }
}

/** The on-device translation of the recognized blocks as a coroutine block. */
class TranslateAllCoroutine(
    private val blocks: List<Text.TextBlock>,
    private val fragment: CameraFragment,
    private val graphics: ArrayList<TextBoxGraphic>,
    private val listener: ActionDispatcher,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; translateAll only starts tasks and returns before any result arrives.
     */
    override suspend fun invoke(scope: CoroutineScope) = translateAll(blocks, fragment, graphics, listener)
}
