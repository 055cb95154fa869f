/*
 * Holds the translation repository and formats timestamps as day, short month name and year, with
 * a fresh SimpleDateFormat per call in the default locale and time zone.
 */
package app.history

import app.data.TranslationRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class FavouriteItemsUseCase @Inject constructor(val translationRepository: TranslationRepository) {

    companion object {
        fun formatDate(favouriteItemsUseCase: FavouriteItemsUseCase, timestamp: Long): String {
            val sdf = SimpleDateFormat("d MMM, yyyy")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            return sdf.format(calendar.time)
        }
    }

}
