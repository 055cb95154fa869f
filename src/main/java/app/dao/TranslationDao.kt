/*
 * Keeps the translation history table. Model inserts, updates and deletes run in a transaction,
 * and favourite flags and bulk deletes use prepared statements. Queries list rows newest first, or
 * look up single rows by id or by identical content.
 */
package app.dao

import adapters.TranslationInsertDao
import adapters.UpdateFavouriteStatement
import android.database.Cursor
import app.model2.TranslationModel
import com.torrovel.languagetranslate.dataLayer.dataSource.room.db.AppDatabase_Impl

/** Reads and writes the TranslationModel table (the translation history). */
class TranslationDao(@JvmField val database: AppDatabase_Impl) {
    private val insertion = TranslationInsertDao(database, 0)
    private val deletion = TranslationStatementAdapter(database, 2)
    private val update = TranslationStatementAdapter(database, 3)
    private val favourite = UpdateFavouriteStatement(database, 0)
    private val deleteAllStatement = UpdateFavouriteStatement(database, 1)

    /**
     * Returns the id of the newly inserted row.
     */
    fun insert(model: TranslationModel): Long = database.inTransaction { insertion.insertAndReturnId(model) }

    /**
     * Writes the model's values over its existing row inside a transaction and returns the
     * helper's count.
     */
    fun update(model: TranslationModel): Int = database.inTransaction { update.handle(model) }

    fun delete(model: TranslationModel): Int = database.inTransaction { deletion.handle(model) }

    /**
     * Sets the favourite flag on one row by id, without loading the model first.
     */
    fun setFavourite(isFavourite: Boolean, translationId: Long): Int = favourite.run(isFavourite, translationId)

    fun deleteAll(): Int = deleteAllStatement.run()

    fun getAll(): List<TranslationModel> =
        database.queryList("SELECT * FROM `TranslationModel` ORDER BY `translationTime` DESC", map = ::rowOf)

    /**
     * Returns only rows whose isFavourite is 1, so rows with 0 or NULL are left out.
     */
    fun getFavourites(): List<TranslationModel> =
        database.queryList("SELECT * FROM `TranslationModel` WHERE `isFavourite` = 1 ORDER BY `translationTime` DESC", map = ::rowOf)

    /**
     * Selects only the id with LIMIT 1, so the list holds zero or one entry, and its emptiness
     * answers the question.
     */
    fun exists(translationId: Long): Boolean =
        database.queryList("SELECT `translationId` FROM `TranslationModel` WHERE `translationId` = ? LIMIT 1", translationId) { it.getLong(0) }.isNotEmpty()

    /** The saved row with the same texts and languages, if any. */
    fun find(model: TranslationModel): TranslationModel? = database.queryList(
        "SELECT * FROM `TranslationModel` WHERE `fromText` IS ? AND `toText` IS ? AND `inputLang` IS ? AND `outputLang` IS ? LIMIT 1",
        model.fromText, model.toText, model.inputLang, model.outputLang, map = ::rowOf,
    ).firstOrNull()

    /**
     * isFavourite and isSelected stay nullable here, unlike the conversation table's placeHolder
     * and isSpeaking flags.
     */
    private fun rowOf(cursor: Cursor) = TranslationModel(
        cursor.long("translationId"), cursor.text("fromText"), cursor.text("toText"), cursor.text("inputLang"),
        cursor.text("outputLang"), cursor.flag("isFavourite"), cursor.long("translationTime"), cursor.flag("isSelected"),
    )
}
