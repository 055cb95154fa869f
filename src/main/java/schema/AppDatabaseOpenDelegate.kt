/*
 * Marks a failed remote-config operation by carrying a message and its cause.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torrovel.languagetranslate.dataLayer.dataSource.room.db.AppDatabase_Impl

/** Schema version 1 of the app database: creates, drops and validates its five tables. */
class AppDatabaseOpenDelegate(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS means a repeated call leaves existing tables and their rows in place.
        TABLES.values.forEach { db.execSQL(it) }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    /**
     * onCreate and onOpen pass the database on to AppDatabase_Impl's own callbacks.
     */
    override fun onCreate(db: SupportSQLiteDatabase) = database.onCreated(db)

    override fun onOpen(db: SupportSQLiteDatabase) = database.onOpened(db)

    override fun onPreMigrate(db: SupportSQLiteDatabase) {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    /** Each table must have the columns the DAOs read; a mismatch fails the open. */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The first table with a missing column ends the check, so the message names only one
        // table.
        for (table in TABLES.keys) {
            val found = TableInfo.read(db, table)
            // Only absent columns fail. Extra columns, or differing types and nullability, pass.
            val missing = COLUMNS.getValue(table).filter { it !in found.columns.keys }
            if (missing.isNotEmpty()) {
                return RoomOpenHelper.ValidationResult(false, "$table lacks $missing")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        /**
         * These are the four text columns shared by every table except ParentConversationModel.
         */
        private const val TEXTS = "`fromText` TEXT, `toText` TEXT, `inputLang` TEXT, `outputLang` TEXT"
        private val TABLES = linkedMapOf(
            "TranslationModel" to "CREATE TABLE IF NOT EXISTS `TranslationModel` (`translationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, $TEXTS, `isFavourite` INTEGER, `translationTime` INTEGER NOT NULL, `isSelected` INTEGER)",
            "ConversationModel" to "CREATE TABLE IF NOT EXISTS `ConversationModel` (`translationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, $TEXTS, `isLeft` INTEGER, `sound` INTEGER, `translationTime` INTEGER NOT NULL, `placeHolder` INTEGER NOT NULL, `isSpeaking` INTEGER NOT NULL)",
            "FavouriteModel" to "CREATE TABLE IF NOT EXISTS `FavouriteModel` (`favId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `translationId` INTEGER, $TEXTS, `isFavourite` INTEGER, `translationTime` INTEGER NOT NULL)",
            "ParentConversationModel" to "CREATE TABLE IF NOT EXISTS `ParentConversationModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `time` INTEGER, `isFavourite` INTEGER, `isSelected` INTEGER)",
            "NewConversationModel" to "CREATE TABLE IF NOT EXISTS `NewConversationModel` (`translationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, $TEXTS, `isLeft` INTEGER, `sound` INTEGER, `translationTime` INTEGER NOT NULL, `placeHolder` INTEGER NOT NULL, `isSpeaking` INTEGER NOT NULL, `titleId` INTEGER NOT NULL)",
        )
        /**
         * Example: substringAfter drops the table name, then for ParentConversationModel the
         * pattern yields id, title, time, isFavourite and isSelected. Each name must be backquoted
         * and followed by a space and an upper-case type.
         */
        private val COLUMNS = TABLES.mapValues { (_, sql) -> Regex("`(\\w+)` [A-Z]").findAll(sql.substringAfter("(")).map { it.groupValues[1] }.toList() }
    }
}
