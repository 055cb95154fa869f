package i1

/** The SQLite open helper a Room database runs on. */
typealias b_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
