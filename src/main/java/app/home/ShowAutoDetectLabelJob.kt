package app.home

import android.view.View
import com.torrovel.languagetranslate.ui.home.HomeFragment

suspend fun HomeFragment.showAutoDetectLabelJob(fragment: HomeFragment) {
    // The binding is touched only while the fragment is added, since binding24 may be null
    // otherwise.
    if (fragment.isAdded) {
        fragment.isNetworkAvailable = true
        fragment.binding24!!.autoDetectLangTv.setTextVisibility(View.GONE)
    }
}
