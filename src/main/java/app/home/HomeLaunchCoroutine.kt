/*
 * Switches to the main dispatcher before handling a speaker error, because that handling changes
 * views and shows a toast.
 */
package app.home

import com.torrovel.languagetranslate.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeLaunchCoroutine(
    private val fragment: HomeFragment
) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            HomeSpeakerErrorCoroutine(fragment).run()
        }
    }
}
