package app.data.cursor

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Column lookups on query results. */
object Columns {
    /**
     * Throws rather than returning -1 when the cursor has no column with this name.
     */
    fun indexOrThrow(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
