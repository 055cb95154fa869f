package app.data

/** Builds a database's open helper from its configuration. */
typealias OpenHelperFactory = androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
