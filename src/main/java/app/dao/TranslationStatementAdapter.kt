/*
 * Supplies the SQL text and the parameter binding for one of four statements, chosen by kind.
 * Kinds 0, 1 and 2 delete by key from ConversationModel, FavouriteModel and TranslationModel, and
 * any other kind updates a full TranslationModel row. c returns the SQL and i binds an entity, and
 * both switch on the same kind, so they must change together.
 */
package app.dao

import app.model2.ConversationModel
import app.model2.FavouriteModel
import app.model2.TranslationModel

import com.torrovel.languagetranslate.dataLayer.dataSource.room.db.AppDatabase_Impl

import e1.e_2

import j1.k_2

/**
 * kind is fixed at construction. Any value other than 0, 1 or 2, for example 7, selects the
 * update.
 */
class TranslationStatementAdapter(database: AppDatabase_Impl, @JvmField val kind: Int) : e_2(database) {
    override fun c(): String {
        return when (kind) {
            0 -> "DELETE FROM `ConversationModel` WHERE `translationId` = ?"
            1 -> "DELETE FROM `FavouriteModel` WHERE `favId` = ?"
            2 -> "DELETE FROM `TranslationModel` WHERE `translationId` = ?"
            else -> "UPDATE `TranslationModel` SET `translationId` = ?,`fromText` = ?,`toText` = ?,`inputLang` = ?,`outputLang` = ?,`isFavourite` = ?,`translationTime` = ?,`isSelected` = ? WHERE `translationId` = ?"
        }
    }
    
    override fun i(statement: k_2, entity: Any) {
        when (kind) {
            // Kinds 0 to 2 bind their one placeholder, the row's key.
            0 -> statement.i(1, (entity as ConversationModel).translationId)
            1 -> statement.i(1, (entity as FavouriteModel).favId)
            2 -> {
                statement.i(1, (entity as TranslationModel).translationId)
            }
            
            else -> {
                // The full-row update binds all nine placeholders of a TranslationModel.
                val model = entity as TranslationModel
                statement.i(1, model.translationId)
                if (model.fromText == null) statement.t(2) else statement.g(2, model.fromText)
                if (model.toText == null) statement.t(3) else statement.g(3, model.toText)
                if (model.inputLang == null) statement.t(4) else statement.g(4, model.inputLang)
                if (model.outputLang == null) statement.t(5) else statement.g(5, model.outputLang)
                // For example, true binds 1 and false binds 0 at position 6, while null takes the
                // t call instead.
                val fav = model.isFavourite?.let { if (it) 1 else 0 }
                if (fav == null) statement.t(6) else statement.i(6, fav.toLong())
                statement.i(7, model.translationTime)
                val sel = model.isSelected?.let { if (it) 1 else 0 }
                if (sel == null) statement.t(8) else statement.i(8, sel.toLong())
                // Position 9 is the WHERE key and gets the same translationId as position 1, so
                // the matched row keeps its id.
                statement.i(9, model.translationId)
            }
        }
    }
}
