package sqlite

/** A compiled SQLite statement. */
typealias SqliteStatement = androidx.sqlite.db.SupportSQLiteStatement
