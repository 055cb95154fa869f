/*
 * Wraps the translation repository for deleting an entry and setting its favourite flag, and
 * formats timestamps into the day labels that SortedHistoryItemsFlow groups by.
 */
package app.history

import app.data.TranslationRepository
import app.model2.TranslationModel
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class HistoryItemUseCase @Inject constructor(val translationRepository: TranslationRepository) {

    fun deleteHistoryItem(translationModel: TranslationModel) {
        translationRepository.deleteTranslation(translationModel)
    }

    /**
     * A null isFavourite is sent as false, the same as an explicit false; only true marks the
     * entry.
     */
    fun updateFavourite(translationModel: TranslationModel) {
        translationRepository.updateTranslationFavouriteStatus(translationModel.isFavourite == true, translationModel.translationId)
    }

    companion object {
        fun formatDate(historyItemUseCase: HistoryItemUseCase, timestamp: Long): String {
            val sdf = SimpleDateFormat("d MMM, yyyy")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            return sdf.format(calendar.time)
        }
    }


}
