package e1

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import j1.k_2

/** Deletes or updates entities with the statement c() gives, bound by i(). */
abstract class e_2(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {
    abstract fun c(): String
    abstract fun i(statement: k_2, entity: Any)

    /**
     * Room asks for the SQL here, so c() must return the complete delete or update statement.
     */
    override fun createQuery(): String = c()
    override fun bind(statement: SupportSQLiteStatement, entity: Any) = i(k_2(statement), entity)
}
