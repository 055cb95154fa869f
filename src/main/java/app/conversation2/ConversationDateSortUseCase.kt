/*
 * Formats a millisecond timestamp as a day label. For example, 0 gives "1 Jan, 1970" under UTC and
 * an English locale. ParentConversationsFlow groups conversations by this label.
 */
package app.conversation2

import app.titles.TitleDaoHolder
import java.text.SimpleDateFormat
import java.util.Calendar

class ConversationDateSortUseCase(val repository: TitleDaoHolder, variant: Int){
    companion object {
        fun formatDate(repository: ConversationDateSortUseCase, dateInMillis: Long): String {
            val dateFormat = SimpleDateFormat("d MMM, yyyy")
            val cal = Calendar.getInstance().apply { timeInMillis = dateInMillis }
            return dateFormat.format(cal.time)
        }
    }
}
