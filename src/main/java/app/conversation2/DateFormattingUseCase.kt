/*
 * Formats a millisecond timestamp as a day label in the default time zone and locale.
 * FavouriteConversationsFlow compares these labels to group bookmarked conversations by day.
 */
package app.conversation2

import app.titles.TitleDaoHolder
import java.text.SimpleDateFormat
import java.util.Calendar

class DateFormattingUseCase(val repository: TitleDaoHolder, variant: Int){
    companion object {
        fun formatDate(repository: DateFormattingUseCase, dateInMillis: Long): String {
            val dateFormat = SimpleDateFormat("d MMM, yyyy")
            val cal = Calendar.getInstance().apply { timeInMillis = dateInMillis }
            return dateFormat.format(cal.time)
        }
    }

}
