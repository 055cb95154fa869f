package sqlite

import android.database.sqlite.SQLiteDatabase

/** The framework database behind a Room connection, kept so it is wrapped only once. */
class CachedDatabase(@JvmField val database: SQLiteDatabase)
