package multiresult

import app.translation.TranslationResultHandler
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The speaker animation of a translation result while its text is spoken. */
class TranslationResultHolder(val speaker: LottieAnimationView)

/** Speech started: the speaker animates. */
class TranslationStartCoroutine(private val holder: TranslationResultHolder, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * This touches the view, so it switches to the main thread whatever the caller's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { holder.speaker.playAnimation() }
}

/** Speech ended: the speaker rests on its last frame. */
class TranslationResultCoroutine(private val holder: TranslationResultHolder, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        // Setting progress to 1f before pausing leaves the speaker on its last frame rather than
        // where it happened to stop.
        holder.speaker.progress = 1f
        holder.speaker.pauseAnimation()
    }
}

/** Speech failed: the speaker stops as when it ends. */
class TranslationErrorCoroutine(
    private val holder: TranslationResultHolder,
    private val handler: TranslationResultHandler,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * A failure shows the same end state as a finished speech, the last frame at rest.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        holder.speaker.progress = 1f
        holder.speaker.pauseAnimation()
    }
}
