/*
 * Wraps Room's shared statement so one class serves several fixed update and delete queries,
 * chosen by kind at construction. Each run acquires the compiled statement, binds the values to
 * its placeholders in order, executes it in a transaction and releases it for reuse.
 */
package adapters

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** One reusable update or delete statement; the kind picks it, [run] binds its values in order. */
class UpdateFavouriteStatement(private val database: RoomDatabase, @JvmField val kind: Int) : SharedSQLiteStatement(database) {
    /**
     * Any kind not listed here, including 5 through 12, falls through to the last query.
     */
    override fun createQuery(): String = when (kind) {
        // Placeholders bind in order, so callers pass the flag first and then the id.
        0 -> "UPDATE `TranslationModel` SET `isFavourite` = ? WHERE `translationId` = ?"
        1 -> "DELETE FROM `TranslationModel`"
        2 -> "DELETE FROM `FavouriteModel` WHERE `translationId` = ?"
        3 -> "DELETE FROM `FavouriteModel`"
        4 -> "DELETE FROM `ConversationModel`"
        13 -> "UPDATE `ParentConversationModel` SET `isFavourite` = ? WHERE `id` = ?"
        14 -> "UPDATE `ParentConversationModel` SET `title` = ? WHERE `id` = ?"
        15 -> "DELETE FROM `ParentConversationModel` WHERE `id` = ?"
        else -> "DELETE FROM `NewConversationModel` WHERE `titleId` = ?"
    }

    /** Runs the statement in a transaction; returns the number of rows changed. */
    fun run(vararg values: Any?): Int {
        database.assertNotSuspendingTransaction()
        val statement = acquire()
        // SQLite placeholders count from 1, hence index + 1; kinds 1, 3 and 4 take no values.
        values.forEachIndexed { index, value -> TranslationInsertDao.bindValue(statement, index + 1, value) }
        database.beginTransaction()
        try {
            val changed = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return changed
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls the change
            // back.
            database.endTransaction()
            // Releasing lets the next run reuse the same compiled statement.
            release(statement)
        }
    }
}
