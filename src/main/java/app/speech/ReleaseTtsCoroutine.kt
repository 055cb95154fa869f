package app.speech

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the output-speaker start handler on the main thread, since it touches views.
 */
suspend fun releaseTtsCoroutine(holder: LanguageViewHolder)
{
    withContext(Dispatchers.Main)
    {
        outputSpeakerStartCoroutine(holder = holder)
    }
}
