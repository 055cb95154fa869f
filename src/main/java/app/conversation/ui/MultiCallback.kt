/*
 * Turns one callback shape, a function of one untyped argument, into nine different reactions
 * chosen by the integer type. Most of them flip the bookmark state of a translation or
 * conversation and mirror it in icons, toasts, analytics events and a view model save. The three
 * constructor slots owner, extra and extra2 carry the screen objects each type needs, so their
 * meaning changes with type and every branch casts them to its own classes. A type paired with the
 * wrong objects fails with a ClassCastException only when invoke runs, not at construction.
 */
package app.conversation.ui

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.callbacks.CallbackDispatcher
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.conversationFullView.ConversationHistoryFullViewFragment
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import com.torrovel.languagetranslate.newUI.phrasesDisplay.InnerPhrasesDisplayFragment
import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import app.databinding.FloatingActivityBinding
import app.floating.AdCallbackImpl
import app.model2.ConversationModel
import app.model2.ParentConversationModel
import app.model2.TranslationModel
import v4.BookmarkStore
import app.conversation.ui.ConversationViewModel
import app.translation.viewmodel.HistoryViewModel
import words.WordEntry
import java.util.Locale
import app.databinding.ConversationHistoryFullViewBinding
import app.databinding.FragmentInputConversationBinding
import app.databinding.FragmentInputTextTranslationBinding
import app.databinding.NewHomeBinding

/**
 * Holds nothing but its four constructor values, so the same instance can be invoked many times,
 * and each call reads the current state of the fragments and models it references.
 */
