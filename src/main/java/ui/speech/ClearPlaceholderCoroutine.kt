package ui.speech

import android.view.View
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.elvaNia.ElvaNiaFragment
import kotlinx.coroutines.CoroutineScope

/** Once the connection is back, hides the progress left by a correction request made offline. */
class ClearPlaceholderCoroutine(private val fragment: ElvaNiaFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null-safe, so nothing happens after the view is destroyed or when it has no progress
        // view.
        fragment.view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
    }
}
