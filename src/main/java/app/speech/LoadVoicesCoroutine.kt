package app.speech

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the input-speaker start handler on the main thread, since it touches views.
 */
suspend fun loadVoicesCoroutine(holder: LanguageViewHolder)
{
    withContext(Dispatchers.Main)
    {
        inputSpeakerStartCoroutine(holder = holder)
    }
}
