/*
 * Handles a result callback whose behaviour depends on mode. In mode 0 the received languages are
 * merged into LanguageConfig.selectedLanguages, and each CountryModel's isDownloaded flag is
 * synced to that set. The list is then sorted in place and gets two header rows, and a
 * DispatchTask is posted a second later. Any other mode shows the failed message and refreshes the
 * list.
 */
package app.offline.ui

import android.os.Handler
import android.os.Looper
import app.runner.DispatchTask
import app.language3.LanguageConfig
import app.model2.CountryModel
import comparators.ConversationComparator
import models.LanguageItem
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

class LanguageListUpdater(val fragment: NewOfflineLanguagesFragment, val mode: Int) : (Any?) -> kotlin.Unit {
    override fun invoke(obj: Any?) {
        when (mode){
            0-> {
                (obj as Set<LanguageItem>?)!!.forEach {
                    if (LanguageConfig.selectedLanguages?.contains(it.language) == false) {
                        LanguageConfig.selectedLanguages?.add(it.language)
                    }
                }

                (fragment.languagesList as ArrayList<CountryModel>).forEach { country ->
                    val isSelected = LanguageConfig.selectedLanguages?.contains(country.id)
                    // If selectedLanguages is null, isSelected is null and differs from any
                    // Boolean, so every row is marked not downloaded.
                    if (country.isDownloaded != isSelected) {
                        country.isDownloaded = isSelected == true
                    }
                }

                val list = fragment.languagesList as ArrayList<CountryModel>
                if (list.size > 1) {
                    list.sortWith(ConversationComparator(5))
                }

                // Header rows separating downloaded and available languages
                val downloadedHeader = CountryModel(0, "", "", "Downloaded", "", false, false, false)
                // Added only when contains finds no equal row, and then placed first.
                if (!list.contains(downloadedHeader)) {
                    list.add(0, downloadedHeader)
                }
                // Counts from the last downloaded row; with none, the header goes directly below
                // the Downloaded header.
                val availableIndex = maxOf(list.indexOfLast { it.isDownloaded }, list.indexOf(downloadedHeader)) + 1
                // The header rows have isDownloaded false, so indexOfLast counts only language
                // rows. For example, the Downloaded header at 0 with downloaded rows at 1 to 3
                // puts Available at index 4.
                val availableHeader = CountryModel(0, "", "", "Available", "", false, false, false)
                if (!list.contains(availableHeader)) {
                    list.add(availableIndex, availableHeader)
                }

                // The follow-up task runs on the main looper after 1000 ms, even when invoke ran
                // on another thread.
                Handler(Looper.getMainLooper()).postDelayed(DispatchTask(fragment, 27), 1000L)

            }

            else -> {
                // In this mode obj is ignored.
                fragment.showMessage(fragment.getString(R.string.failed))
                fragment.refreshList()

            }
        }
    }
}
