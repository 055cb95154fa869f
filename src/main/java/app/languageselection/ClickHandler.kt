/*
 * Turns row clicks from several RecyclerView adapters into list changes, listener calls or
 * navigation, all through one View.OnClickListener class. Each constructor stores the adapter, the
 * row position, a target and a kind number. The target is either a view holder or a CountryModel.
 * onClick branches on kind and casts owner and target to the types that branch expects. The
 * language branches add or remove a CountryModel in a view model's selected list and then report
 * the change to the adapter's listener. The conversation, favourites and history branches first
 * read a static flag to choose between toggling a row's selection and opening its entry.
 */
package app.languageselection

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.conversation3.ConversationRowListener
import app.conversation3.ConversationViewHolder
import app.favourites2.FavouritesViewHolder
import app.history.actions.HistoryViewHolder
import app.language2.LanguageSelectionListener
import app.language3.LanguageConfig
import app.listing.MultiViewItemAdapter
import app.model2.ConversationModel
import app.model2.CountryModel
import app.model2.FavouriteModel
import app.model2.TranslationModel
import app.speech.ConversationHistoryAdapter
import app.ui.adapter.LanguageListAdapter
import app.ui.adapter.LanguageSuggestionAdapter
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import com.torrovel.languagetranslate.ui.history.HistoryFragment
import kotlin.jvm.internal.Ref
import app.ui.list.AllLanguagesAdapter
import app.ui.list.SelectedLanguagesAdapter
import languagepicker.LanguagePickerAdapter
import logging.AdLogger
import nav.AdListener2
import app.conversation3.ConversationViewHolder as HistoryConversationViewHolder

class ClickHandler : View.OnClickListener {
    /**
     * Picks the branch in onClick. Kinds 0 to 8 each have their own branch, and every other value
     * runs the final history branch, including the 9 set by the history constructor. If kind does
     * not match the owner and target types, the first cast in the branch throws a
     * ClassCastException.
     */
    val kind: Int
    /**
     * The row index is fixed when the listener is built. Each branch reads the adapter's items at
     * this index, so it must still point at the row the holder shows.
     */
    val position: Int
    val owner: RecyclerView.Adapter<*>
    /**
     * Holds either a view holder or a CountryModel, depending on the constructor; only the branch
     * chosen by kind knows which.
     */
    val target: Any?

    constructor(position: Int, adapter: MultiViewItemAdapter, holder: HistoryViewHolder) {
        kind = 9
        this.position = position
        owner = adapter
        target = holder
    }

    /**
     * Preset for download rows, which always use kind 0.
     */
    constructor(adapter: LanguageSelectionAdapter, position: Int, ref: Ref.BooleanRef, holder: BindingViewHolder) {
        kind = 0
        owner = adapter
        this.position = position
        target = holder
    }

    constructor(adapter: RecyclerView.Adapter<*>, position: Int, target: Any?, kind: Int) {
        this.kind = kind
        owner = adapter
        this.position = position
        this.target = target
    }

