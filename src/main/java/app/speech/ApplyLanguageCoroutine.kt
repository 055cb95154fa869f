package app.speech

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the input-speaker error handler on the main thread, with the fragment state it needs.
 */
suspend fun applyLanguageCoroutine(holder: LanguageViewHolder, fragmentState: ContrastViewState)
{
    withContext(Dispatchers.Main)
    {
        inputSpeakerErrorCoroutine(holder = holder, fragmentState = fragmentState)
    }
}
