/*
 * Applies a result to StepThreeFragment, picked by mode. Mode 0 takes a set of LanguageItem and
 * merges their codes into LanguageConfig.selectedLanguages. It then splits fragment.languages into
 * the selected entries (pendingItems, shown through a new adapter) and the rest (loadedItems,
 * passed to showLanguages). Any other mode shows a toast and reloads the downloaded languages.
 */
package steptwo

import androidx.fragment.app.FragmentActivity
import app.language3.LanguageConfig
import app.ui.helpers2.gone
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.startingSteps.StepThreeFragment
import recycler.LanguageListAdapter
import listeners.LanguageSelectListener
import models.LanguageItem

class StepThreeSelectionHandler(
    private val fragment: StepThreeFragment,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Unit = when (mode) {
        
        0 -> run {
            val newLanguages = it as Set<LanguageItem>
            for (i in newLanguages) {
                // If selectedLanguages is null, these adds are skipped, but the loop below uses it
                // with !! and throws. A code the fragment's own listener has added is not added again.
                if (LanguageConfig.selectedLanguages?.contains(i.language) == false) LanguageConfig.selectedLanguages?.add(i.language)
            }
            fragment.loadedItems.clear()
            // This is the fragment's own pendingItems list, not a copy, so clearing and filling it
            // changes the fragment's state and the list later handed to the adapter.
            val newAvailableLanguages = fragment.pendingItems
            newAvailableLanguages.clear()
            // The selected list is rebuilt in the order of selectedLanguages. Each code takes the
            // first language with that id, and codes with no match are skipped.
            for (j in LanguageConfig.selectedLanguages!!) {
                for ((index, _) in fragment.languages.withIndex()) {
                    if (j == fragment.languages[index].id) {
                        newAvailableLanguages.add(fragment.languages[index])
                        break
                    }
                }
            }
            fragment.loadedItems.addAll(fragment.languages)
            // remove drops the first equal entry, which leaves loadedItems holding the languages
            // not picked above.
            for (j in newAvailableLanguages) {
                val isContains = fragment.loadedItems.contains(j)
                if (isContains) {
                    fragment.loadedItems.remove(j)
                }
            }
            if (fragment.isAdded) {
                fragment.binding!!.noLanguageLayout.gone()
            }
            if (fragment.isVisible && !fragment.isDetached) {
                fragment.binding!!.mainProgress.gone()
                val mainActivity: FragmentActivity? = fragment.activity
                if (mainActivity != null && mainActivity is MainActivity) {
                    fragment.modelAdapter =
                        LanguageListAdapter(mainActivity, fragment as LanguageSelectListener, newAvailableLanguages)
                    fragment.binding!!.languageListView.adapter = fragment.modelAdapter
                }
            }
            // This runs even when the fragment is not visible and the adapter step above was
            // skipped.
            fragment.showLanguages(fragment.loadedItems)
        }

        else -> {
            val deletedLanguage = it as Void?
            fragment.showToast(fragment.getString(R.string.download_again_toast))
            fragment.refreshDownloadedLanguages()
        }
    }
}
