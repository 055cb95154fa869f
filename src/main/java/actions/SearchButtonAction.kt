package actions

import android.app.Activity
import android.view.View
import app.databinding.FragmentNewOfflineLanguagesBinding
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

/** Kind 13 opens the offline languages search: the header group gives way to the search field. */
class SearchButtonAction(
    private val binding: FragmentNewOfflineLanguagesBinding,
    private val fragment: NewOfflineLanguagesFragment,
    private val activity: Activity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        binding.viewGroups.visibility = View.GONE
        binding.viewGroupsSearch.visibility = View.VISIBLE
        // Not iconified means expanded, so the query field shows at once; focus then moves to it.
        binding.searchView.isIconified = false
        binding.searchView.requestFocus()
    }
}