    /**
     * Used by the language branches, where the target is the CountryModel shown in the row rather
     * than its holder.
     */
    constructor(adapter: RecyclerView.Adapter<*>, language: CountryModel, position: Int, kind: Int) {
        this.kind = kind
        owner = adapter
        target = language
        this.position = position
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = owner as LanguageSelectionAdapter
                val listener = adapter.listener
                val items = adapter.items
                val id = items[position].id
                val name = items[position].name
                val holder = target as BindingViewHolder
                val downloadIcon = holder.binding.iconView as ImageView
                val progressBar = holder.binding.auxiliaryView as ProgressBar
                // The row's own icon and progress bar go to the listener together with the item id
                // and name, so the listener can update this row's views for that download.
                listener.onDownloadClick(id, name, downloadIcon, progressBar)
            }
            1 -> {
                val language = target as CountryModel
                val adapter = this.owner as LanguageSuggestionAdapter
                // Check if language is already in selectedLanguages list
                if (adapter.viewModel.selectedLanguages().contains(language)) {
                    // Language is already selected, so remove it
                    adapter.viewModel.selectedLanguages().remove(language)
                    // The listener is called after the list has changed, so it already sees the
                    // new selection.
                    adapter.listener.onLanguageRemoved(position, language)
                } else {
                    // Language is not selected, so add it to the list and update the view
                    adapter.viewModel.selectedLanguages().add(language)
                    adapter.listener.onLanguageAdded(position, language)
                }

            }
            2 -> {
                val language = target as CountryModel
                val adapter = owner as LanguageListAdapter
                // Check if language is already in selectedLanguages list
                if (adapter.viewModel.selectedLanguages().contains(language)) {
                    // Language is already selected, so remove it unless it is the last one
                    if(adapter.viewModel.selectedLanguages().size>1) {
                        // When only one language is selected, clicking it does nothing: there is
                        // no list change and no listener call, so the selection never becomes
                        // empty. For example, with English and French selected, clicking French
                        // removes it (size 2 > 1), but a later click on English is ignored (size
                        // 1). pendingLanguages gets the same removal, and on the add path the same
                        // addition, as selectedLanguages.
                        adapter.viewModel.pendingLanguages().remove(language)
                        adapter.viewModel.selectedLanguages().remove(language)
                        adapter.listener.onLanguageRemoved(position, language)
                    }
                } else {
                    // Language is not selected, so add it to the list and update the view
                    adapter.viewModel.pendingLanguages().add(language)
                    adapter.viewModel.selectedLanguages().add(language)
                    // Adding has no limit, so the add path always changes both lists and calls the
                    // listener.
                    adapter.listener.onLanguageAdded(position, language)
                }

            }
            3 -> {
                val holder = target as ConversationViewHolder
                val adapter = owner as ConversationHistoryAdapter
                // selectionActive is a static flag shared by every row. While it is set, a click
                // passes the whole item list and the holder's outputLayout to updateRows.
                // Otherwise the clicked ConversationModel is bound into that layout.
                if (ConversationHistoryFragment.selectionActive) {
                    val fragment = adapter.host as ConversationFragment
                    val items = adapter.items
                    val conversationId = (items[position] as ConversationModel).translationId
                    fragment.updateRows(position, items as MutableList<Any?>, holder.outputLayout)
                } else {
                    (adapter.host as ConversationFragment).bindEntry(
                        adapter.items[position] as ConversationModel, holder.outputLayout
                    )
                }
            }
            4 -> {
                val holder = target as HistoryConversationViewHolder
                val adapter = owner as ConversationHistoryAdapter
                if (ConversationHistoryFragment.selectionActive) {
                    // Same flow as kind 3, but the host is reached through ConversationRowListener
                    // rather than ConversationFragment, so any host implementing that interface
                    // works.
                    val rowListener = adapter.host as ConversationRowListener
                    val items = adapter.items
                    val conversationId = (items[position] as ConversationModel).translationId
                    rowListener.updateRows(
                        position, items, holder.outputLayout
                    )
                } else {
                    (adapter.host as ConversationRowListener).bindEntry(
                        adapter.items[position] as ConversationModel, holder.outputLayout
                    )
                }
            }
            5 -> {
                // This branch changes no list; it only forwards the position and language to the
                // listener, which must implement LanguageSelectionListener.
                val listener = (this.owner as LanguagePickerAdapter).listener
                val language = this.target as CountryModel
                (listener as LanguageSelectionListener).onLanguageSelected(position, language)
            }

