package app.dao

import adapters.TranslationInsertDao
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import kotlinx.coroutines.flow.Flow

/** Runs a query with its values bound in order and maps every row. */
internal fun <T> RoomDatabase.queryList(sql: String, vararg values: Any?, map: (Cursor) -> T): List<T> {
    val query = RoomSQLiteQuery.acquire(sql, values.size)
    // SQLite parameters are 1-based, so 0 maps to ?1.
    values.forEachIndexed { index, value -> TranslationInsertDao.bindValue(query, index + 1, value) }
    // Room rejects a blocking read while a suspending transaction is open.
    assertNotSuspendingTransaction()
    val cursor = dbQuery(this, query, false, null)
    try {
        // Sized to the row count up front.
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) rows.add(map(cursor))
        return rows
    } finally {
        cursor.close()
        query.release()
    }
}

/** A flow that runs [read] now and again whenever one of [tables] changes. */
internal fun <T> RoomDatabase.observe(tables: Array<String>, read: () -> T): Flow<T> =
    CoroutinesRoom.createFlow(this, false, tables) { read() }

/** Runs [block] in a transaction of this database. */
internal fun <T> RoomDatabase.inTransaction(block: () -> T): T {
    assertNotSuspendingTransaction()
    beginTransaction()
    try {
        val result = block()
        // Reached only when block returns; if it throws, endTransaction rolls everything back.
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}

/**
 * A NULL column maps to null rather than an empty string.
 */
internal fun Cursor.text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
/**
 * A NULL column maps to null; any nonzero integer counts as true.
 */
internal fun Cursor.flag(column: String): Boolean? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) != 0 }
/**
 * A NULL column reads as 0 here.
 */
internal fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
