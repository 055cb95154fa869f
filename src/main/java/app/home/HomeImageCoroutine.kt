/*
 * Sets the home fragment's send icon to the send drawable. It works as a suspending block on a
 * coroutine scope, which goes unused, or through a direct run call.
 */
package app.home

import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HomeImageCoroutine(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.binding.sendIcon.setImageResource(R.drawable.ic_send)
    }
}
