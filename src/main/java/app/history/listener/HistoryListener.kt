package app.history.listener

import app.model2.CombinedConversation
import app.model2.TranslationModel

/**
 * Hears the history lists' rows: a conversation opened, pinned or (de)selected, a translation
 * opened or (de)selected. The bookmarks' conversation list uses the view/tap/bookmark forms.
 * Every member has a default, so a screen overrides those its lists call.
 */
interface HistoryListener {
    /**
     * Every default does nothing, so a call that a screen does not override is dropped silently.
     */
    fun openConversation(title: String?, items: ArrayList<Any>) {}

    fun onTextSelectionChanged(model: CombinedConversation) {}

    fun onTextItemSelected(model: CombinedConversation) {}

    fun onPinToggled(item: CombinedConversation) {}

    fun onConversationSelected(item: TranslationModel) {}

    fun onConversationClicked(item: TranslationModel) {}

    fun onConversationSelectionChanged(item: TranslationModel) {}

    /**
     * The bookmarks' conversation list calls this form and the two below it.
     */
    fun onViewDetails(title: String?, list: ArrayList<*>) {}

    fun onItemClick(item: CombinedConversation) {}

    fun onBookmarkClick(item: CombinedConversation) {}
}
