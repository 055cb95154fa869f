package j1

import androidx.sqlite.db.SupportSQLiteStatement

/** A compiled statement's bindings: i binds a long, g a string, t a null (indices from 1). */
class k_2(@JvmField val statement: SupportSQLiteStatement) {
    fun i(index: Int, value: Long) = statement.bindLong(index, value)
    /**
     * A null value binds SQL NULL, so callers need no separate null check.
     */
    fun g(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    fun t(index: Int) = statement.bindNull(index)
}
