/*
 * Thin wrapper that exposes a RoomDatabase's thread assertions and its writable database.
 */
package persistence

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** The database a shared statement is compiled against. */
class SupportDatabase(private val database: RoomDatabase) {
    fun assertNotMainThread() = database.assertNotMainThread()
    fun assertNotSuspendingTransaction() = database.assertNotSuspendingTransaction()
    fun getOpenHelper() = OpenHelper()

    inner class OpenHelper {
        // Read through Room's open helper on each call, so the database opens on first use.
        fun getWritableDatabase(): SupportSQLiteDatabase = database.openHelper.writableDatabase
    }
}
