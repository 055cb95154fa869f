package app.data

/** What an open helper is built from: context, database name, callback, no-backup flag. */
typealias OpenHelperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
