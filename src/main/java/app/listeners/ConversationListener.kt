/*
 * Turns the general history callbacks into conversation ones. Each of the three overrides hands on
 * to one abstract handler: details opens the conversation, an item click deselects it and the
 * bookmark button toggles its favourite. Implementers supply those handlers and
 * onConversationChecked.
 */
package app.listeners

import app.history.listener.HistoryListener
import app.model2.CombinedConversation
import app.model2.TranslationModel

/** Hears the bookmarked conversations list: a conversation opened, (de)selected or un-bookmarked. */
interface ConversationListener : HistoryListener {
    fun onConversationClicked(title: String?, list: ArrayList<TranslationModel>)

    fun onConversationChecked(item: CombinedConversation)

    fun onConversationUnchecked(item: CombinedConversation)

    fun onBookmarkFavouriteToggled(item: CombinedConversation)

    @Suppress("UNCHECKED_CAST")
    override fun onViewDetails(title: String?, list: ArrayList<*>) = onConversationClicked(title, list as ArrayList<TranslationModel>)

    override fun onItemClick(item: CombinedConversation) = onConversationUnchecked(item)

    override fun onBookmarkClick(item: CombinedConversation) = onBookmarkFavouriteToggled(item)
}
