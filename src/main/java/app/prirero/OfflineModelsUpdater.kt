/*
 * A one-argument callback whose behaviour is fixed by the type given at construction. Type 0
 * reports a finished download and reloads. Any other type treats the argument as the set of models
 * on the device and marks those languages as selected. It then fills downloadedLanguages with the
 * matching entries of languageList and packageList with the remaining entries. Finally it attaches
 * an adapter for the downloaded languages and shows the rest.
 */
package app.prirero

import android.util.Log
import android.view.View
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.prireRo.OfflinePackageFragment
import com.google.mlkit.nl.translate.TranslateRemoteModel as LanguageItem
import app.listeners.LanguageDeleteListener
import recycler.LanguageListAdapter

class OfflineModelsUpdater(
    private val fragment: OfflinePackageFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val message = fragment.getString(R.string.model_download)
                fragment.showToast(message)
                fragment.fetchDownloadedModels()
            }

            else -> {
                val downloadedModels = p1 as Set<LanguageItem>

                downloadedModels.forEach {
                    Log.d("downloadedModels ", ": ${it.language}")
                    LanguageConfig.selectedLanguages?.add(it.language)
                }
                fragment.packageList.clear()
                fragment.downloadedLanguages.clear()
                LanguageConfig.selectedLanguages!!.forEach { selLangCode ->
                    // stop at the first matching language
                    run {
                        fragment.languageList.forEachIndexed { index, country ->
                            if (selLangCode == fragment.languageList[index].id) {
                                fragment.downloadedLanguages.add(country)
                                return@run
                            }
                        }
                    }
                }
                // This is the same list object as packageList, so adding and removing here changes
                // the fragment's packageList. Example: languageList [en, fr, de] with fr
                // downloaded gives downloadedLanguages [fr] and packageList [en, de].
                val downloadedModels1 = fragment.packageList

                downloadedModels1.addAll(fragment.languageList)

                fragment.downloadedLanguages.forEach {
                    if (downloadedModels1.contains(it))
                        downloadedModels1.remove(it)
                }
                fragment.binding!!.noLanguageLayout.visibility = View.GONE
                fragment.binding!!.mainProgress.visibility = View.GONE
                fragment.let {
                    if (fragment.activity != null && fragment.activity is MainActivity) {
                        // The fragment itself is the adapter's delete listener. If the activity is
                        // not a MainActivity, the previous adapter stays attached.
                        fragment.downloadedModelAdapter =
                            LanguageListAdapter(fragment.activity as MainActivity,
                                it as LanguageDeleteListener,
                                fragment.downloadedLanguages)
                        fragment.binding!!.recyclerView.adapter = fragment.downloadedModelAdapter
                    }
                }
                fragment.showLanguages(downloadedModels1)
            }
        }

    }
}
