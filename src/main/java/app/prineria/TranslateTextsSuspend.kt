package app.prineria

import app.ui.actions.InitialValueFunction
import com.google.mlkit.vision.text.Text
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import kotlinx.coroutines.CoroutineScope

/** The crop screen's translation of the recognised blocks ([translateTexts]) as a coroutine block. */
class TranslateTextsSuspend(
    private val fragment: NewCropOcrFragment,
    private val blocks: List<Text.TextBlock>,
    private val onComplete: InitialValueFunction,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used; translateTexts runs in the caller's coroutine, and this returns when it
     * has finished.
     */
    override suspend fun invoke(scope: CoroutineScope) = translateTexts(fragment, blocks, onComplete)
}
