package storage

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** The database of stored div data. */
class SqlStore(@JvmField val database: SQLiteDatabase) {
    /**
     * args bind to the ? placeholders in order, and the caller closes the cursor.
     */
    fun rawQuery(sql: String, args: Array<String>): Cursor = database.rawQuery(sql, args)
}
