/*
 * Reacts to typing in a SearchView for one of twelve screens, chosen by the integer kind that the
 * constructor receives along with that screen's view binding and fragment. On each text change,
 * onQueryTextChange casts the binding and fragment to the types that kind expects. It then
 * rebuilds a fresh result list from the screen's full list, hands it to the screen's adapter or
 * setup method, and shows or hides a "no results" placeholder to match. An empty query instead
 * restores the full list and hides the placeholder, while onQueryTextSubmit only clears focus from
 * one view. Kind, binding and fragment must agree, since every branch casts without checking.
 */
package app.ui.actions

import android.view.View
import android.widget.SearchView
import androidx.fragment.app.Fragment
import app.ads2.LanguageSelectionFragment2
import bundles.BundleFactory
import app.databinding.AppLanguagesBinding
import app.floating.handlers.AppUtils
import app.language.LanguageSelectionDialog
import app.language3.LanguageConfig
import app.model2.CombinedConversation
import app.model2.CountryModel
import app.model2.TranslationModel
import app.ui.BindingUtils
import app.ui.language.MultiLanguageDialog
import com.torrovel.languagetranslate.newUI.appLanguages.NewAppLanguagesFragment
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import com.torrovel.languagetranslate.newUI.conversationFullView.ConversationHistoryFullViewFragment
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import com.torrovel.languagetranslate.newUI.onBoardings.LanguageOnboardingFragment
import com.torrovel.languagetranslate.ui.appLanguages.AppLanguageFragment
import com.torrovel.languagetranslate.ui.prireRo.OfflinePackageFragment
import com.torrovel.languagetranslate.ui.startingSteps.StepOneFragment
import app.databinding.ControllerLanguageOnboardingBinding
import app.databinding.ConversationHistoryFullViewBinding
import app.databinding.FragmentBookmarksBinding
import app.databinding.FragmentNewHistoryBinding
import app.databinding.FragmentNewOfflineLanguagesBinding
import app.databinding.FragmentOfflinePackageBinding
import app.databinding.LanguageDialogBinding
import app.databinding.LanguageSelectionBinding
import app.databinding.LanguageSelectorBinding
import app.databinding.NewAppLanguagesBinding
import app.databinding.OnboardingOldLayoutBinding

