package data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** Inserts (first, second) rows: kind 3 into Dependency (work id, prerequisite), others into WorkTag (tag, work id). */
class InsertionAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Pair<String, String>>(database) {
    /**
     * OR IGNORE skips a pair that breaks a uniqueness constraint instead of failing the whole
     * insert.
     */
    override fun createQuery(): String =
        if (kind == 3) "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"
        else "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Pair<String, String>) {
        // The placeholders are 1-based, and first always fills the first column of the chosen
        // query.
        statement.bindString(1, entity.first)
        statement.bindString(2, entity.second)
    }
}
