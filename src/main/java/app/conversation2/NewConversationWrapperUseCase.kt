package app.conversation2

import app.bridge.GetImageLoaderUseCase
import app.model2.CombinedConversation
import app.model2.ParentConversationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Property names do not match their types, for example insertParentConversationItemUseCase is a
 * date formatter. Go by the type, not the name. Being a data class, equality compares all twelve
 * fields.
 */
data class NewConversationWrapperUseCase(
    val deleteAllNewConversationUseCase: NewConversationRepositoryUseCase,
    val deleteNewConversationByTitleUseCase: ConversationRepositoryUseCase,
    val getNewConversationByTitleUseCase: NewConversationRepositoryUseCase,
    val insertParentConversationItemUseCase: DateFormattingUseCase,
    val updateNewConversationUseCase: NewConversationRepositoryUseCase,
    val getLastNewConversationUseCase: app.conversation2.NewConversationFavouriteUseCase,
    val isExistNewConversationUseCase: app.conversation2.ConversationDateSortUseCase,
    val getAllFavouriteItemsUseCase: GetImageLoaderUseCase,
    val updateNewConversationFavouriteItemUseCase: app.conversation2.NewConversationFavouriteUseCase,
    val getConversationSortedListWithDateUseCase: app.conversation2.ConversationDateSortUseCase,
    val getAllCombinedFavouriteItemsUseCase: DateFormattingUseCase,
    val insertNewConversationUseCase: ConversationRepositoryUseCase,

    ) {
    private val store get() = insertNewConversationUseCase.repository.dao

    /** All saved conversations in the given sort order, a date header before each day's first. */
    val getParentConversations: (Int) -> Flow<List<CombinedConversation>> = { sortOption ->
        flow { ParentConversationsFlow(getConversationSortedListWithDateUseCase, sortOption).invoke(this) }
    }

    /** The bookmarked conversations in the given sort order, a date header before each day's first. */
    val getFavouriteConversations: (Int) -> Flow<List<CombinedConversation>> = { sortOption ->
        flow { FavouriteConversationsFlow(getAllCombinedFavouriteItemsUseCase, sortOption).invoke(this) }
    }

    val getConversationByTitle: (String) -> ParentConversationModel? =
        { title -> store.getAllParentConversations().firstOrNull { it.title == title } }

    val insertConversation: (ParentConversationModel) -> Long = { store.insertParentConversation(it) }

    /** The newest conversation with its messages, or null when none is saved. */
    val getLatestConversation: () -> CombinedConversation? = {
        store.getAllParentConversations().firstOrNull()
            ?.let { CombinedConversation(it, ArrayList(store.getConversationsByTitle(it.id))) }
    }

    fun titleExists(title: String?): Boolean = store.getAllParentConversations().any { it.title == title }

    fun renameConversation(id: Long, title: String) = store.renameTitle(id, title)

    /** Deletes every saved conversation with its messages. */
    fun deleteAll() = store.getAllParentConversations().forEach { store.deleteParentConversation(it.id) }

    /** Deletes one saved conversation with its messages. */
    fun deleteConversation(id: Long) = store.deleteParentConversation(id)

    /** Stores a conversation's title and bookmark flag. */
    fun updateConversation(conversation: ParentConversationModel) {
        store.renameTitle(conversation.id, conversation.title.orEmpty())
        store.updateFavourite(conversation.id, conversation.isFavourite == true)
    }
}
