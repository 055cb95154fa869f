/*
 * Runs a prepared query on a Room database and returns the open cursor.
 */
package app.data.query

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteQuery

/** Runs queries on a Room database. */
object QueryRunner {
    /**
     * No cancellation signal is passed, so the query cannot be cancelled midway. The caller must
     * close the returned cursor.
     */
    fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        dbQuery(database, query, maybeCopy, null)
}