            6 -> {
                val language = target as CountryModel
                val adapter = this.owner as SelectedLanguagesAdapter
                // Here selectedLanguages is a property, not a call. Otherwise it is the same
                // toggle as kind 1, with no minimum count, so every language can be deselected.
                if (adapter.viewModel.selectedLanguages.contains(language)) {
                    adapter.viewModel.selectedLanguages.remove(language)
                    adapter.listener.onLanguageRemoved(position, language)
                } else {
                    adapter.viewModel.selectedLanguages.add(language)
                    adapter.listener.onLanguageAdded(position, language)
                }

            }
            7 -> {
                val language = target as CountryModel
                val adapter = this.owner as AllLanguagesAdapter
                // Check if language is already in selectedLanguages list
                if (adapter.viewModel.selectedLanguages.contains(language)) {
                    // Language is already selected, so remove it
                    adapter.viewModel.selectedLanguages.remove(language)
                    adapter.listener.onLanguageRemoved(position, language)
                } else {
                    // Language is not selected, so add it to the list and update the view
                    adapter.viewModel.selectedLanguages.add(language)

                    adapter.listener.onLanguageAdded(position, language)
                }

            }
            8 -> {
                val holder = target as FavouritesViewHolder
                val adapter = this.owner as MultiViewItemAdapter

                // isOpen is a static flag. While it is set, the click toggles this row's selection
                // and updates holder.icon instead of opening the favourite.
                if (FavouritesFragment.isOpen) {
                    val translationId = (adapter.items[position] as FavouriteModel).translationId?.toInt()!!
                    (adapter.listener as FavouritesFragment).toggleSelection(position, adapter.items, holder.icon)
                } else {
                    val favourite = adapter.items[position] as FavouriteModel
                    val fragment = adapter.listener as FavouritesFragment

                    // Select the favourite's source and target languages
                    var counter = 0
                    // A linear scan for the entry whose id equals inputLang. counter equals the
                    // index at the match, so a match on the third entry stores index 2. With no
                    // match the loop ends without touching the preferences, and the earlier input
                    // language stays.
                    for (language in LanguageConfig.languages) {
                        if (favourite.inputLang == (language as CountryModel).id) {
                            fragment.getPreferences().setInputLanguageIndex(counter)
                            break
                        }
                        counter++
                    }

                    // counter still holds the input result and must be reset before the output
                    // scan.
                    counter = 0
                    for (language in LanguageConfig.languages) {
                        if (favourite.outputLang == (language as CountryModel).id) {
                            fragment.getPreferences().setOutputLanguageIndex(counter)
                            break
                        }
                        counter++
                    }

                    // Navigation happens only while favouritesFragment is the current destination.
                    // A click that arrives after navigation has already left this screen does
                    // nothing.
                    AdLayoutUtils.findController(fragment)?.currentDestination?.let {
                        if (it.id == R.id.favouritesFragment) {
                            // popUpTo with inclusive set to true removes the favourites entry from
                            // the back stack, so going back from the translate screen skips it.
                            val navOptions = androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.favouritesFragment, true).build()
                            val bundle = Bundle().apply {
                                // The translate screen gets the favourite's texts under the keys
                                // inputText and outputText, while the language indices travel
                                // through the preferences set above.
                                putString("inputText", favourite.fromText)
                                putString("outputText", favourite.toText)
                            }
                            AdLayoutUtils.findController(fragment)?.navigate(
                                R.id.translateFragment, bundle, navOptions
                            )
                        }
                    }
                }
            }
            else -> {
                val adapter = this.owner as MultiViewItemAdapter
                // A position at or beyond the current item count does nothing, so a click on a row
                // whose item has since been removed is ignored.
                if (position < adapter.items.size) {
                    val holder = target as HistoryViewHolder
                    // allSelected is a static flag. While it is true, a click toggles this row's
                    // selection instead of opening it.
                    if (HistoryFragment.allSelected) {
                        val translationId = (adapter.items[position] as TranslationModel).id
                        (adapter.owner as HistoryFragment).toggleSelection(position, adapter.items, holder.icon)
                    } else {
                        // Any exception from the cast or from openTranslation is caught and logged
                        // with its message text. That text is "null" when the exception has no
                        // message, so the click does not crash.
                        try {
                            val translation = adapter.items[position] as TranslationModel
                            (adapter.owner as HistoryFragment).openTranslation(
                                translation, holder.icon, holder.itemView, holder.inputView, holder.outputView
                            )
                        } catch (e: Exception) {
                            AdLogger.log(adapter, e.message.toString())
                        }
                    }
                }

            }
        }
    }
}
