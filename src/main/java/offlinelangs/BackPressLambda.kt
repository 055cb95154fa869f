package offlinelangs

import android.view.View
import app.databinding.FragmentNewOfflineLanguagesBinding
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

/** Back (kind 0: the system back press, 1: the back arrow): an open search is closed first, else the screen is left. */
class BackPressLambda(
    private val binding: FragmentNewOfflineLanguagesBinding,
    private val fragment: NewOfflineLanguagesFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // An open search is closed first: the search group hides, the grouped lists come back and
        // the empty placeholder hides.
        if (binding.viewGroupsSearch.visibility == View.VISIBLE) {
            binding.viewGroupsSearch.visibility = View.GONE
            binding.viewGroups.visibility = View.VISIBLE
            binding.noLanguageFoundPlaceHolder.visibility = View.GONE
            // With submit set to false, the query is cleared without being sent as a search.
            binding.searchView.setQuery("", false)
        } else {
            // When no controller is found, nothing happens.
            AdLayoutUtils.findNavController(fragment)?.navigateUp()
        }
    }
}
