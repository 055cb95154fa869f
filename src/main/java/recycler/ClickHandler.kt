/*
 * Runs one click action that is built with an adapter-like owner, a position and a kind code. The
 * kind decides which type the owner is cast to. Kind 0 reports a language id, 1 changes the phrase
 * source or target language and goes back, and 2 passes a language to step two. Kind 3 treats
 * position as a home tile, and any other kind removes a bookmark from the favourites list and its
 * date header. Nothing is stored between calls; each call reads position and owner as captured
 * when the handler was made.
 */
package recycler

import com.torrovel.languagetranslate.R
import ads3.InterstitialAdManager
import app.home.callbacks.HomeAdCallback
import app.home.callbacks.HomeAdShownCallback
import app.home.callbacks.HomeCallbackHolder
import app.language3.LanguageConfig
import app.listing.MultiViewItemAdapter
import app.model2.FavouriteModel
import app.model2.TranslationModel
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import com.torrovel.languagetranslate.ui.startingSteps.StepTwoFragment
import consent.ConsentHelper
import app.util2.AdLayoutUtils
import listeners.LanguageSelectListener
import ixronia.PhrasesDisplayAdapter
import steps.StepTwoAdapter
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

/**
 * The handler is a plain function object, so it can be passed wherever a no-argument click
 * callback is taken.
 */
