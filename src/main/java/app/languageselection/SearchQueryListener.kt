/*
 * Query listener shared by three language pickers, selected by mode: 0 is
 * LanguageSelectionFragment, 1 is StepThreeFragment and any other value is
 * DictionaryLanguageSelectionFragment. The fragment is cast to that type, so a mismatched pair
 * throws ClassCastException. Submitting only clears the search field's focus. Each text change
 * rebuilds the fragment's filteredList from the case-insensitive substring matches of the typed
 * text and displays it. An empty-state view appears when nothing matches, and an empty query
 * restores the full list.
 */
package app.languageselection

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.SearchView
import androidx.fragment.app.Fragment
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment
import com.torrovel.languagetranslate.ui.languageSelection.LanguageSelectionFragment
import com.torrovel.languagetranslate.ui.startingSteps.StepThreeFragment

class SearchQueryListener(private val fragment: Fragment, private val mode: Int) :
    SearchView.OnQueryTextListener {


    override fun onQueryTextSubmit(query: String?): Boolean {
        when (mode) {
            0 -> {
                (fragment as LanguageSelectionFragment).binding!!.searchView.clearFocus()
            }
            1 -> {
                (fragment as StepThreeFragment).binding!!.searchView.clearFocus()
            }
            else -> {
                (fragment as DictionaryLanguageSelectionFragment).binding!!.resolver.clearFocus()
            }
        }


        // Returning false leaves the submit to SearchView's default handling.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        when (mode) {
            0 -> {
                with(fragment as LanguageSelectionFragment) {
                    // A fresh list is assigned on every change, so matches from earlier queries
                    // never accumulate.
                    filteredList = arrayListOf()
                    if (newText.toString() != "") {
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            // Example: typing "eng" matches both "English" and "Bengali", because
                            // contains ignores case here.
                            if (item.name.contains(newText!!, true)) {
                                filteredList.add(item)
                            }
                        }
                        // Both branches load filteredList; they differ only in whether the
                        // empty-state layout is shown.
                        if (filteredList.isNotEmpty()) {
                            loadLanguages(filteredList)
                            binding!!.noLanguageLayout.visibility = INVISIBLE
                        } else {
                            loadLanguages(filteredList)
                            binding!!.noLanguageLayout.visibility = VISIBLE
                        }

                    } else {
                        binding!!.noLanguageLayout.visibility = INVISIBLE
                        loadLanguages(list)
                    }
                }
            }
            1 -> {
                with(fragment as StepThreeFragment) {

                    filteredList = arrayListOf()
                    if (newText.toString() != "") {
                        // While a query is active, the downloaded-languages header and list are
                        // hidden so that only matches show; an empty query brings them back.
                        binding!!.downloadedLanguagesTv.visibility = GONE
                        binding!!.downloadedLanguagesRv.visibility = GONE
                        // This mode filters loadedItems rather than a list field.
                        val iterator1 = loadedItems.iterator()
                        while (iterator1.hasNext()) {
                            val item1 = iterator1.next()
                            if (item1.name.contains(newText!!, true)) {
                                filteredList.add(item1)
                            }
                        }
                        if (filteredList.isNotEmpty()) {
                            // GONE, unlike the INVISIBLE used in the other modes, also frees the
                            // layout space the empty-state view took.
                            binding!!.noLanguageLayout.visibility = GONE
                            showLanguages(filteredList)
                            // Mode 1 returns true from inside the with block on every path, so it
                            // never reaches the final return.
                            return true
                        } else {
                            binding!!.noLanguageLayout.visibility = VISIBLE
                            showLanguages(filteredList)
                            return true
                        }

                    } else {
                        binding!!.downloadedLanguagesTv.visibility = VISIBLE
                        binding!!.downloadedLanguagesRv.visibility = VISIBLE
                        binding!!.noLanguageLayout.visibility = INVISIBLE
                        showLanguages(loadedItems)
                        return true
                    }
                }
            }
            else -> {
                with(fragment as DictionaryLanguageSelectionFragment) {
                    filteredList = arrayListOf()
                    if (newText.toString() != "") {
                        // The dictionary mode filters LanguageConfig.extendedLanguages directly
                        // and pushes the result through the adapter's submitList instead of a
                        // fragment method, with canvas acting as the empty-state view.
                        for (item in LanguageConfig.extendedLanguages) {
                            if (item.name.contains(newText!!, true)) {
                                filteredList.add(item)
                            }
                        }
                        if (filteredList.isNotEmpty()) {
                            languageAdapter.submitList(filteredList)
                            binding!!.canvas.visibility = INVISIBLE

                        } else {
                            languageAdapter.submitList(filteredList)
                            binding!!.canvas.visibility = VISIBLE

                        }

                    } else {
                        binding!!.canvas.visibility = INVISIBLE
                        languageAdapter.submitList(LanguageConfig.extendedLanguages)
                    }
                }
            }
        }



        // Returning true reports the change as handled.
        return true
    }

}
