/*
 * Inserts a translation into history and hands the Long the insert returns to the callback, on the
 * calling coroutine's thread.
 */
package app.translation.viewmodel

import app.model2.TranslationModel

internal suspend fun HistoryViewModel.saveLanguage(request: TranslationModel, onResult: (Long) -> Unit) {
    val insertedItemId = wrapper.insertHistoryItem.invoke(request)
    onResult.invoke(insertedItemId)
}
