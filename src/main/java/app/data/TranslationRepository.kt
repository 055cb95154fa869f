/*
 * TranslationRepository wraps TranslationDao. getAllTranslations runs its own query against the
 * DAO's database and maps cursor rows to TranslationModel by hand. The other methods delegate to
 * single DAO calls, with the existence checks built on `find`.
 */
package app.data

import android.database.Cursor
import app.dao.TranslationDao
import app.data.cursor.Columns
import app.data.db.Database
import room.SqlQuery
import app.data.query.QueryRunner
import app.model2.TranslationModel
import com.torrovel.languagetranslate.dataLayer.dataSource.room.db.AppDatabase_Impl

class TranslationRepository(val translationDao: TranslationDao) {

     /**
      * Columns are looked up by name, so column order does not matter, and a missing column makes
      * indexOrThrow throw. The list is presized to the row count, so an empty table gives an empty
      * list.
      */
     fun getAllTranslations(): ArrayList<TranslationModel> {
        val query = SqlQuery.create(0, "SELECT * FROM TranslationModel")
        val database: Database = translationDao.database as AppDatabase_Impl
        // Checked before the query runs, so a call made during an open transaction fails before a
        // cursor exists.
        database.ensureNotInTransaction()
        val cursor: Cursor = QueryRunner.query(database, query, false)
        return try {
            val translationIdIndex = Columns.indexOrThrow(cursor, "translationId")
            val fromTextIndex = Columns.indexOrThrow(cursor, "fromText")
            val toTextIndex = Columns.indexOrThrow(cursor, "toText")
            val inputLangIndex = Columns.indexOrThrow(cursor, "inputLang")
            val outputLangIndex = Columns.indexOrThrow(cursor, "outputLang")
            val isFavouriteIndex = Columns.indexOrThrow(cursor, "isFavourite")
            val translationTimeIndex = Columns.indexOrThrow(cursor, "translationTime")
            val isSelectedIndex = Columns.indexOrThrow(cursor, "isSelected")
            val list = ArrayList<TranslationModel>(cursor.count)
            while (cursor.moveToNext()) {
                val translationId = cursor.getLong(translationIdIndex)
                val fromText = if (cursor.isNull(fromTextIndex)) null else cursor.getString(fromTextIndex)
                val toText = if (cursor.isNull(toTextIndex)) null else cursor.getString(toTextIndex)
                val inputLang = if (cursor.isNull(inputLangIndex)) null else cursor.getString(inputLangIndex)
                val outputLang = if (cursor.isNull(outputLangIndex)) null else cursor.getString(outputLangIndex)
                val isFavouriteValue: Int? = if (cursor.isNull(isFavouriteIndex)) null else cursor.getInt(isFavouriteIndex)
                // Maps a nullable integer column to Boolean?: NULL stays null, 0 becomes false,
                // and any other value, such as 2, becomes true.
                val isFavourite: Boolean? = if (isFavouriteValue == null) null else isFavouriteValue != 0
                // Unlike the text and flag columns, translationId and translationTime are read
                // with getLong without a null check.
                val translationTime = cursor.getLong(translationTimeIndex)
                val isSelectedValue: Int? = if (cursor.isNull(isSelectedIndex)) null else cursor.getInt(isSelectedIndex)
                val isSelected: Boolean? = if (isSelectedValue == null) null else isSelectedValue != 0
                list.add(
                    TranslationModel(
                        translationId,
                        fromText,
                        toText,
                        inputLang,
                        outputLang,
                        isFavourite,
                        translationTime,
                        isSelected
                    )
                )
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
    }

    fun getFavourites(): List<TranslationModel> = translationDao.getFavourites()

    fun isTranslationExists(translationId: Long): Boolean = translationDao.exists(translationId)

    /** Whether a translation with the same texts and languages is saved. */
    fun exists(translationModel: TranslationModel): Boolean = translationDao.find(translationModel) != null

    /** Saves the translation unless the same one is saved; returns the saved row's id. */
    fun insertTranslationIfNotExists(translationModel: TranslationModel): Long =
        translationDao.find(translationModel)?.id ?: translationDao.insert(translationModel)

    fun deleteTranslation(translationModel: TranslationModel) {
        translationDao.delete(translationModel)
    }

    /**
     * The flag comes first and the id second, matching setFavourite's parameter order.
     */
    fun updateTranslationFavouriteStatus(isFavourite: Boolean, translationId: Long) {
        translationDao.setFavourite(isFavourite, translationId)
    }

    /**
     * Removes every saved translation through the DAO.
     */
    fun clear() {
        translationDao.deleteAll()
    }
}
