/*
 * Runs one of the favourites screen's dialog outcomes, picked by an integer code, against the
 * fragment's shared list, selection state and views. Codes 0 and 2 remove favourites. They call
 * into the favourites and search view models, edit the fragment's items list in place and then
 * refresh the adapter. Codes 1 and 3 only close a dialog and reset the toolbar buttons. Selection
 * state lives in the FavouritesFragment companion, so this class clears selectedItems and isOpen
 * itself whenever it leaves selection mode.
 */
package app.favourites2

import com.torrovel.languagetranslate.R
import android.view.View
import androidx.lifecycle.viewModelScope
import app.model2.FavouriteModel
import app.model2.TranslationModel
import navigation.NavigationUtils
import app.ui.helpers2.ClickTracker
import app.databinding.SimpleDialogBinding
import app.utils.normalizeTags
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class implements Function0<Any>, so an instance can be passed wherever a no-argument
 * callback is expected. The action value fixed at construction decides the branch on every call.
 */
class FavouritesDialogAction(private val fragment: FavouritesFragment, private val action: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Codes 0 to 3 run side effects and return Unit. Any other code returns a freshly inflated
        // SimpleDialogBinding instead.
        when (action) {
            // Code 0 deletes only the selected favourites, then leaves selection mode.
            0 ->  {
                // Selected entries that are not FavouriteModel, or that have a null translationId,
                // are skipped without being removed.
                for (item in FavouritesFragment.Companion.selectedItems.filterIsInstance<FavouriteModel>()) {
                    item.translationId?.let { translationId ->
                        val wrapperVm = fragment.favouritesViewModel
                        // DeleteFavouriteCoroutine reads only translationId, so the empty texts
                        // and zero values in this model play no part in the delete.
                        wrapperVm.deleteFavourite(FavouriteModel(0L, translationId, "", "", "", "", false, 0L))

                        // The search view model also receives a TranslationModel carrying the same
                        // translationId and empty texts.
                        fragment.searchViewModel.insertTranslation(
                            TranslationModel(translationId, "", "", "", "", false, 0L)
                        )
                        // This block drops the date header above the item when the item is the
                        // last entry under that header.
                        fragment.items.let { test ->
                            var pos1 = test.indexOf(item)
                            // Entry just before the item; a header row has no source text
                            val previous = pos1 - 1
                            val fromTextBefore = (test.get(previous) as FavouriteModel).fromText
                            if (fromTextBefore.isNullOrEmpty()) {
                                // The pre-increment moves pos1 to the index after the item. For
                                // example, with items [header, item] the size is 2 and pos1 goes
                                // from 1 to 2, so the item is last and the header is removed.
                                if (test.size == ++pos1) {
                                    test.removeAt(previous)
                                } else {
                                    // Otherwise the header's normalized time tag is compared with
                                    // that of the entry after the item. A different tag means no
                                    // other entry shares the header.
                                    val tag1 = fragment.normalizeTags((test.get(previous) as FavouriteModel).translationTime)
                                    val tag2 = fragment.normalizeTags((test.get(pos1) as FavouriteModel).translationTime)
                                    if (tag1 != tag2) test.removeAt(previous)
                                }
                            }
                        }
                        // The item is removed by equality, so the shift caused by removing the
                        // header just before does not matter.
                        fragment.items.remove(item)
                    }

                }
                FavouritesFragment.Companion.selectedItems.clear()
                FavouritesFragment.Companion.isOpen = false
                ClickTracker.hide(fragment.binding.selectAllBtn)
                ClickTracker.hide(fragment.binding.shareAllBtn)
                // removeAllBtn is hidden here and shown again below, so it ends up visible.
                ClickTracker.hide(fragment.binding.removeAllBtn)
                ClickTracker.hide(fragment.binding.searchFavEt)
                ClickTracker.hide(fragment.binding.favAllBtn)
                ClickTracker.show(fragment.binding.removeAllBtn)
                ClickTracker.show(fragment.binding.searchAllBtn)
                // A full refresh is used because rows were removed by index and by value without
                // per-row notifications.
                fragment.adapter?.notifyDataSetChanged()
                // When nothing is left, the list is swapped for the empty-state layout.
                if (fragment.items.size == 0) {
                    ClickTracker.hide(fragment.binding.favouritesRv)
                    ClickTracker.show(fragment.binding.emptyListLayout)
                }
                fragment.clearDialog?.dismiss()
            }
            // Code 1 closes clearDialog and exits selection mode without deleting anything.
            1 -> {
                fragment.clearDialog?.dismiss()
                FavouritesFragment.Companion.selectedItems.clear()
                FavouritesFragment.Companion.isOpen = false
                fragment.binding.removeAllBtn.visibility = View.GONE
                fragment.binding.searchAllBtn.visibility = View.GONE
                fragment.binding.searchFavEt.visibility = View.GONE
                fragment.adapter?.notifyDataSetChanged()
            }
            // Code 2 removes every favourite and leaves the screen.
            2 -> {
                // This loop has to run before items.clear() below, or it would find no entries to
                // pass to the search view model.
                for (item in fragment.items.filterIsInstance<FavouriteModel>()) {
                    item.translationId?.let { translationId ->
                        fragment.searchViewModel.insertTranslation(
                            TranslationModel(translationId, "", "", "", "", false, 0L)
                        )
                    }
                }
                val wrapperVm = fragment.favouritesViewModel
                // The delete-all runs asynchronously on the IO dispatcher, so the list and view
                // changes below do not wait for it to finish.
                wrapperVm.viewModelScope.launch(Dispatchers.IO, block = DeleteAllFavouritesCoroutine(wrapperVm))
                // A TranslationModel with id 0L and empty fields is also passed to the search view
                // model.
                fragment.searchViewModel.insertTranslation(TranslationModel(0L, "", "", "", "", false, 0L))
                fragment.items.clear()
                fragment.showToast(fragment.getString(R.string.removed_from_favorite))
                fragment.binding.selectAllBtn.visibility = View.INVISIBLE
                fragment.binding.shareAllBtn.visibility = View.INVISIBLE
                fragment.binding.removeAllBtn.visibility = View.INVISIBLE
                fragment.binding.favouritesRv.visibility = View.GONE
                fragment.binding.emptyListLayout.visibility = View.VISIBLE
                fragment.dialog?.dismiss()
                // When no nav controller is found, the safe call skips the pop and the fragment
                // stays on screen.
                NavigationUtils.findNavController(fragment)?.popBackStack()
            }
            // Code 3 closes dialog and restores the normal toolbar without deleting. The empty
            // state is shown if the list is already empty.
            3 -> {
                fragment.dialog?.dismiss()
                fragment.binding.selectAllBtn.visibility = View.INVISIBLE
                fragment.binding.shareAllBtn.visibility = View.INVISIBLE
                fragment.binding.favAllBtn.visibility = View.INVISIBLE
                fragment.binding.removeAllBtn.visibility = View.VISIBLE
                fragment.binding.searchAllBtn.visibility = View.VISIBLE
                if (fragment.items.size == 0) {
                    fragment.binding.favouritesRv.visibility = View.GONE
                    fragment.binding.emptyListLayout.visibility = View.VISIBLE
                }
            }
            else -> return SimpleDialogBinding.inflate(fragment.layoutInflater)
        }
        return Unit
    }
}
