package app.floating

import app.callbacks2.CallbackDispatcher
import app.databinding.FloatingActivityBinding
import app.model2.TranslationModel
import app.ui.actions.PhraseClickListener
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Pause before the translation check runs, in milliseconds. */
internal const val TRANSLATE_DELAY_MS = 300L

/**
 * Waits [TRANSLATE_DELAY_MS], then passes [model] to the activity's view model, with a
 * callback that works on [activityBinding] and [resultRef].
 */
internal class DelayedTranslateCoroutine(
    private val activity: NewFloatingActivity,
    private val activityBinding: FloatingActivityBinding,
    private val model: TranslationModel,
    private val resultRef: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs before any view model call; if the scope is cancelled during this pause, the check
        // never runs.
        delay(TRANSLATE_DELAY_MS)
        // The dispatcher writes its result into the shared reference, so the caller reads it from
        // that reference later.
        val dispatcher = CallbackDispatcher(resultRef, 10)
        val viewModel = activity.translationViewModel
        viewModel.checkExists(model, PhraseClickListener(9, activityBinding, dispatcher))
    }
}
