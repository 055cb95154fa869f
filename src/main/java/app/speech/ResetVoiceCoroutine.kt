package app.speech

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the output-speaker done handler on the main thread, since it touches views.
 */
suspend fun resetVoiceCoroutine(holder: LanguageViewHolder)
{
    withContext(Dispatchers.Main)
    {
        outputSpeakerDoneCoroutine(holder = holder)
    }
}
