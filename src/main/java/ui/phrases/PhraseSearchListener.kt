/*
 * Filters the selected category's phrases as the search text changes. A phrase id is kept when its
 * localized text in either the source or the target language matches the query. The result
 * replaces the shown list, and the placeholder is visible only when nothing matches. Clearing the
 * query restores the category's full list.
 */
package ui.phrases

import android.view.View
import android.widget.SearchView
import androidx.fragment.app.G_2
import app.ui.containsTrimmed
import com.torrovel.languagetranslate.newUI.phrasesDisplay.InnerPhrasesDisplayFragment
import java.util.Locale
import app.databinding.FragmentInnerPhrasesDisplayBinding

class PhraseSearchListener(
    private val binding: FragmentInnerPhrasesDisplayBinding,
    private val fragment: InnerPhrasesDisplayFragment,
    private val fragmentManager: G_2
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting only drops focus; returning false lets the SearchView run its own submit
        // handling.
        binding.searchView.clearFocus()
        return false
    }
    override fun onQueryTextChange(newText: String?): Boolean {
        // A new list on every change means results never build up across successive queries.
        fragment.phrases=ArrayList<Int>()
        // A null query becomes the text "null" through toString, so it takes the filtering branch
        // rather than the reset branch.
        if (newText.toString() != ""){
            val filteredList = fragment.categories[fragment.selectedPhraseIndex].phraseList.filter {
               (newText.containsTrimmed(fragment.getLocalizedString(fragmentManager,
                   Locale(fragment.getPreferences().getSourceLanguage()),it), true)
                   || newText.containsTrimmed(fragment.getLocalizedString(fragmentManager,
                   Locale(fragment.getPreferences().getTargetLanguage()),it), true))
            }
            for (phrase in filteredList){
                fragment.phrases.add(phrase)
            }
            if (fragment.phrases.isNotEmpty()){
                fragment.adLoader?.submitList(fragment.phrases)
                binding.placeHolder.visibility = View.INVISIBLE
            }else{
                fragment.adLoader?.submitList(fragment.phrases)
                binding.placeHolder.visibility = View.VISIBLE
            }
        }else{
            binding.placeHolder.visibility = View.INVISIBLE
            // An empty query restores the full category list through setItems, rather than
            // submitList as in the filtering branch.
            fragment.adLoader?.setItems(fragment.categories[fragment.selectedPhraseIndex].phraseList)
        }
        return true
    }

}
