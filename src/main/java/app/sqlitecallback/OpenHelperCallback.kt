package app.sqlitecallback

/** Creates, upgrades and opens a database (androidx SQLite callback). */
typealias OpenHelperCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