class MultiCallback(
    val owner: Any?,
    val extra: Any?,
    val extra2: Any?,
    val type: Int
) : Function1<Any?, Unit> {

    /**
     * The argument's type depends on type: a Boolean for 0 and 4, a nullable TranslationModel for
     * 1 to 3, 5 and 6, a String for 7, and a nullable ParentConversationModel for every other
     * value.
     */
    override fun invoke(arg: Any?) {
        when (type) {
            // Saves the conversation under a new parent entry; arg decides whether the title is a
            // freshly counted default or the text already in the search field.
            0 -> {
                val booleanValue = arg as Boolean
                val conversation = extra2 as ConversationModel
                val fragment = owner as InputConversationFragment
                val panel = extra as FragmentInputConversationBinding
                // When true, the stored title counter is raised before the title is built, e.g. a
                // stored count of 3 becomes 4 and the field shows the complete_saving string
                // followed by " (4)".
                if (booleanValue) {
                    val preferences = fragment.preferences
                    preferences.setConversationTitleCount(preferences.getConversationTitleCount() + 1)
                    val resources = fragment.requireActivity().resources
                    panel.tvSearchText.text = resources.getString(R.string.complete_saving) + " (" + fragment.preferences.getConversationTitleCount() + ")"
                    val historyViewModel = fragment.historyViewModel
                    // The title is read back from the field after it has been set, so the saved
                    // parent carries exactly the text shown on screen.
                    val title = panel.tvSearchText.text.toString()
                    val currentTimeMillis = System.currentTimeMillis()
                    // The id delivered by insertConversation goes to ConversationTimeLambda with
                    // mode 0 here and mode 1 in the other branch, which is the only difference
                    // between the two saves apart from the title.
                    historyViewModel.insertConversation(ParentConversationModel(0L, title, currentTimeMillis)) { id -> ConversationTimeLambda(fragment, conversation, 0).invoke(id) }
                } else {
                    // Without the counter step, whatever text is already in the field is saved
                    // unchanged as the title.
                    val historyViewModel = fragment.historyViewModel
                    val title = panel.tvSearchText.text.toString()
                    val currentTimeMillis = System.currentTimeMillis()
                    historyViewModel.insertConversation(ParentConversationModel(0L, title, currentTimeMillis)) { id -> ConversationTimeLambda(fragment, conversation, 1).invoke(id) }
                }
            }
            1 -> {
                val model = arg as TranslationModel?
                if (model != null) {
                    val fragment = owner as InputTranslationFragment
                    // The branch is chosen by the input view model's captureEnabled flag rather
                    // than by model.isFavourite, and both are set to the same new value so the
                    // next call takes the opposite branch.
                    val isBookmarked = fragment.inputViewModel.captureEnabled
                    val host = extra as FragmentActivity
                    val historyViewModel = fragment.historyViewModel
                    val cropBinding = extra2 as FragmentInputTextTranslationBinding
                    // Both branches follow the same order: log the event, flip the flag and the
                    // model, swap the button icon, persist through historyViewModel as a
                    // BookmarkStore, then show a toast.
                    if (isBookmarked) {
                        val activity = host as MainActivity
                        activity.logEvent("removed_from_bookmarks")
                        fragment.inputViewModel.captureEnabled = false
                        model.isFavourite = false
                        cropBinding.btnBookmarkFragment.setImageResource(R.drawable.bookmark)
                        (historyViewModel as BookmarkStore).save(model)
                        val string = activity.getResources().getString(R.string.bookmark_removed_from_history)
                        fragment.showToast(string)
                    } else {
                        val activity = host as MainActivity
                        activity.logEvent("added_to_bookmarks")
                        fragment.inputViewModel.captureEnabled = true
                        model.isFavourite = true
                        cropBinding.btnBookmarkFragment.setImageResource(R.drawable.bookmark_new)
                        (historyViewModel as BookmarkStore).save(model)
                        val string = activity.getResources().getString(R.string.bookmark_added_in_favourite)
                        fragment.showToast(string)
                    }
                }
            }
            // A null model means the word has no stored translation yet, so one is built from the
            // WordEntry; a non-null model only refreshes the home bookmark icon.
            2 -> {
                val model = arg as TranslationModel?
                if (model == null) {
                    val viewModel = (owner as NewHomeFragment).wordViewModel.value as HistoryViewModel
                    val entry = extra as WordEntry
                    // Source and target are trimmed and lowercased with Locale.ROOT so the result
                    // does not depend on the device language, e.g. " Hello " becomes "hello".
                    val s = entry.source.trim().toString()
                    val locale = Locale.ROOT
                    val sourceText = s.lowercase(locale)
                    val targetText = entry.target.trim().toString().lowercase(locale)
                    viewModel.loadTranslation(TranslationModel(0L, sourceText, targetText, "en", "en", false, System.currentTimeMillis()), CallbackDispatcher(20))
                } else {
                    // Only an explicit false shows the plain icon; any other value shows
                    // bookmark_new.
                    val areEqual = model.isFavourite == false
                    val homeBinding = extra2 as NewHomeBinding
                    if (areEqual) {
                        homeBinding.bookmarkIcon.setImageResource(R.drawable.bookmark)
                    } else {
                        homeBinding.bookmarkIcon.setImageResource(R.drawable.bookmark_new)
                    }
                }
            }
            // Toggles a home-screen bookmark; a null model falls into the removal branch because
            // notBookmarked is then false.
            3 -> {
                val model = arg as TranslationModel?
                val notBookmarked = if (model != null) model.isFavourite == false else false
                val host = owner as FragmentActivity
                val homeBinding = extra as NewHomeBinding
                val fragment = extra2 as NewHomeFragment
                if (notBookmarked) {
                    val activity = host as MainActivity
                    activity.logEvent("added_to_bookmarks_new")
                    // model cannot be null here, because notBookmarked is true only for a non-null
                    // model.
                    model!!.isFavourite = true
                    homeBinding.bookmarkIcon.setImageResource(R.drawable.bookmark_new)
                    (fragment.favoritesViewModel.value as BookmarkStore).save(model)
                    val string = activity.getResources().getString(R.string.bookmark_added_in_favourite)
                    fragment.showToast(string)
                } else {
                    val activity = host as MainActivity
                    activity.logEvent("removed_from_bookmarks_new")
                    // With a null model the event, icon and toast still report a removal, but
                    // nothing is saved.
                    model?.isFavourite = false
                    homeBinding.bookmarkIcon.setImageResource(R.drawable.bookmark)
                    model?.let { (fragment.favoritesViewModel.value as BookmarkStore).save(it) }
                    val string = activity.getResources().getString(R.string.bookmark_removed_from_history)
                    fragment.showToast(string)
                }
            }
            // Here arg tells whether the item is currently a favourite: true removes it, false
            // adds it, and both the floating item's button and the home icon are updated.
            4 -> {
                val booleanValue = arg as Boolean
                val model = owner as TranslationModel
                val fragment = extra as NewHomeFragment
                val itemBinding = extra2 as FloatingActivityBinding
                if (booleanValue) {
                    model.isFavourite = false
                    (fragment.favoritesViewModel.value as BookmarkStore).save(model)
                    itemBinding.favoriteButton.isSelected = false
                    // binding and activity may be null when the fragment is detached; then the
                    // home icon or the toast is skipped while the save still happens.
                    fragment.binding?.bookmarkIcon?.setImageResource(R.drawable.bookmark)
                    fragment.activity?.getResources()?.getString(R.string.bookmark_removed_from_history)?.let { fragment.showToast(it) }
                } else {
                    model.isFavourite = true
                    (fragment.favoritesViewModel.value as BookmarkStore).save(model)
                    itemBinding.favoriteButton.isSelected = true
                    fragment.binding?.bookmarkIcon?.setImageResource(R.drawable.bookmark_new)
                    fragment.activity?.getResources()?.getString(R.string.bookmark_added_in_favourite)?.let { fragment.showToast(it) }
                }
            }
            5 -> {
                val model = arg as TranslationModel?
                val itemBinding = owner as FloatingActivityBinding
                val fragment = extra as InnerPhrasesDisplayFragment
                // A known phrase is toggled and saved through sharedViewModel.
                if (model != null) {
                    val favourite = model.isFavourite
                    val bookmarked = true
                    if (favourite == bookmarked) {
                        model.isFavourite = false
                        itemBinding.favoriteButton.isSelected = false
                        (fragment.sharedViewModel as BookmarkStore).save(model)
                        fragment.activity?.let { fragment.showToast(it.getResources().getString(R.string.bookmark_removed_from_history)) }
                    } else {
                        model.isFavourite = bookmarked
                        itemBinding.favoriteButton.isSelected = true
                        (fragment.sharedViewModel as BookmarkStore).save(model)
                        fragment.activity?.let { fragment.showToast(it.getResources().getString(R.string.bookmark_added_in_favourite)) }
                    }
                } else {
                    // With no stored model, the phrase passed in extra2 is marked favourite and
                    // handed to phrasesViewModel.loadTranslation, so this path can only add a
                    // bookmark, never remove one.
                    itemBinding.favoriteButton.isSelected = true
                    val bookmarked = true
                    val phrase = extra2 as TranslationModel
                    phrase.isFavourite = bookmarked
                    (fragment.phrasesViewModel as HistoryViewModel).loadTranslation(phrase, AdCallbackImpl(8))
                    fragment.activity?.let { fragment.showToast(it.getResources().getString(R.string.bookmark_added_in_favourite)) }
                }
            }
            // A null model stores the TranslationModel from extra through correctionViewModel as a
            // new favourite; a non-null one is toggled and saved through secondaryViewModel.
            6 -> {
                val model = arg as TranslationModel?
                val activity = extra2 as MainActivity
                val fragment = owner as NewElvaNiaFragment
                if (model == null) {
                    // defaultValue may be null, in which case only the icon update is skipped.
                    fragment.defaultValue?.btnBookmark?.setImageResource(R.drawable.bookmark_new)
                    val viewModel = fragment.correctionViewModel.value as HistoryViewModel
                    val callback = AdCallbackImpl(15)
                    val correction = extra as TranslationModel
                    viewModel.loadTranslation(correction, callback)
                    val string = activity.getResources().getString(R.string.bookmark_added_in_favourite)
                    fragment.showToast(string)
                } else {
                    val favourite = model.isFavourite
                    val bookmarked = true
                    if (favourite == bookmarked) {
                        activity.logEvent("word_correction_removed_bookmarks")
                        model.isFavourite = false
                        fragment.defaultValue?.btnBookmark?.setImageResource(R.drawable.bookmark)
                        (fragment.secondaryViewModel.value as BookmarkStore).save(model)
                        val string = (extra2 as MainActivity).getResources().getString(R.string.bookmark_removed_from_history)
                        fragment.showToast(string)
                    } else {
                        activity.logEvent("word_correction_added_bookmarks")
                        model.isFavourite = bookmarked
                        fragment.defaultValue?.btnBookmark?.setImageResource(R.drawable.bookmark_new)
                        (fragment.secondaryViewModel.value as BookmarkStore).save(model)
                        val string = activity.getResources().getString(R.string.bookmark_added_in_favourite)
                        fragment.showToast(string)
                    }
                }
            }
            // Passes the event string together with the strings from extra and extra2 to
            // onTranslationSuccess; only "on_dismissed" is dropped, and every other value,
            // including "on_impression", reaches the fragment.
            7 -> {
                val s = arg as String
                val areEqual = s == "on_impression"
                val fragment = owner as ConversationFragment
                val first = extra as String
                val second = extra2 as String
                if (areEqual) {
                    fragment.onTranslationSuccess(s, first, second)
                } else if (s == "on_dismissed") {
                    // dismissals are ignored
                } else {
                    fragment.onTranslationSuccess(s, first, second)
                }
            }
            else -> {
                // Toggles a conversation's favourite flag in the full history view; a null
                // conversation does nothing.
                val conversation = arg as ParentConversationModel?
                conversation?.let {
                    // isFavourite must already be set; a null value throws here before anything
                    // changes.
                    val wasFavourite = it.isFavourite!!
                    it.isFavourite = !wasFavourite
                    // The icon follows the new value, bookmark_new after adding and
                    // bookmark_unselected after removing, and the toggled conversation is then
                    // persisted through ConversationViewModel.update.
                    val areEqual = it.isFavourite == true
                    val host = extra as FragmentActivity
                    val holder = owner as ConversationHistoryFullViewBinding
                    if (areEqual) {
                        (holder.favoriteIcon as ImageView).setImageResource(R.drawable.bookmark_new)
                        (host as MainActivity).getResources().getString(R.string.bookmark_added_in_favourite)
                    } else {
                        (holder.favoriteIcon as ImageView).setImageResource(R.drawable.bookmark_unselected)
                        (host as MainActivity).getResources().getString(R.string.bookmark_removed_from_history)
                    }
                    ((extra2 as ConversationHistoryFullViewFragment).historyViewModel as ConversationViewModel).update(it)
                }
            }
        }
    }
}
