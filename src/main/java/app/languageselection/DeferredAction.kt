/*
 * Defers work for list rows, and one regex search, as a no-argument function object. Each
 * constructor fixes a kind, a position, an owner (an adapter or a Regex) and a target (a holder or
 * the input string). invoke branches on kind and casts these back. Most branches act for their
 * side effects and return Unit: starting a download, switching a phrase category, speaking a
 * phrase, reporting a language pick or deleting a history entry. Kind 4 instead returns the regex
 * search result.
 */
package app.languageselection

import android.speech.tts.TextToSpeech
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.history.actions.HistoryViewHolder
import listeners.LanguageSelectListener
import app.listing.ListingItem
import app.listing.MultiViewItemAdapter
import app.model2.CountryModel
import j7.PhraseCategory as PhraseCategoryModel
import app.model2.NewPhraseListModel as PhraseGroupModel
import app.model2.TranslationModel
import callbacks.HistoryAction
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.phrasesDisplay.InnerPhrasesDisplayFragment
import com.torrovel.languagetranslate.ui.history.HistoryFragment
import com.torrovel.languagetranslate.ui.phrases.display.PhrasesDisplayFragment
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import phrasecategories.CategoryTabsAdapter
import phrasecategories.CategoryViewHolder
import ia.PhrasesDisplayAdapter
import phrases.ui.AdBindingViewHolder
import phrases.ui.PhraseViewHolder
import phrases.ui.PhrasesAdapter
import phraselist.PhrasesUtteranceListener

class DeferredAction : Function0<Any?> {
    /**
     * Kinds 0 to 5 have their own branches. Every other value runs the deletion branch, including
     * the 6 set by the history constructor.
     */
    val kind: Int
    val position: Int
    val owner: Any?
    val target: Any?

    constructor(position: Int, adapter: MultiViewItemAdapter, holder: HistoryViewHolder) {
        kind = 6
        this.position = position
        owner = adapter
        target = holder
    }

    constructor(adapter: LanguageSelectionAdapter, position: Int, ref: Ref.BooleanRef, holder: BindingViewHolder) {
        kind = 0
        owner = adapter
        this.position = position
        target = holder
    }

    constructor(adapter: RecyclerView.Adapter<*>, position: Int, holder: RecyclerView.ViewHolder, kind: Int) {
        this.kind = kind
        owner = adapter
        this.position = position
        target = holder
    }

    /**
     * Here position is the search's start index, not a row.
     */
    constructor(regex: Regex, input: String, position: Int) {
        kind = 4
        owner = regex
        target = input
        this.position = position
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val adapter = owner as LanguageSelectionAdapter
                val listener = adapter.listener
                val items = adapter.items
                val id = items[position].id
                val name = items[position].name

                val holder = target as BindingViewHolder
                val downloadIcon = holder.binding.iconView as ImageView
                val progressBar = holder.binding.auxiliaryView as ProgressBar
                listener.startDownload(id, name, downloadIcon, progressBar)
                Unit
            }
            1 -> {
                val adapter = owner as CategoryTabsAdapter
                val fragment = adapter.host as PhrasesDisplayFragment
                val items = adapter.items
                val name = (items[position] as PhraseCategoryModel).title
                // The tapped category's phrases become the fragment's selection before the phrase
                // adapter is rebuilt from them.
                fragment.selectedPhrases = (items[position] as PhraseCategoryModel).phrases


                (fragment.getBinding().categoryRecycler as RecyclerView).smoothScrollToPosition(position)


                val activity = fragment.activity
                // The fragment's activity is null or another type when it is not attached to a
                // MainActivity. In that case the phrase list keeps its old adapter, though the tab
                // highlight still moves.
                if (activity is MainActivity) {
                    fragment.phrasesDisplayAdapter = PhrasesDisplayAdapter(activity, fragment.selectedPhrases, fragment)

                    (fragment.getBinding().phraseRecycler as RecyclerView).adapter = fragment.phrasesDisplayAdapter
                }
                // The highlight uses the holder's current adapterPosition, not the stored
                // position. notifyDataSetChanged rebinds every tab, which clears the old
                // highlight.
                adapter.selectedPosition = (target as CategoryViewHolder).adapterPosition
                adapter.notifyDataSetChanged()
                Unit
            }
            2 -> {
                val adapter = owner as PhrasesAdapter
                // The progress listener is set before speak, so its callbacks refer to this row's
                // holder and position.
                adapter.fragment.textToSpeech.setOnUtteranceProgressListener(
                    PhrasesUtteranceListener(
                        adapter, position, target as PhraseViewHolder
                    )
                )

                adapter.fragment.let {
                    it.textToSpeech.setLanguage(Locale(it.preferences.outputLanguageCode()))
                    // QUEUE_FLUSH drops whatever is speaking or queued, so a second tap cuts off
                    // the first phrase. The item is a number, converted to Int and resolved to
                    // text for the same output Locale that the speech language was set to. Every
                    // request uses the fixed id "utteranceId".
                    it.textToSpeech.speak(
                        PhrasesAdapter.resolveString(
                            adapter, adapter.context, Locale(it.preferences.outputLanguageCode()), (adapter.items[position] as Number).toInt()
                        ), TextToSpeech.QUEUE_FLUSH, null, "utteranceId"
                    )
                }
                Unit
            }
            3 -> {
                val adapter = owner as CategoryTabsAdapter
                val fragment = adapter.host as InnerPhrasesDisplayFragment
                val items = adapter.items
                val name = (items[position] as PhraseGroupModel).name
                fragment.selectedCategory = position
                // binding is nullable. Without it the scroll is skipped, but the category change
                // and highlight still happen.
                fragment.binding?.let {
                    (it.categoryList as RecyclerView).smoothScrollToPosition(position)
                }

                if (fragment.activity is MainActivity) {
                    // The phrase list reaches adLoader only under MainActivity, and only if
                    // adLoader is not null.
                    fragment.adLoader?.setItems((items[position] as PhraseGroupModel).phraseList)
                }

                adapter.selectedPosition = (target as AdBindingViewHolder).adapterPosition
                adapter.notifyDataSetChanged()
                Unit
            }

            4 -> {
                val input = target as String
                val regex = owner as Regex
                // Returns the first match at or after the start index, or null. For example,
                // Regex("a").find("banana", 2) matches at index 3. A start index below 0 or above
                // the input length throws IndexOutOfBoundsException.
                regex.find(input, position)
            }
            5 -> {
                val adapter = owner as MultiViewItemAdapter

                // The picked language id is stored in the adapter's owner field before the
                // listener hears of the pick.
                adapter.owner = (adapter.items[position] as CountryModel).id

                val id = (adapter.items[position] as CountryModel).id
                val icon = (target as ListingItem).icon

                (adapter.listener as LanguageSelectListener).onLanguageSelected(icon, id)
                Unit
            }
            else -> {
                val adapter = owner as MultiViewItemAdapter
                val holder = target as HistoryViewHolder

                try {
                    // Out-of-range positions delete nothing. Only the item's id is copied into the
                    // TranslationModel sent to delete; every other field is blank, false or 0.
                    // HistoryAction receives the adapter, the position, 1 and the holder.
                    if (position < adapter.items.size) {
                        (adapter.host as HistoryFragment).historyViewModel.delete(
                            TranslationModel(
                                (adapter.items[position] as TranslationModel).id, "", "", "", "", false, 0L
                            ), HistoryAction(
                                adapter, position, 1, holder
                            )
                        )
                    }
                } catch (e:Exception){
                    // Failures are printed, and the branch still returns Unit.
                    e.printStackTrace()
                }
                Unit
            }
        }
    }

}
