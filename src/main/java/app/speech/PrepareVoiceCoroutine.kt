package app.speech

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the input-speaker done handler on the main thread, since it touches views.
 */
suspend fun prepareVoiceCoroutine(holder: LanguageViewHolder)
{
    withContext(Dispatchers.Main)
    {
        inputSpeakerDoneCoroutine(holder = holder)
    }
}
