/*
 * Carries out one of four history-screen actions, picked by the action code passed to the
 * constructor, when invoked as a no-argument callback. Code 0 closes the confirm dialog and resets
 * the toolbar. Code 1 deletes every selected entry together with any date header left without
 * entries. Code 2 cancels selection, and any other code clears the whole history. All paths change
 * state owned by HistoryFragment: its static selectedItems and allSelected, its parallel
 * recentItems and items lists, its binding and its dialogs.
 */
package app.history.actions

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.model2.TranslationModel
import app.navigation.NavControllerUtils
import app.speech2.TranslationFragment
import app.ui.BindingUtils
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView
import com.torrovel.languagetranslate.ui.history.HistoryFragment
import com.torrovel.languagetranslate.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the fragment whose views and lists are changed, plus the action code. Codes other than 0,
 * 1 and 2 all fall to the clear-all path.
 */
class DialogActionCallback(
    private val fragment: HistoryFragment,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            // Closes the confirm dialog and returns the toolbar to its idle look: the select,
            // share and favourite buttons get 8 (View.GONE) and the remove button gets 0
            // (View.VISIBLE). The selection itself is left unchanged.
            0 -> {
                fragment.confirmDialog?.dismiss()
                val selectAllBtn = fragment.binding.selectAllBtn as ImageView
                BindingUtils.setImageVisibility(selectAllBtn, "selectAllBtn", selectAllBtn, "<this>", 8)
                val shareAllBtn = fragment.binding.shareAllBtn as ImageView
                BindingUtils.setImageVisibility(shareAllBtn, "shareAllBtn", shareAllBtn, "<this>", 8)
                val favAllBtn = fragment.binding.favAllBtn as ImageView
                BindingUtils.setImageVisibility(favAllBtn, "favAllBtn", favAllBtn, "<this>", 8)
                val removeAllBtn = fragment.binding.removeAllBtn as ImageView
                BindingUtils.setImageVisibility(removeAllBtn, "removeAllBtn", removeAllBtn, "<this>", 0)
            }
            1 -> {
                // Each selected model is deleted through the view model first. Its row, and where
                // needed its date header, is then taken out of recentItems and items by the same
                // index, so the two lists must stay in step.
                for (item in HistoryFragment.selectedItems) {
                    val model = item as TranslationModel
                    fragment.historyViewModel.delete(model)
                    val idx = fragment.recentItems.indexOf(model)
                    // i is the row just above the model. When idx is 0, or -1 because the model is
                    // absent, i is out of range, and the empty catch skips the list removals for
                    // this item.
                    val i = idx - 1
                    try {
                        // An entry with empty text is a date header; drop it when no entry of that date remains
                        val prevId = (fragment.recentItems[i] as TranslationModel).text
                        if (prevId == null || prevId.isEmpty()) {
                            // The model is the last row, so its header has no later entries and is
                            // removed. For example, deleting B in [H1, A, H2, B] gives idx 3 and
                            // size 4, so header H2 at index 2 goes.
                            if (fragment.recentItems.size == idx + 1) {
                                fragment.recentItems.removeAt(i)
                                fragment.items.removeAt(i)
                            } else {
                                // Otherwise the header stays only if the next row has the same
                                // date. Deleting A in [H1, A, H2, B] compares H1 with H2, finds
                                // different dates and removes H1 at index 0, leaving [H2, B].
                                if (TranslationFragment.formatDate(fragment, (fragment.recentItems[i] as TranslationModel).timestamp) != TranslationFragment.formatDate(fragment, (fragment.recentItems[idx + 1] as TranslationModel).timestamp)) {
                                    fragment.recentItems.removeAt(i)
                                    fragment.items.removeAt(i)
                                }
                            }
                        }
                        // Removal here is by value, because the header removal above has already
                        // shifted the model's index down by one.
                        fragment.recentItems.remove(model)
                        fragment.items.remove(model)
                    } catch (e: Exception) {
                    }
                }
                // Selection is reset only after the loop, because the loop reads selectedItems.
                HistoryFragment.selectedItems.clear()
                HistoryFragment.allSelected = false
                AdLayoutUtils.gone(fragment.binding.selectAllBtn as ImageView)
                AdLayoutUtils.gone(fragment.binding.shareAllBtn as ImageView)
                AdLayoutUtils.gone(fragment.binding.favAllBtn as ImageView)
                AdLayoutUtils.visible(fragment.binding.removeAllBtn as ImageView)
                fragment.recentAdapter.notifyDataSetChanged()
                // Hides the native ad container when exactly two rows remain (size 2).
                if (fragment.recentItems.size - 1 == 1) {
                    AdLayoutUtils.gone(fragment.binding.nativeAdContainer as NativeAdView)
                }
                // With no rows left, the list is swapped for the empty layout and a toast is
                // shown. If the current destination is historyFragment, the back stack is also
                // popped.
                if (fragment.recentItems.size == 0) {
                    AdLayoutUtils.gone(fragment.binding.recentRv as RecyclerView)
                    AdLayoutUtils.visible(fragment.binding.noHistoryLayout as LinearLayout)
                    AdLayoutUtils.gone(fragment.binding.removeAllBtn as ImageView)
                    HomeFragment.clearOnResume = true
                    val updatedText = fragment.getString(R.string.to_see_all_translation)
                    fragment.showToast(updatedText)
                    NavControllerUtils.getNavController(fragment)?.let { navController ->
                        val dest = navController.currentDestination
                        if (dest != null && dest.id == R.id.historyFragment) {
                            NavControllerUtils.getNavController(fragment)?.popBackStack()
                        }
                    }
                } else {
                    val updatedText = fragment.getString(R.string.history_is)
                    fragment.showToast(updatedText)
                }
                fragment.optionsDialog?.dismiss()
            }
            2 -> {
                // Cancels selection without deleting anything: it clears selectedItems and
                // allSelected, resets the toolbar buttons and redraws every row.
                HistoryFragment.selectedItems.clear()
                HistoryFragment.allSelected = false
                val selectAllBtn = fragment.binding.selectAllBtn as ImageView
                BindingUtils.setImageVisibility(selectAllBtn, "selectAllBtn", selectAllBtn, "<this>", 8)
                val shareAllBtn = fragment.binding.shareAllBtn as ImageView
                BindingUtils.setImageVisibility(shareAllBtn, "shareAllBtn", shareAllBtn, "<this>", 8)
                val favAllBtn = fragment.binding.favAllBtn as ImageView
                BindingUtils.setImageVisibility(favAllBtn, "favAllBtn", favAllBtn, "<this>", 8)
                val removeAllBtn = fragment.binding.removeAllBtn as ImageView
                BindingUtils.setImageVisibility(removeAllBtn, "removeAllBtn", removeAllBtn, "<this>", 0)
                fragment.recentAdapter.notifyDataSetChanged()
                fragment.optionsDialog?.dismiss()
            }
            else -> {
                HistoryFragment.allSelected
                val vm = fragment.historyViewModel
                // ClearHistoryCoroutine runs on the IO dispatcher in the view model's scope. The
                // lines after it do not wait for it, so recentItems is emptied and the views are
                // switched at once.
                vm.viewModelScope.launch(Dispatchers.IO, block = ClearHistoryCoroutine(vm, null))
                fragment.recentItems.clear()
                HomeFragment.clearOnResume = true
                val selectAllBtn = fragment.binding.selectAllBtn as ImageView
                BindingUtils.setImageVisibility(selectAllBtn, "selectAllBtn", selectAllBtn, "<this>", 8)
                val favAllBtn = fragment.binding.favAllBtn as ImageView
                BindingUtils.setImageVisibility(favAllBtn, "favAllBtn", favAllBtn, "<this>", 8)
                val shareAllBtn = fragment.binding.shareAllBtn as ImageView
                BindingUtils.setImageVisibility(shareAllBtn, "shareAllBtn", shareAllBtn, "<this>", 8)
                val removeAllBtn = fragment.binding.removeAllBtn as ImageView
                // Unlike the other paths, this one also hides the remove button, and it hides the
                // list while showing noHistoryLayout.
                BindingUtils.setImageVisibility(removeAllBtn, "removeAllBtn", removeAllBtn, "<this>", 8)
                val recentRv = fragment.binding.recentRv as RecyclerView
                BindingUtils.setRecyclerVisibility(recentRv, "recentRv", recentRv, "<this>", 8)
                val noHistoryLayout = fragment.binding.noHistoryLayout as LinearLayout
                BindingUtils.setLinearLayoutVisibility(noHistoryLayout, "noHistoryLayout", noHistoryLayout, "<this>", 0)
                fragment.confirmDialog?.dismiss()
                val updatedText = fragment.getString(R.string.to_see_all_translation)
                fragment.showToast(updatedText)
                // Pops only when the current destination id is historyFragment. A null controller
                // or any other destination leaves navigation unchanged.
                NavControllerUtils.getNavController(fragment)?.let { navController ->
                    val dest = navController.currentDestination
                    if (dest != null && dest.id == R.id.historyFragment) {
                        NavControllerUtils.getNavController(fragment)?.popBackStack()
                    }
                }
            }
        }
    }
}
