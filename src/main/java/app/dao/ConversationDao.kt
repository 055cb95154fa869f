/*
 * Runs inserts and deletes on the conversation table inside a transaction. Reads map each cursor
 * row through rowOf, and observeAll re-runs getAll whenever the table changes.
 */
package app.dao

import adapters.TranslationInsertDao
import adapters.UpdateFavouriteStatement
import android.database.Cursor
import app.model2.ConversationModel
import com.torrovel.languagetranslate.dataLayer.dataSource.room.db.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow

/** Reads and writes the ConversationModel table (the voice conversation's messages). */
class ConversationDao(@JvmField val database: AppDatabase_Impl) {
    private val insertion = TranslationInsertDao(database, 1)
    private val deletion = TranslationStatementAdapter(database, 0)
    private val deleteAllStatement = UpdateFavouriteStatement(database, 4)

    /**
     * Returns the id of the newly inserted row.
     */
    fun insert(model: ConversationModel): Long = database.inTransaction { insertion.insertAndReturnId(model) }

    /**
     * All models are deleted in one transaction, so an exception partway through rolls back every
     * deletion.
     */
    fun delete(models: List<ConversationModel>): Int = database.inTransaction { deletion.handleMultiple(models) }

    fun deleteAll(): Int = deleteAllStatement.run()

    /**
     * Rows come back oldest first, unlike the favourite and history tables, which list newest
     * first.
     */
    fun getAll(): List<ConversationModel> =
        database.queryList("SELECT * FROM `ConversationModel` ORDER BY `translationTime`", map = ::rowOf)

    fun observeAll(): Flow<List<ConversationModel>> = database.observe(arrayOf("ConversationModel")) { getAll() }

    /**
     * Text and most flags stay null when the column is null. placeHolder and isSpeaking become
     * false on null, because the model takes plain booleans there.
     */
    private fun rowOf(cursor: Cursor) = ConversationModel(
        cursor.long("translationId"), cursor.text("fromText"), cursor.text("toText"), cursor.text("inputLang"),
        cursor.text("outputLang"), cursor.flag("isLeft"), cursor.flag("sound"), cursor.long("translationTime"),
        cursor.flag("placeHolder") == true, cursor.flag("isSpeaking") == true,
    )
}
