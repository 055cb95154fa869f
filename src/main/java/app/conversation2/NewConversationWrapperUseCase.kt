package app.conversation2

import app.bridge.GetImageLoaderUseCase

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

    )
