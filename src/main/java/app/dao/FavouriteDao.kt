/*
 * Reads and writes favourite rows. Single inserts and deletes run in a transaction, reads come
 * back newest first, and observeAll re-reads the whole table on every change.
 */
package app.dao

import adapters.TranslationInsertDao
import adapters.UpdateFavouriteStatement
import android.database.Cursor
import app.model2.FavouriteModel
import com.torrovel.languagetranslate.dataLayer.dataSource.room.db.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow

/** Reads and writes the FavouriteModel table. */
class FavouriteDao(@JvmField val database: AppDatabase_Impl) {
    private val insertion = TranslationInsertDao(database, 2)
    private val deletion = TranslationStatementAdapter(database, 1)
    private val deleteByTranslation = UpdateFavouriteStatement(database, 2)
    private val deleteAllStatement = UpdateFavouriteStatement(database, 3)

    /**
     * Returns the id of the newly inserted row.
     */
    fun insert(model: FavouriteModel): Long = database.inTransaction { insertion.insertAndReturnId(model) }

    /**
     * Deletes the row that matches the given model, inside a transaction.
     */
    fun delete(model: FavouriteModel): Int = database.inTransaction { deletion.handle(model) }

    /**
     * Deletes through a prepared statement bound to a translation id, without the transaction
     * wrapper used for model deletes.
     */
    fun delete(translationId: Long): Int = deleteByTranslation.run(translationId)

    fun deleteAll(): Int = deleteAllStatement.run()

    /**
     * translationTime DESC puts the most recent favourite first.
     */
    fun getAll(): List<FavouriteModel> =
        database.queryList("SELECT * FROM `FavouriteModel` ORDER BY `translationTime` DESC", map = ::rowOf)

    fun observeAll(): Flow<List<FavouriteModel>> = database.observe(arrayOf("FavouriteModel")) { getAll() }

    /**
     * translationId is read by hand, so a null column gives null rather than the 0 that getLong
     * returns.
     */
    private fun rowOf(cursor: Cursor) = FavouriteModel(
        cursor.long("favId"), cursor.getColumnIndexOrThrow("translationId").let { if (cursor.isNull(it)) null else cursor.getLong(it) },
        cursor.text("fromText"), cursor.text("toText"), cursor.text("inputLang"), cursor.text("outputLang"),
        cursor.flag("isFavourite"), cursor.long("translationTime"),
    )
}
