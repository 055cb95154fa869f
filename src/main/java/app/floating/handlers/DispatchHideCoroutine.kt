package app.floating.handlers

import android.view.View
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Once the connection is back, hides the floating window's no-internet notice. */
class DispatchHideCoroutine(private val activity: FloatingWidgetActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            activity.findViewById<View>(R.id.noInternetLayout)?.visibility = View.GONE
        }
    }
}
