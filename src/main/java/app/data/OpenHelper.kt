package app.data

/** A database's open helper (androidx SQLite). */
typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
