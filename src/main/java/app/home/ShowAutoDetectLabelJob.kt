package app.home

import android.view.View
import com.torrovel.languagetranslate.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

/** Once the connection is back, marks the home screen online and shows its auto-detect label again. */
class ShowAutoDetectLabelJob(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.isNetworkAvailable = true
        if (fragment.view != null) fragment.binding.autoDetectLangTv.visibility = View.VISIBLE
    }
}
