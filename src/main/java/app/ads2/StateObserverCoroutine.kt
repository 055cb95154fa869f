/*
 * Maps a download state to banner visibility, and for the two later states it rebuilds the
 * dialog's adapter.
 */
package app.ads2

import app.download.DownloadState

import android.view.View

import app.language3.LanguageConfig

fun StateObserverCoroutine(item: DownloadState, dialog: LanguageSelectionFragment2) {
    // branches follow the declaration order of DownloadState
    when (item.ordinal) {
        0 -> LanguageConfig.showBanner = false
        // binding is nullable here, so each view access is guarded, and only this state also hides
        // the placeholder and clears the search query.
        1 -> dialog.apply {
            binding?.noLanguageFoundPlaceHolder?.visibility = View.GONE
            setupAdapter()
            LanguageConfig.showBanner = true
            binding?.searchView?.setQuery("", false)
        }
        2 -> {
            LanguageConfig.showBanner = true
            dialog.setupAdapter()
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