// Filters the list of the screen selected by kind with the search query and toggles its empty placeholder.
class SearchQueryListener(val binding: Any, val fragment: Fragment, val kind: Int) :
    SearchView.OnQueryTextListener {

    /**
     * Called when the user submits the query. It does no filtering, because that already happens
     * on every text change in onQueryTextChange, and only clears focus from one view of the
     * binding for this kind.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Each kind casts binding to its own generated binding type, so a binding of another type
        // throws ClassCastException. Kinds 3 and 8 share LanguageSelectionBinding and clear the
        // same view. Any kind outside 0 to 11, such as 12 or -1, falls to the else branch and is
        // treated as ConversationHistoryFullViewBinding.
        when (kind) {
            0 -> (binding as LanguageSelectorBinding).searchView.clearFocus()
            1 -> (binding as FragmentNewHistoryBinding).searchView.clearFocus()
            2 -> (binding as FragmentOfflinePackageBinding).searchView.clearFocus()
            3 -> (binding as LanguageSelectionBinding).bottomDivider.clearFocus()
            4 -> (binding as LanguageDialogBinding).searchView.clearFocus()
            5 -> (binding as OnboardingOldLayoutBinding).topRightSize.clearFocus()
            6 -> (binding as FragmentNewOfflineLanguagesBinding).bottomRightSize.clearFocus()
            7 -> (binding as ControllerLanguageOnboardingBinding).topLeftSize.clearFocus()
            8 -> (binding as LanguageSelectionBinding).bottomDivider.clearFocus()
            9 -> (binding as AppLanguagesBinding).searchView.clearFocus()
            10 -> (binding as NewAppLanguagesBinding).searchView.clearFocus()
            11 -> (binding as FragmentBookmarksBinding).spacerThree.clearFocus()
            else -> (binding as ConversationHistoryFullViewBinding).mainLayout.clearFocus()
        }

        // Returning false reports that the listener did not fully handle the submit, so the
        // SearchView still carries out its own default submit action.
        return false
    }

    /**
     * Called on every text change, and each kind follows one pattern. It replaces the result list
     * with a new empty one and collects matches from the full list with
     * AppUtils.containsTrimmed(query, text, true). It then passes the matches on and sets the
     * placeholder VISIBLE when there are none. Every branch returns true, telling the SearchView
     * the change was handled here.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        // Only an exactly empty query counts as cleared. A null query is not equal to "" and so
        // takes the filtering path, and a query made of spaces is also filtered rather than
        // restoring the full list.
        when (kind) {
            0 -> {
                // Smart cast: from here to the end of the branch the compiler treats fragment as
                // LanguageSelectorDialog, and a fragment of another type throws on this line
                // before any state changes.
                fragment as LanguageSelectorDialog
                // A new list on every call keeps matches from an earlier query from piling up, and
                // gives the adapter a different list instance from the one it last received.
                fragment.items = arrayListOf()

                if (query != "") {
                    // The source is getAllItems(), which is also what an empty query restores, so
                    // filtering and reset work from the same full list.
                    for (i in fragment.getAllItems()) {
                        if (AppUtils.containsTrimmed(query, i.name, true)) {
                            fragment.items.add(i)
                        }
                    }
                    // Both outcomes submit the same list, and only the placeholder differs.
                    // Example: with three languages and no match, items stays empty, the adapter
                    // gets an empty list and noLanguageFoundPlaceHolder becomes VISIBLE.
                    if (fragment.items.isNotEmpty()) {
                        fragment.adapter?.submitList(fragment.items)
                        BindingUtils.setLayoutVisibility((binding as LanguageSelectorBinding).contentLayout, "noLanguageFoundPlaceHolder", binding.contentLayout, "<this>", View.GONE)
                    } else {
                        fragment.adapter?.submitList(fragment.items)
                        BindingUtils.setLayoutVisibility((binding as LanguageSelectorBinding).contentLayout, "noLanguageFoundPlaceHolder", binding.contentLayout, "<this>", View.VISIBLE)

                    }
                } else {
                    // The placeholder is hidden before the full list is resubmitted, so clearing
                    // the box after a no-match search brings the list back without the message.
                    BindingUtils.setLayoutVisibility((binding as LanguageSelectorBinding).contentLayout, "noLanguageFoundPlaceHolder", binding.contentLayout, "<this>", View.GONE)
                    fragment.adapter?.submitList(fragment.getAllItems())
                }
                return true
            }

            1 -> {
                // Two separate searches live here. Translations are searched when selection mode
                // is off and the fragment_type argument is not "conversation"; otherwise
                // conversations are searched by title.
                fragment as NewHistoryFragment
                // A missing arguments bundle yields null on the left of !=, which counts as not
                // "conversation", so with selection off the translation search runs.
                if (!fragment.selectionEnabled && fragment.arguments?.getString("fragment_type") != "conversation") {
                    // tempItems holds this query's matches, while pendingItems stays the full
                    // source and is never changed here.
                    fragment.tempItems = arrayListOf()
                    (binding as FragmentNewHistoryBinding).listView.visibility = View.VISIBLE

                    if (query != "") {
                        // Only the TranslationModel entries of pendingItems are searched. An entry
                        // is added if containsTrimmed reports true for either its fromText or its
                        // toText. Null texts are skipped rather than passed on, so an entry with a
                        // null fromText can still be added through its toText.
                        for (i in fragment.pendingItems.filterIsInstance<TranslationModel>()) {
                            if (
                                (i.fromText != null && AppUtils.containsTrimmed(query, i.fromText!!, true)) ||
                                (i.toText != null && AppUtils.containsTrimmed(query, i.toText!!, true))
                            ) {
                                fragment.tempItems.add(i)
                            }
                        }
                        // The list's layoutAnimation is set to the fragment's animation before the
                        // adapter gets new items. This happens in both outcomes, so the same
                        // animation is attached whenever the items change.
                        if (fragment.tempItems.isNotEmpty()) {
                            (binding as FragmentNewHistoryBinding).listView.layoutAnimation = fragment.layoutAnimation
                            fragment.conversationAdapter?.setItems(fragment.tempItems)
                            // noHistoryLayout is made INVISIBLE rather than GONE, so it keeps its
                            // space in the layout while hidden.
                            BindingUtils.setLayoutVisibility((binding as FragmentNewHistoryBinding).contentLayout, "noHistoryLayout", binding.contentLayout, "<this>", View.INVISIBLE)
                        } else {
                            (binding as FragmentNewHistoryBinding).listView.layoutAnimation = fragment.layoutAnimation
                            fragment.conversationAdapter?.setItems(fragment.tempItems)
                            BindingUtils.setLayoutVisibility((binding as FragmentNewHistoryBinding).contentLayout, "noHistoryLayout", binding.contentLayout, "<this>", View.VISIBLE)
                        }
                    } else {
                        BindingUtils.setLayoutVisibility((binding as FragmentNewHistoryBinding).contentLayout, "noHistoryLayout", binding.contentLayout, "<this>", View.INVISIBLE)
                        (binding as FragmentNewHistoryBinding).listView.layoutAnimation = fragment.layoutAnimation
                        // Clearing the query passes pendingItems itself, with all entry types,
                        // while the search above considered only TranslationModel entries.
                        fragment.conversationAdapter?.setItems(fragment.pendingItems)
                    }
                } else {
                    // cachedItems gathers the title matches, while pendingTexts stays the full
                    // source.
                    fragment.cachedItems = arrayListOf()

                    if (query != "") {
                        for (item in fragment.pendingTexts) {
                            // Every entry is cast with as, so pendingTexts must hold only
                            // CombinedConversation on this path or the loop throws. The reset
                            // branch below filters by type instead of casting.
                            val i = item as CombinedConversation
                            // Conversations without a parent title can never match and are left
                            // out of the results.
                            if (i.parentModel.title != null) {
                                if (AppUtils.containsTrimmed(query, (i.parentModel.title!!), true)) {
                                    fragment.cachedItems.add(i)
                                }
                            }
                        }
                        if (fragment.cachedItems.isNotEmpty()) {
                            (binding as FragmentNewHistoryBinding).listView.layoutAnimation = fragment.layoutAnimation
                            // textAdapter.replaceItems receives the matches in both outcomes, and
                            // only the visibility of noHistoryLayout depends on whether any were
                            // found.
                            fragment.textAdapter?.replaceItems(fragment.cachedItems)
                            BindingUtils.setLayoutVisibility((binding as FragmentNewHistoryBinding).contentLayout, "noHistoryLayout", binding.contentLayout, "<this>", View.INVISIBLE)
                        } else {
                            (binding as FragmentNewHistoryBinding).listView.layoutAnimation = fragment.layoutAnimation
                            fragment.textAdapter?.replaceItems(fragment.cachedItems)
                            BindingUtils.setLayoutVisibility((binding as FragmentNewHistoryBinding).contentLayout, "noHistoryLayout", binding.contentLayout, "<this>", View.VISIBLE)
                        }
                    } else {
                        BindingUtils.setLayoutVisibility((binding as FragmentNewHistoryBinding).contentLayout, "noHistoryLayout", binding.contentLayout, "<this>", View.INVISIBLE)
                        (binding as FragmentNewHistoryBinding).listView.layoutAnimation = fragment.layoutAnimation
                        // filterIsInstance builds a new list holding just the CombinedConversation
                        // entries of pendingTexts.
                        fragment.textAdapter?.replaceItems(fragment.pendingTexts.filterIsInstance<CombinedConversation>())
                    }
                }
                return true
            }

            2 -> {
                // Offline package screen. The source is packageList, and results are shown through
                // showLanguages rather than by submitting to an adapter.
                fragment as OfflinePackageFragment
                // pendingList is nullable, but it is assigned a new list here, and this assignment
                // is what lets the later !! uses succeed within this call.
                fragment.pendingList = arrayListOf()

                if (query != "") {
                    // While a query is active, the downloaded-languages heading and list are
                    // hidden so that only matches from packageList show. The empty-query branch
                    // makes both VISIBLE again.
                    BindingUtils.setTextVisibility((binding as FragmentOfflinePackageBinding).primaryView, "downloadedLanguagesTv", binding.primaryView, "<this>", View.GONE)
                    AppUtils.setRecyclerVisibility((binding as FragmentOfflinePackageBinding).secondaryView, "downloadedLanguagesRv", binding.secondaryView, "<this>", View.GONE)
                    for (i in fragment.packageList) {
                        if (AppUtils.containsTrimmed(query, i.name, true)) {
                            fragment.pendingList!!.add(i)
                        }
                    }
                    // Example: a query with no match leaves pendingList empty, so noLanguageLayout
                    // turns VISIBLE and showLanguages still gets the empty list, which replaces
                    // the old results.
                    if (fragment.pendingList!!.isNotEmpty()) {
                        BundleFactory.setLinearLayoutCompatVisibility((binding as FragmentOfflinePackageBinding).mainLayout, "noLanguageLayout", binding.mainLayout, "<this>", View.GONE)
                        fragment.showLanguages(fragment.pendingList!!)
                    } else {
                        BundleFactory.setLinearLayoutCompatVisibility((binding as FragmentOfflinePackageBinding).mainLayout, "noLanguageLayout", binding.mainLayout, "<this>", View.VISIBLE)
                        fragment.showLanguages(fragment.pendingList!!)
                    }
                } else {
                    BindingUtils.setTextVisibility((binding as FragmentOfflinePackageBinding).primaryView, "downloadedLanguagesTv", binding.primaryView, "<this>", View.VISIBLE)
                    AppUtils.setRecyclerVisibility((binding as FragmentOfflinePackageBinding).secondaryView, "downloadedLanguagesRv", binding.secondaryView, "<this>", View.VISIBLE)
                    // On reset noLanguageLayout is set INVISIBLE, whereas after a successful
                    // search it was set GONE.
                    BundleFactory.setLinearLayoutCompatVisibility((binding as FragmentOfflinePackageBinding).mainLayout, "noLanguageLayout", binding.mainLayout, "<this>", View.INVISIBLE)
                    fragment.showLanguages(fragment.packageList)
                }
                return true
            }

            3 -> {
                // selectedItems holds this query's matches taken from languageItems, and
                // languageItems is what an empty query restores.
                fragment as LanguageSelectionDialog
                fragment.selectedItems = arrayListOf()

                if (query != "") {
                    for (i in fragment.languageItems) {
                        if (AppUtils.containsTrimmed(query, i.name, true)) {
                            fragment.selectedItems.add(i)
                        }
                    }
                    // The placeholder noLanguageFoundPlaceHolder lives under bodyLayout on this
                    // binding, and kind 8 toggles the same layout.
                    if (fragment.selectedItems.isNotEmpty()) {
                        fragment.adapter?.submitList(fragment.selectedItems as List<CountryModel>)
                        BindingUtils.setLayoutVisibility((binding as LanguageSelectionBinding).bodyLayout, "noLanguageFoundPlaceHolder", binding.bodyLayout, "<this>", View.GONE)
                    } else {
                        fragment.adapter?.submitList(fragment.selectedItems as List<CountryModel>)
                        BindingUtils.setLayoutVisibility((binding as LanguageSelectionBinding).bodyLayout, "noLanguageFoundPlaceHolder", binding.bodyLayout, "<this>", View.VISIBLE)
                    }
                } else {
                    BindingUtils.setLayoutVisibility((binding as LanguageSelectionBinding).bodyLayout, "noLanguageFoundPlaceHolder", binding.bodyLayout, "<this>", View.GONE)
                    fragment.adapter?.submitList(fragment.languageItems)
                }
                return true
            }

            4 -> {
                // Multi-language dialog. Matches come from selectedList and go into languageList,
                // and the reset hands selectedList back to adapter.updateList.
                fragment as MultiLanguageDialog

                // adapter is called without ?. in this branch, so its declared type is non-null,
                // unlike the nullable adapters that most other kinds call with ?..
                fragment.languageList = arrayListOf()

                if (query != "") {
                    for (i in fragment.selectedList) {
                        // Entries of selectedList may be null, in which case i?.name passes null
                        // to containsTrimmed. Whatever that call returns decides whether the null
                        // entry is added.
                        if (AppUtils.containsTrimmed(query, i?.name, true)) {
                            fragment.languageList.add(i)
                        }
                    }

                    if (fragment.languageList.isNotEmpty()) {
                        fragment.adapter.updateList(fragment.languageList)
                        BundleFactory.setLinearLayoutCompatVisibility((binding as LanguageDialogBinding).languageLayout, "noLanguageLayout", binding.languageLayout, "<this>", View.GONE)
                    } else {
                        fragment.adapter.updateList(fragment.languageList)
                        BundleFactory.setLinearLayoutCompatVisibility((binding as LanguageDialogBinding).languageLayout, "noLanguageLayout", binding.languageLayout, "<this>", View.VISIBLE)
                    }
                } else {
                    BundleFactory.setLinearLayoutCompatVisibility((binding as LanguageDialogBinding).languageLayout, "noLanguageLayout", binding.languageLayout, "<this>", View.GONE)
                    fragment.adapter.updateList(fragment.selectedList)
                }

                return true
            }

            5 -> {
                // Onboarding step screen. The source is list, matches go into languageList, and
                // setupLanguageList is called with whichever list should show.
                fragment as StepOneFragment
                fragment.languageList = arrayListOf()

                if (query != "") {
                    for (i in fragment.list) {
                        if (AppUtils.containsTrimmed(query, i.name, true)) {
                            fragment.languageList!!.add(i)
                        }
                    }

                    if (fragment.languageList!!.isNotEmpty()) {
                        fragment.setupLanguageList(fragment.languageList!!)
                        // noLanguageLayout sits under topLeftSize on this binding, which is a
                        // different view from topRightSize, whose focus onQueryTextSubmit clears
                        // for kind 5.
                        BundleFactory.setLinearLayoutCompatVisibility((binding as OnboardingOldLayoutBinding).topLeftSize, "noLanguageLayout", binding.topLeftSize, "<this>", View.INVISIBLE)
                    } else {
                        fragment.setupLanguageList(fragment.languageList!!)
                        BundleFactory.setLinearLayoutCompatVisibility((binding as OnboardingOldLayoutBinding).topLeftSize, "noLanguageLayout", binding.topLeftSize, "<this>", View.VISIBLE)
                    }
                } else {
                    BundleFactory.setLinearLayoutCompatVisibility((binding as OnboardingOldLayoutBinding).topLeftSize, "noLanguageLayout", binding.topLeftSize, "<this>", View.INVISIBLE)
                    fragment.setupLanguageList(fragment.list)
                }
                return true
            }


            6 -> {
                // Offline languages screen. Results go to availableLangsAdapter, and the
                // placeholder sits under bottomLeftSize.
                fragment as NewOfflineLanguagesFragment

                // The value assigned is a new ArrayList<Any?>, so the matched entries reach the
                // adapter in an untyped list.
                fragment.pendingLanguages = arrayListOf<Any?>()

                if (query != "") {
                    // Matches are taken from LanguageConfig.euroLanguages, but clearing the query
                    // restores fragment.availableLanguages, so the two lists may differ.
                    for (i in LanguageConfig.euroLanguages) {
                        if (AppUtils.containsTrimmed(query, i.name, true)) {
                            fragment.pendingLanguages.add(i)
                        }
                    }

                    if (fragment.pendingLanguages.isNotEmpty()) {
                        fragment.availableLangsAdapter?.submitList(fragment.pendingLanguages)
                        BindingUtils.setLayoutVisibility((binding as FragmentNewOfflineLanguagesBinding).bottomLeftSize, "noLanguageFoundPlaceHolder", binding.bottomLeftSize, "<this>", View.GONE)
                    } else {
                        fragment.availableLangsAdapter?.submitList(fragment.pendingLanguages)
                        BindingUtils.setLayoutVisibility((binding as FragmentNewOfflineLanguagesBinding).bottomLeftSize, "noLanguageFoundPlaceHolder", binding.bottomLeftSize, "<this>", View.VISIBLE)
                    }
                } else {
                    BindingUtils.setLayoutVisibility((binding as FragmentNewOfflineLanguagesBinding).bottomLeftSize, "noLanguageFoundPlaceHolder", binding.bottomLeftSize, "<this>", View.GONE)
                    fragment.availableLangsAdapter?.submitList(fragment.availableLanguages)
                }
                return true
            }


            7 -> {
                // Language onboarding. Besides the placeholder, the list view bottomLeftSize and
                // its background backgroundView are toggled together, always opposite to the
                // placeholder.
                fragment as LanguageOnboardingFragment

                fragment.pendingItems = arrayListOf()

                if (query != "") {
                    for (i in fragment.items) {
                        if (AppUtils.containsTrimmed(query, i.name, true)) {
                            fragment.pendingItems.add(i)
                        }
                    }

                    if (fragment.pendingItems.isNotEmpty()) {
                        fragment.adapter?.submitList(fragment.pendingItems)
                        BindingUtils.setLayoutVisibility((binding as ControllerLanguageOnboardingBinding).emptyView, "noLanguageFoundPlaceHolder", binding.emptyView, "<this>", View.GONE)
                        // binding was already smart cast to ControllerLanguageOnboardingBinding by
                        // the cast on the line above, so no second cast is needed here.
                        AppUtils.setRecyclerVisibility((binding).bottomLeftSize, "rvLanguages", binding.bottomLeftSize, "<this>", View.VISIBLE)
                        AppUtils.setViewVisibility((binding).backgroundView, "rvBgView", binding.backgroundView, "<this>", View.VISIBLE)
                    } else {
                        fragment.adapter?.submitList(fragment.pendingItems)
                        BindingUtils.setLayoutVisibility((binding as ControllerLanguageOnboardingBinding).emptyView, "noLanguageFoundPlaceHolder", binding.emptyView, "<this>", View.VISIBLE)
                        // With no matches the list and its background are GONE and only the
                        // placeholder shows. Example: a query with no hit leaves emptyView
                        // VISIBLE, bottomLeftSize GONE and backgroundView GONE.
                        AppUtils.setRecyclerVisibility((binding).bottomLeftSize, "rvLanguages", binding.bottomLeftSize, "<this>", View.GONE)
                        AppUtils.setViewVisibility((binding).backgroundView, "rvBgView", binding.backgroundView, "<this>", View.GONE)
                    }
                } else {
                    BindingUtils.setLayoutVisibility((binding as ControllerLanguageOnboardingBinding).emptyView, "noLanguageFoundPlaceHolder", binding.emptyView, "<this>", View.GONE)
                    AppUtils.setRecyclerVisibility((binding).bottomLeftSize, "rvLanguages", binding.bottomLeftSize, "<this>", View.VISIBLE)
                    AppUtils.setViewVisibility((binding).backgroundView, "rvBgView", binding.backgroundView, "<this>", View.VISIBLE)
                    // The views are made visible again before the full list is submitted, so the
                    // restored items land in a list that can be seen.
                    fragment.adapter?.submitList(fragment.items)
                }
                return true
            }


            8 -> {
                // Same flow as kind 3 on the same binding type, but the fragment is
                // LanguageSelectionFragment2 and the source is getLanguages().
                fragment as LanguageSelectionFragment2
                fragment.items = arrayListOf()

                if (query != "") {
                    for (i in fragment.getLanguages()) {
                        if (AppUtils.containsTrimmed(query, i.name, true)) {
                            fragment.items.add(i)
                        }
                    }
                    if (fragment.items.isNotEmpty()) {
                        fragment.adapter?.submitList(fragment.items)
                        BindingUtils.setLayoutVisibility((binding as LanguageSelectionBinding).bodyLayout, "noLanguageFoundPlaceHolder", binding.bodyLayout, "<this>", View.GONE)
                    } else {
                        fragment.adapter?.submitList(fragment.items)
                        BindingUtils.setLayoutVisibility((binding as LanguageSelectionBinding).bodyLayout, "noLanguageFoundPlaceHolder", binding.bodyLayout, "<this>", View.VISIBLE)
                    }
                } else {
                    BindingUtils.setLayoutVisibility((binding as LanguageSelectionBinding).bodyLayout, "noLanguageFoundPlaceHolder", binding.bodyLayout, "<this>", View.GONE)
                    // The reset calls getLanguages() again rather than reusing a stored list,
                    // matching the source the search loop used.
                    fragment.adapter?.submitList(fragment.getLanguages())
                }
                return true
            }

            9 -> {
                // App language screen. Matches from list go into cachedLanguages, and setupAdapter
                // is called with the list to show rather than submitting to an existing adapter.
                fragment as AppLanguageFragment

                fragment.cachedLanguages = arrayListOf()

                if (query != "") {
                    for (i in fragment.list) {
                        if (AppUtils.containsTrimmed(query, i.name, true)) {
                            fragment.cachedLanguages!!.add(i)
                        }
                    }

                    if (fragment.cachedLanguages!!.isNotEmpty()) {
                        fragment.setupAdapter(fragment.cachedLanguages!!)
                        // noLanguageLayout is INVISIBLE when there are matches and on reset, and
                        // VISIBLE only when nothing matched.
                        BundleFactory.setLinearLayoutCompatVisibility((binding as AppLanguagesBinding).languageLayout, "noLanguageLayout", binding.languageLayout, "<this>", View.INVISIBLE)
                    } else {
                        fragment.setupAdapter(fragment.cachedLanguages!!)
                        BundleFactory.setLinearLayoutCompatVisibility((binding as AppLanguagesBinding).languageLayout, "noLanguageLayout", binding.languageLayout, "<this>", View.VISIBLE)
                    }
                } else {
                    BundleFactory.setLinearLayoutCompatVisibility((binding as AppLanguagesBinding).languageLayout, "noLanguageLayout", binding.languageLayout, "<this>", View.INVISIBLE)
                    fragment.setupAdapter(fragment.list)
                }
                return true
            }

            10 -> {
                // Same pattern as kind 7. The placeholder, recyclerView and bgView are toggled
                // together, with the list and background always opposite to the placeholder.
                fragment as NewAppLanguagesFragment
                fragment.pendingLanguages = arrayListOf()

                if (query != "") {
                    for (i in fragment.languageList) {
                        if (AppUtils.containsTrimmed(query, i.name, true)) {
                            fragment.pendingLanguages.add(i)
                        }
                    }

                    if (fragment.pendingLanguages.isNotEmpty()) {
                        fragment.languageAdapter?.submitList(fragment.pendingLanguages)
                        BindingUtils.setLayoutVisibility((binding as NewAppLanguagesBinding).placeholderLayout, "noLanguageFoundPlaceHolder", binding.placeholderLayout, "<this>", View.GONE)
                        AppUtils.setRecyclerVisibility((binding).recyclerView, "rvLanguages", binding.recyclerView, "<this>", View.VISIBLE)
                        AppUtils.setViewVisibility((binding).bgView, "rvView", binding.bgView, "<this>", View.VISIBLE)
                    } else {
                        fragment.languageAdapter?.submitList(fragment.pendingLanguages)
                        BindingUtils.setLayoutVisibility((binding as NewAppLanguagesBinding).placeholderLayout, "noLanguageFoundPlaceHolder", binding.placeholderLayout, "<this>", View.VISIBLE)
                        AppUtils.setRecyclerVisibility((binding).recyclerView, "rvLanguages", binding.recyclerView, "<this>", View.GONE)
                        AppUtils.setViewVisibility((binding).bgView, "rvView", binding.bgView, "<this>", View.GONE)
                    }
                } else {
                    BindingUtils.setLayoutVisibility((binding as NewAppLanguagesBinding).placeholderLayout, "noLanguageFoundPlaceHolder", binding.placeholderLayout, "<this>", View.GONE)
                    AppUtils.setRecyclerVisibility((binding).recyclerView, "rvLanguages", binding.recyclerView, "<this>", View.VISIBLE)
                    AppUtils.setViewVisibility((binding).bgView, "rvView", binding.bgView, "<this>", View.VISIBLE)
                    // The full languageList is submitted only after the list and background views
                    // are made visible again.
                    fragment.languageAdapter?.submitList(fragment.languageList)
                }
                return true
            }

            11 -> {
                // Bookmarks screen, with two searches as in kind 1. Translations are searched when
                // adPending is false and fragment_type is not "conversation"; otherwise
                // conversations are searched by title.
                fragment as BookmarksFragment
                if (!fragment.adPending && fragment.arguments?.getString("fragment_type") != "conversation") {
                    fragment.bookmarkItems = arrayListOf()

                    if (query != "") {
                        // Matches from selectedConversations go into bookmarkItems by the same
                        // fromText-or-toText rule as kind 1. The list is filtered to
                        // TranslationModel again when it is submitted.
                        for (i in fragment.selectedConversations.filterIsInstance<TranslationModel>()) {
                            if (
                                (i.fromText != null && AppUtils.containsTrimmed(query, i.fromText!!, true)) ||
                                (i.toText != null && AppUtils.containsTrimmed(query, i.toText!!, true))
                            ) {
                                fragment.bookmarkItems.add(i)
                            }
                        }
                        if (fragment.bookmarkItems.isNotEmpty()) {
                            (binding as FragmentBookmarksBinding).spacerTwo.layoutAnimation = fragment.layoutAnimation
                            fragment.bookmarkAdapter?.submitList(fragment.bookmarkItems.filterIsInstance<TranslationModel>())
                            // The placeholder here is a group under iconView. It is set INVISIBLE
                            // when there are results and VISIBLE when there are none.
                            BindingUtils.setGroupVisibility((binding as FragmentBookmarksBinding).iconView, "viewGroupsPlaceHolder", binding.iconView, "<this>", View.INVISIBLE)
                        } else {
                            (binding as FragmentBookmarksBinding).spacerTwo.layoutAnimation = fragment.layoutAnimation
                            fragment.bookmarkAdapter?.submitList(fragment.bookmarkItems.filterIsInstance<TranslationModel>())
                            BindingUtils.setGroupVisibility((binding as FragmentBookmarksBinding).iconView, "viewGroupsPlaceHolder", binding.iconView, "<this>", View.VISIBLE)
                        }
                    } else {
                        // On reset the placeholder is hidden only when selectedConversations has
                        // entries. With an empty source it keeps whatever visibility it had, so a
                        // placeholder already shown stays shown.
                        if (fragment.selectedConversations.size != 0) {
                            BindingUtils.setGroupVisibility((binding as FragmentBookmarksBinding).iconView, "viewGroupsPlaceHolder", binding.iconView, "<this>", View.INVISIBLE)
                        }
                        (binding as FragmentBookmarksBinding).spacerTwo.layoutAnimation = fragment.layoutAnimation
                        fragment.bookmarkAdapter?.submitList(fragment.selectedConversations.filterIsInstance<TranslationModel>())
                    }
                } else {
                    // conversationItems collects title matches from selectedBookmarks. Each entry
                    // is cast to CombinedConversation, so selectedBookmarks must hold only that
                    // type on this path.
                    fragment.conversationItems = arrayListOf()

                    if (query != "") {
                        for (item in fragment.selectedBookmarks) {
                            val i = item as CombinedConversation
                            if (i.parentModel.title != null) {
                                if (AppUtils.containsTrimmed(query, (i.parentModel.title!!), true)) {
                                    fragment.conversationItems.add(i)
                                }
                            }
                        }
                        if (fragment.conversationItems.isNotEmpty()) {
                            (binding as FragmentBookmarksBinding).spacerTwo.layoutAnimation = fragment.layoutAnimation
                            // The submitted list is a filterIsInstance copy, so the adapter gets a
                            // new List<CombinedConversation> rather than conversationItems itself.
                            fragment.conversationAdapter?.submitList(fragment.conversationItems.filterIsInstance<CombinedConversation>())
                            BindingUtils.setGroupVisibility((binding as FragmentBookmarksBinding).iconView, "viewGroupsPlaceHolder", binding.iconView, "<this>", View.INVISIBLE)
                        } else {
                            (binding as FragmentBookmarksBinding).spacerTwo.layoutAnimation = fragment.layoutAnimation
                            fragment.conversationAdapter?.submitList(fragment.conversationItems.filterIsInstance<CombinedConversation>())
                            BindingUtils.setGroupVisibility((binding as FragmentBookmarksBinding).iconView, "viewGroupsPlaceHolder", binding.iconView, "<this>", View.VISIBLE)
                        }
                    } else {
                        // Unlike the translation reset, this reset hides the placeholder even when
                        // selectedBookmarks is empty.
                        BindingUtils.setGroupVisibility((binding as FragmentBookmarksBinding).iconView, "viewGroupsPlaceHolder", binding.iconView, "<this>", View.INVISIBLE)
                        (binding as FragmentBookmarksBinding).spacerTwo.layoutAnimation = fragment.layoutAnimation
                        fragment.conversationAdapter?.submitList(fragment.selectedBookmarks.filterIsInstance<CombinedConversation>())
                    }
                }
                return true
            }

            else -> {
                // Reached for any kind other than 0 to 11. It searches conversations by toText or
                // fromText and takes the layout animation from getListLayoutAnimation().
                fragment as ConversationHistoryFullViewFragment
                fragment.searchResults = arrayListOf()

                if (query != "") {
                    for (i in fragment.conversations) {
                        // toText is checked first and fromText only when toText did not match. The
                        // order changes only which check runs, not which entries are added.
                        if (
                            (i.toText != null && AppUtils.containsTrimmed(query, i.toText!!, true)) ||
                            (i.fromText != null && AppUtils.containsTrimmed(query, i.fromText!!, true))
                        ) {
                            fragment.searchResults.add(i)
                        }
                    }
                    if (fragment.searchResults.isNotEmpty()) {
                        (binding as ConversationHistoryFullViewBinding).listView.layoutAnimation = fragment.getListLayoutAnimation()
                        // The same list is submitted in both outcomes. noHistoryLayout under
                        // primaryView is INVISIBLE when there are matches and VISIBLE when there
                        // are none.
                        fragment.adapter?.submitList(fragment.searchResults)
                        AppUtils.setLinearLayoutVisibility((binding as ConversationHistoryFullViewBinding).primaryView, "noHistoryLayout", binding.primaryView, "<this>", View.INVISIBLE)
                    } else {
                        (binding as ConversationHistoryFullViewBinding).listView.layoutAnimation = fragment.getListLayoutAnimation()
                        fragment.adapter?.submitList(fragment.searchResults)
                        AppUtils.setLinearLayoutVisibility((binding as ConversationHistoryFullViewBinding).primaryView, "noHistoryLayout", binding.primaryView, "<this>", View.VISIBLE)
                    }
                } else {
                    // The reset hides the placeholder, reattaches the layout animation, and then
                    // submits the full conversations list.
                    AppUtils.setLinearLayoutVisibility((binding as ConversationHistoryFullViewBinding).primaryView, "noHistoryLayout", binding.primaryView, "<this>", View.INVISIBLE)
                    (binding as ConversationHistoryFullViewBinding).listView.layoutAnimation = fragment.getListLayoutAnimation()
                    fragment.adapter?.submitList(fragment.conversations)
                }
                return true
            }
        }
    }
}
