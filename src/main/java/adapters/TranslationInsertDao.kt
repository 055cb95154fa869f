/*
 * Supplies Room's insert adapter for five tables, with one instance per table chosen by kind.
 * createQuery gives that table's INSERT OR REPLACE text. bind lists the entity's fields in the
 * same column order and binds them from index 1 through bindValue. The entity must be of the class
 * its kind names, otherwise the cast in bind throws ClassCastException.
 */
package adapters

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteStatement
import app.model2.ConversationModel
import app.model2.FavouriteModel
import app.model2.NewConversationModel
import app.model2.ParentConversationModel
import app.model2.TranslationModel

/**
 * Inserts one table's rows; the kind picks the table: 0 TranslationModel, 1 ConversationModel,
 * 2 FavouriteModel, 8 ParentConversationModel, 9 NewConversationModel. An id of 0 gets a new id.
 */
class TranslationInsertDao(database: RoomDatabase, @JvmField val kind: Int) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String = when (kind) {
        // OR REPLACE removes any existing row that conflicts on the key or a unique column and
        // then inserts this one, so a nonzero id overwrites the row that has it.
        0 -> "INSERT OR REPLACE INTO `TranslationModel` (`translationId`,`fromText`,`toText`,`inputLang`,`outputLang`,`isFavourite`,`translationTime`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `ConversationModel` (`translationId`,`fromText`,`toText`,`inputLang`,`outputLang`,`isLeft`,`sound`,`translationTime`,`placeHolder`,`isSpeaking`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `FavouriteModel` (`favId`,`translationId`,`fromText`,`toText`,`inputLang`,`outputLang`,`isFavourite`,`translationTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `ParentConversationModel` (`id`,`title`,`time`,`isFavourite`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `NewConversationModel` (`translationId`,`fromText`,`toText`,`inputLang`,`outputLang`,`isLeft`,`sound`,`translationTime`,`placeHolder`,`isSpeaking`,`titleId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val values: List<Any?> = when (kind) {
            // The order must match kind 0's column list: timestamp, the seventh value, fills
            // translationTime.
            0 -> (entity as TranslationModel).run { listOf(id, fromText, toText, inputLang, outputLang, isFavourite, timestamp, isSelected) }
            1 -> (entity as ConversationModel).run { listOf(translationId, fromText, toText, inputLang, outputLang, isLeft, sound, translationTime, placeHolder, isSpeaking) }
            2 -> (entity as FavouriteModel).run { listOf(favId, translationId, fromText, toText, inputLang, outputLang, isFavourite, translationTime) }
            8 -> (entity as ParentConversationModel).run { listOf(id, title, time, isFavourite, isSelected) }
            else -> (entity as NewConversationModel).run { listOf(translationId, fromText, toText, inputLang, outputLang, isLeft, sound, translationTime, placeHolder, isSpeaking, titleId) }
        }
        // Statement indexes start at 1, so list index 0 fills the first placeholder, the id inside
        // nullif.
        values.forEachIndexed { index, value -> bindValue(statement, index + 1, value) }
    }

    companion object {
        /** Binds a value the way Room stores it: booleans as 1 or 0, null as NULL. */
        @JvmStatic
        fun bindValue(statement: SupportSQLiteProgram, index: Int, value: Any?) {
            // Booleans are checked before other values. Int 5 and Long 5 both bind as 5, true
            // binds as 1, and a Double 2.7 binds as 2 because toLong truncates. Any other value,
            // such as an enum, is stored through toString.
            when (value) {
                null -> statement.bindNull(index)
                is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
                is Number -> statement.bindLong(index, value.toLong())
                else -> statement.bindString(index, value.toString())
            }
        }
    }
}
