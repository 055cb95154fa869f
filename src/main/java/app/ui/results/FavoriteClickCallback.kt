/*
 * Handles two kinds of events through one invoke. For a nonzero kind it toggles the favourite
 * state of the history row at pos. It reads that row from the adapter's items, writes or deletes a
 * favourite record through the owning history fragment's list view model, and rewrites the
 * translation's flag through its history view model. It then flips the in-memory flag, launches a
 * background task with the update object in extra and logs an event. For kind 0 it either reports
 * a failure message or appends the translated row, and every branch then asks the fragment to
 * translate pos + 1, so languages are processed one after another.
 */
package app.ui.results

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.floating.AdCallbackImpl
import app.favourites2.FavouritesViewModel
import app.history.actions.HostFragment
import app.history.actions.RemoveFavouriteTask
import app.ui.binding.TranslationCoroutineUpdate
import app.listing.MultiViewItemAdapter
import app.model2.CountryModel
import app.model2.FavouriteModel
import app.model2.TranslationModel
import app.translation.viewmodel.HistoryViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.multiResult.NewLanvaRoResultFragment
import com.torrovel.languagetranslate.ui.history.HistoryFragment
import coroutines.CoroutineBuilders
import dispatchers.DefaultDispatcher

// Kind 0 handles an online translation result; any other kind toggles a history item's favourite state.
class FavoriteClickCallback(
    @JvmField val target: Any?,
    @JvmField val pos: Int,
    @JvmField val kind: Int,
    @JvmField val extra: Any?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when {
            kind != 0 -> {
                // p1 is the row's current favourite state: false means this tap adds a favourite
                // and true removes it. Any non-Boolean value makes the cast throw.
                val isFavorite = p1 as Boolean
                val adapter = target as MultiViewItemAdapter
                val s = extra as TranslationCoroutineUpdate
                if (!isFavorite) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The unchecked cast assumes the adapter holds TranslationModel rows, and pos
                    // must be a valid index into them.
                    val arrayList = adapter.items as ArrayList<TranslationModel>
                    val id = arrayList[pos].id
                    // The !! assertions throw on a null text or language before anything has been
                    // stored.
                    val fromText = arrayList[pos].fromText!!.trim()
                    val toText = arrayList[pos].toText!!.trim()
                    val inputLang = arrayList[pos].inputLang!!
                    val outputLang = arrayList[pos].outputLang!!
                    // The favourite gets id 0, is linked to the translation by the row's id, is
                    // flagged true and is stamped with the tap time.
                    val favouriteModel = FavouriteModel(0L, id, fromText, toText, inputLang, outputLang, true, currentTimeMillis)
                    val historyFragment = adapter.owner as HistoryFragment
                    historyFragment.listViewModel.insertFavourite(favouriteModel) { AdCallbackImpl(28)(it) }
                    val settings = historyFragment.historyViewModel
                    // Only the row's id and the true flag carry data in this record. The texts are
                    // blank and the time is 0.
                    settings.insertTranslation(TranslationModel(arrayList[pos].id, "", "", "", "", true, 0L))
                    arrayList[pos].isFavourite = true
                    // The update object s is wrapped in HostFragment and launched in a scope on
                    // the default dispatcher.
                    CoroutineBuilders.launch(CoroutineBuilders.scopeOf(DefaultDispatcher.dispatcher), null, null, HostFragment(s, null), 3)
                    (adapter.listener as MainActivity).logEvent("history_frag_item_fav_btn")
                } else {
                    val historyFragment2 = adapter.owner as HistoryFragment
                    val favouritesViewModel = historyFragment2.listViewModel
                    val arrayList2 = adapter.items as ArrayList<TranslationModel>
                    // For removal, the favourite is identified only by the row's id. Every other
                    // field is blank, false or 0.
                    favouritesViewModel.deleteFavourite(FavouriteModel(0L, arrayList2[pos].id, "", "", "", "", false, 0L))
                    val settings2 = historyFragment2.historyViewModel
                    // Same record as the add path, but with the flag false.
                    settings2.insertTranslation(TranslationModel(arrayList2[pos].id, "", "", "", "", false, 0L))
                    arrayList2[pos].isFavourite = false
                    // RemoveFavouriteTask receives the same update object that HostFragment gets
                    // on the add path.
                    CoroutineBuilders.launch(CoroutineBuilders.scopeOf(DefaultDispatcher.dispatcher), null, null, RemoveFavouriteTask(s, null), 3)
                    (adapter.listener as MainActivity).logEvent("history_frag_item_un_fav_btn")
                }
            }
            else -> {
                // For kind 0, p1 is either the translated text or one of two fixed messages, which
                // are matched exactly.
                val result = p1 as String
                if (result == "Translation Failed") {
                    val fragment = target as NewLanvaRoResultFragment
                    if (fragment.isAdded()) {
                        fragment.showToast(fragment.getString(R.string.failed))
                    }
                    // Moving to pos + 1 even after a failure keeps the remaining languages going;
                    // for example, a failure at position 2 still requests position 3.
                    fragment.translateItem(pos + 1)
                } else {
                    val fragment2 = target as NewLanvaRoResultFragment
                    if (result == "connect to the internet and try again") {
                        // The toast is skipped when the fragment is detached. The
                        // failed-translation branch above uses the same check.
                        if (fragment2.isAdded()) {
                            fragment2.showToast(fragment2.getString(R.string.connect_to_the_internet_and_try_again))
                        }
                        fragment2.translateItem(pos + 1)
                    } else {
                        val binding = fragment2.binding
                        if (binding != null) (binding.recyclerResults as RecyclerView).setLayoutAnimation(fragment2.layoutAnimation)
                        // The row pairs the screen's query with the result, going from the saved
                        // source language code to the id of the target country passed in extra. It
                        // starts with id 0 and is not favourited.
                        val translation = TranslationModel(0L, fragment2.resultViewModel.query, result, fragment2.languagePreferences().getFromLanguageCode(), (extra as CountryModel).id, false, System.currentTimeMillis())
                        val adapter2 = fragment2.translationAdapter
                        adapter2.items.add(translation)
                        // The whole list is refreshed here, not just the inserted row.
                        adapter2.notifyDataSetChanged()
                        fragment2.favoriteViewModel.loadTranslation(translation, CallbackDispatcher(17))
                        fragment2.translateItem(pos + 1)
                    }
                }
            }
        }
    }
}