class ClickHandler(private val adapter: RecyclerView.Adapter<*>, private val position: Int, private val kind: Int) : (() -> Unit) {
    override fun invoke() {
        val position = position
        val owner = adapter
        // Each branch casts owner to the type its kind expects; a mismatch throws
        // ClassCastException when the click runs.
        when (kind) {
            0 -> { // LanguageListAdapter
                val language = owner as LanguageListAdapter
                // Throws if items is null; position must be a valid index into it.
                val selectedLanguage = language.items!![position]
                (language.listener as LanguageSelectListener).onLanguageSelected(selectedLanguage.id)
            }
            1 -> { // PhrasesDisplayAdapter
                val adapter = owner as PhrasesDisplayAdapter
                val languageModel = LanguageConfig.phraseLanguages[position].id
                // Picking the language already chosen on the other side swaps the two
                if (adapter.callback.isSourceLanguage) {
                    // Source side picked at the target's index swaps the two. Example: source 1,
                    // target 3, tap 3 gives target 1 and source 3. The target is set first, from
                    // the old source index, because setting the source first would lose that
                    // index.
                    if (position == adapter.callback.preferences().phraseTargetIndex()) {
                        LanguageConfig.phraseTargetIndex = adapter.callback.preferences().phraseSourceIndex()
                        adapter.callback.preferences().setPhraseTargetIndex(adapter.callback.preferences().phraseSourceIndex())
                        LanguageConfig.phraseSourceIndex = position
                        adapter.callback.preferences().setPhraseSourceIndex(position)
                    } else {
                        LanguageConfig.phraseSourceIndex = position
                        adapter.callback.preferences().setPhraseSourceIndex(position)
                    }
                } else if (position == adapter.callback.preferences().phraseSourceIndex()) {
                    LanguageConfig.phraseSourceIndex = adapter.callback.preferences().phraseTargetIndex()
                    adapter.callback.preferences().setPhraseSourceIndex(adapter.callback.preferences().phraseTargetIndex())
                    LanguageConfig.phraseTargetIndex = position
                    adapter.callback.preferences().setPhraseTargetIndex(position)
                } else {
                    LanguageConfig.phraseTargetIndex = position
                    adapter.callback.preferences().setPhraseTargetIndex(position)
                }
                // Any manual pick writes false under "phraseAutoDetect"; apply() saves the value
                // in the background without waiting.
                adapter.callback.preferences().sharedPreferences.edit().putBoolean("phraseAutoDetect", false).apply()
                // When no NavController is found, the selection is still saved but the screen does
                // not go back.
                val navController = AdLayoutUtils.findNavControllerOrNull(adapter.callback)
                navController?.navigateUp()
            }
            2 -> { // StepTwoAdapter
                // The sheet's row was picked: step two stores it for the sheet's direction, shows
                // it and closes the sheet.
                val adapter = owner as StepTwoAdapter
                // The row's language and its index are passed to the fragment held as
                // itemListener.
                val fragmentComponent = adapter.itemListener as StepTwoFragment
                fragmentComponent.onItemAddClick(adapter.languages[position], position)
            }
            // Here owner is a HomeCallbackHolder rather than an adapter, and position is a home
            // tile index; any position outside 0 to 6 does nothing.
            3 -> { // HomeCallbackHolder
                val holder = owner as HomeCallbackHolder
                val callbacksFragment = holder.fragment
                val activity = callbacksFragment.activity
                // Nothing happens when the fragment has no activity or its activity is not a
                // MainActivity.
                if (activity is MainActivity) {
                    when (position) {
                        0 -> { // Quick translation
                            // The tile acts only while AdLayoutUtils.isCurrentDestination returns
                            // true for this fragment and the fixed id, so a tap after leaving that
                            // destination is ignored.
                            if (AdLayoutUtils.isCurrentDestination(callbacksFragment, 2131297401)) {
                                activity.logEvent("home_quick_translation_clicked_new")
                                // Only an explicit false shows the interstitial first; any other
                                // value goes through ConsentHelper. Each tile gives its callback
                                // one code for the ad path and another for the consent path.
                                if (callbacksFragment.adsAllowed == false) {
                                    InterstitialAdManager.showAd(
                                        activity = activity,
                                        admobId = activity.getString(R.string.inner_interstitial),
                                        screenName = "home",
                                        dismissCallback = HomeAdShownCallback(callbacksFragment, activity, 0),
                                    )
                                } else {
                                    ConsentHelper.show(activity, false, HomeAdShownCallback(callbacksFragment, activity, 1))
                                }
                            }
                        }
                        // The codes differ per tile: dictionary 5 or 6, multi-language 7 or 8,
                        // phrases 9 or 10, bookmark 11 or 12, word correction 3 or 4.
                        1 -> { // Dictionary
                            activity.logEvent("home_dictionary_clicked_new")
                            if (callbacksFragment.adsAllowed == false) {
                                InterstitialAdManager.showAd(
                                    activity = activity,
                                    admobId = activity.getString(R.string.inner_interstitial),
                                    screenName = "home",
                                    dismissCallback = HomeAdCallback(callbacksFragment, 5),
                                )
                            } else {
                                ConsentHelper.show(activity, false, HomeAdCallback(callbacksFragment, 6))
                            }
                        }
                        2 -> { // Multi-language
                            activity.logEvent("multi_language_home_new")
                            if (callbacksFragment.adsAllowed == false) {
                                InterstitialAdManager.showAd(
                                    activity = activity,
                                    admobId = activity.getString(R.string.inner_interstitial),
                                    screenName = "home",
                                    dismissCallback = HomeAdCallback(callbacksFragment, 7),
                                )
                            } else {
                                ConsentHelper.show(activity, false, HomeAdCallback(callbacksFragment, 8))
                            }
                        }
                        3 -> { // Phrases
                            activity.logEvent("home_phrases_clicked_new")
                            if (callbacksFragment.adsAllowed == false) {
                                InterstitialAdManager.showAd(
                                    activity = activity,
                                    admobId = activity.getString(R.string.inner_interstitial),
                                    screenName = "home",
                                    dismissCallback = HomeAdCallback(callbacksFragment, 9),
                                )
                            } else {
                                ConsentHelper.show(activity, false, HomeAdCallback(callbacksFragment, 10))
                            }
                        }
                        4 -> { // Bookmark
                            activity.logEvent("home_bookmark_clicked_new")
                            if (callbacksFragment.adsAllowed == false) {
                                InterstitialAdManager.showAd(
                                    activity = activity,
                                    admobId = activity.getString(R.string.inner_interstitial),
                                    screenName = "home",
                                    dismissCallback = HomeAdCallback(callbacksFragment, 11),
                                )
                            } else {
                                ConsentHelper.show(activity, false, HomeAdCallback(callbacksFragment, 12))
                            }
                        }
                        // File translation shows no ad; it guards on the same destination check as
                        // quick translation.
                        5 -> { // File translation
                            if (AdLayoutUtils.isCurrentDestination(callbacksFragment, 2131297401)) {
                                (activity as MainActivity).logEvent("home_file_translation_clicked_new")
                                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply { addCategory(Intent.CATEGORY_OPENABLE); type = "text/*" }
                                // The picked document comes back through the fragment's
                                // activityLauncher, not through this handler.
                                callbacksFragment.activityLauncher.launch(intent)
                            }
                        }
                        6 -> { // Word correction
                            activity.logEvent("home_word_correction_clicked_new")
                            if (callbacksFragment.adsAllowed == false) {
                                InterstitialAdManager.showAd(
                                    activity = activity,
                                    admobId = activity.getString(R.string.inner_interstitial),
                                    screenName = "home",
                                    dismissCallback = HomeAdCallback(callbacksFragment, 3),
                                )
                            } else {
                                ConsentHelper.show(activity, false, HomeAdCallback(callbacksFragment, 4))
                            }
                        }
                    }
                }
            }
            else -> { // MultiViewItemAdapter
                // In this list, rows with a null fromText are date headers and the other rows are
                // bookmarked translations.
                val adapter = owner as MultiViewItemAdapter
                // Only rows with a translationId act on the tap.
                if ((adapter.items[position] as FavouriteModel).translationId != null) {
                    val favouritesFragment = adapter.selected as FavouritesFragment
                    @Suppress("UNCHECKED_CAST")
                    val list = adapter.items as ArrayList<FavouriteModel>
                    // The delete model carries only the translationId; its other fields are blank
                    // or zero.
                    val deletedFavItem = FavouriteModel(0L, list[position].translationId, "", "", "", "", false, 0L)
                    favouritesFragment.favouritesViewModel.deleteFavourite(deletedFavItem)
                    // Writes the same translation id back with empty texts and a false flag; the
                    // !! cannot fail because the id was checked just above.
                    favouritesFragment.searchViewModel.updateTranslation(TranslationModel(list[position].translationId!!, "", "", "", "", false, 0L))
                    // Last row in the list: if the row above is a header, it has no other items
                    // and goes too. Example: [H, A], tap A at 1, then A and H are both removed.
                    if (list.size == position + 1) {
                        val prevPos = position - 1
                        if (list[prevPos].fromText == null) {
                            // allItems is cleared by value before removeAt, while list[position]
                            // still refers to the tapped row.
                            favouritesFragment.allItems.remove(list[position])
                            // The higher index is removed first, so prevPos still points at the
                            // header when it is removed.
                            list.removeAt(position)
                            adapter.notifyItemRemoved(position)
                            list.removeAt(prevPos)
                            adapter.notifyItemRemoved(prevPos)
                        } else {
                            favouritesFragment.allItems.remove(list[position])
                            list.removeAt(position)
                            adapter.notifyItemRemoved(position)
                        }
                    } else if (list[position - 1].fromText == null) {
                        val prevPos = position - 1
                        val nextPos = position + 1
                        // The date header goes too when the removed item was the last one under it
                        if (list[nextPos].fromText != null) {
                            // Dates are compared as formatted strings, so two times that format
                            // the same count as the same group.
                            val nextDate = MultiViewItemAdapter.formatDate(adapter, list[nextPos].translationTime)
                            val prevDate = MultiViewItemAdapter.formatDate(adapter, list[prevPos].translationTime)
                            if (nextDate != prevDate) {
                                favouritesFragment.allItems.remove(list[position])
                                list.removeAt(position)
                                adapter.notifyItemRemoved(position)
                                list.removeAt(prevPos)
                                adapter.notifyItemRemoved(prevPos)
                            } else {
                                favouritesFragment.allItems.remove(list[position])
                                list.removeAt(position)
                                adapter.notifyItemRemoved(position)
                            }
                        } else {
                            favouritesFragment.allItems.remove(list[position])
                            list.removeAt(position)
                            adapter.notifyItemRemoved(position)
                            list.removeAt(prevPos)
                            adapter.notifyItemRemoved(prevPos)
                        }
                    } else {
                        favouritesFragment.allItems.remove(list[position])
                        list.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                    // Visibility is set through the static FavouritesFragment.instance, not
                    // through favouritesFragment, to show the empty view when no rows remain and
                    // the list otherwise.
                    if (list.isEmpty()) {
                        FavouritesFragment.instance!!.binding.progressBar.visibility = View.INVISIBLE
                        FavouritesFragment.instance!!.binding.emptyView.visibility = View.VISIBLE
                        FavouritesFragment.instance!!.binding.recyclerView.visibility = View.GONE
                    } else {
                        FavouritesFragment.instance!!.binding.progressBar.visibility = View.INVISIBLE
                        FavouritesFragment.instance!!.binding.emptyView.visibility = View.GONE
                        FavouritesFragment.instance!!.binding.recyclerView.visibility = View.VISIBLE
                    }
                    // adapter.owner must be a MainActivity; it is used both to log the removal and
                    // as the context for the toast.
                    val context = adapter.owner as MainActivity
                    context.logEvent("removed_from_bookmarks")
                    Toast.makeText(context, context.getString(R.string.removed_from_favourite), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
