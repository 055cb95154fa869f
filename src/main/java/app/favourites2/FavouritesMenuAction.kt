/*
 * Handles two toolbar actions on the favourites screen, chosen by an integer code. Code 0 works as
 * back. It leaves selection mode when that is open; otherwise it pops the favourites destination
 * and flags MainActivity for an overlay. Any other code copies the selected favourites to the
 * clipboard as text, one "source language: text / target language: text" block per entry. Both
 * paths read and reset the selection state shared through the FavouritesFragment companion, then
 * refresh the adapter so the rows redraw.
 */
package app.favourites2

import android.view.View
import navigation.NavigationUtils
import app.ui.helpers2.ClickTracker
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import app.databinding.FragmentFavouritesBinding

class FavouritesMenuAction(
    private val fragment: FavouritesFragment, private val binding: FragmentFavouritesBinding, private val action: Int
) : Function0<Unit> {
  override fun invoke() {
    when (action) {
        0 -> {
            // An open selection mode is closed first, so a single back press does not also leave
            // the screen.
            if (FavouritesFragment.Companion.isOpen) {
                FavouritesFragment.Companion.isOpen = false
                FavouritesFragment.Companion.selectedItems.clear()
                fragment.adapter?.notifyDataSetChanged()

                // Restore button visibility
                ClickTracker.hide(binding.favAllBtn)
                ClickTracker.show(binding.removeAllBtn)
                ClickTracker.show(binding.searchAllBtn)
                ClickTracker.show(binding.toolbarTitleTv)
                ClickTracker.hide(binding.favAllBtn)
                ClickTracker.hide(binding.shareAllBtn)
                ClickTracker.hide(binding.searchFavEt)
                ClickTracker.hide(binding.selectAllBtn)

            } else {
                val navController =
                    NavigationUtils.findNavController(fragment)
                // The pop happens only while favouritesFragment is the current destination, and
                // overlayRequested is set only in that case.
                if (navController?.currentDestination?.id == R.id.favouritesFragment) {
                    NavigationUtils.findNavController(fragment)?.popBackStack()
                    MainActivity.overlayRequested = true
                }
            }
        }

        else -> {
            // This is the shared companion list, so clearing it below also clears the selection
            // the fragment and adapter see.
            val selectedItems = FavouritesFragment.Companion.selectedItems
            // The reversed copy is discarded, so the items keep their selection order
            selectedItems.reversed()
            val sb = StringBuilder()
            // Only FavouriteModel entries with a non-null fromText are copied. Header rows and
            // other types add nothing.
            for (translationModel in selectedItems.filterIsInstance<app.model2.FavouriteModel>()) {
                translationModel.fromText.let { full ->
                    if (full != null) {
                        // A language id with no match in extendedLanguages gives an empty name,
                        // producing a line such as ": text".
                        val srcLang =
                            LanguageConfig.extendedLanguages.find {
                                    it.id == translationModel.inputLang
                                }?.name.orEmpty()
                        val tgtLang =
                            LanguageConfig.extendedLanguages.find {
                                    it.id == translationModel.outputLang
                                }?.name.orEmpty()
                        // For source text "hi", translation "salut" and language names A and B,
                        // this appends "A: hi\nB: salut\n\n".
                        sb.append("${srcLang}: $full\n${tgtLang}: ${translationModel.toText}\n\n")
                    }
                }
            }
            // trim drops the blank lines after the last block. An empty selection copies an empty
            // string.
            val finalText = sb.toString().trim()
            fragment.copyToClipboard(finalText)
            FavouritesFragment.Companion.isOpen = false
            selectedItems.clear()
            fragment.adapter?.notifyDataSetChanged()
            // selectedItems was cleared just above, so the three selection buttons are hidden
            // here.
            if (selectedItems.size == 0) {
                binding.selectAllBtn.visibility = View.INVISIBLE
                binding.shareAllBtn.visibility = View.INVISIBLE
                binding.favAllBtn.visibility = View.INVISIBLE
            }
        }
    }
  }
}
