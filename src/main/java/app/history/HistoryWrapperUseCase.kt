/*
 * Bundles fourteen injected use cases into one data class, so its equals, hashCode and copy cover
 * all of them. Several fields share a type: HistoryQueryUseCase and HistoryItemUseCase fill three
 * each, while InsertHistoryItemUseCase, ExistHistoryItemUseCase and FavouriteItemsUseCase fill two
 * each.
 */
package app.history

import app.bridge.ComponentFactory
import javax.inject.Inject
import persistence.HistoryLastItemUseCase

data class HistoryWrapperUseCase @Inject constructor(
    val checkFavUseCase: HistoryQueryUseCase,
    val deleteAllHistoryItems: InsertHistoryItemUseCase,
    val deleteHistoryItemUseCase: HistoryItemUseCase,
    val existHistoryItemUseCase: ExistHistoryItemUseCase,
    val getAllHistoryItemsUseCase: HistoryQueryUseCase,
    val insertAllHistoryItemsUseCase: InsertHistoryItemUseCase,
    val isExistHistoryItemUseCase: ExistHistoryItemUseCase,
    val replaceHistoryItemUseCase: HistoryQueryUseCase,
    val updateFavUseCase: HistoryItemUseCase,
    val getHistoryLastItemUseCase: HistoryLastItemUseCase,
    val getAllFavouriteItemsUseCase: FavouriteItemsUseCase,
    val isItemExistUseCase: FavouriteItemsUseCase,
    val getSortedHistoryListWithDate: HistoryItemUseCase,
    val historyItemWithoutDateUseCase: ComponentFactory
)
