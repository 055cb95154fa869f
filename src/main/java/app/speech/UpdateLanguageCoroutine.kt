package app.speech

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the output-speaker error handler on the main thread; it takes fragment state as well as the
 * holder.
 */
suspend fun updateLanguageCoroutine(holder: LanguageViewHolder, fragmentState: ContrastViewState)
{
    withContext(Dispatchers.Main)
    {
        outputSpeakerErrorCoroutine(holder = holder, fragmentState = fragmentState)
    }
}
