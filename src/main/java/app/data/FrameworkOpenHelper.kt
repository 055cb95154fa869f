package app.data

import android.content.Context
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.sqlitecallback.OpenHelperCallback

/** The platform SQLite open helper for this database. */
fun FrameworkOpenHelper(context: Context, name: String?, callback: OpenHelperCallback, useNoBackupDirectory: Boolean): OpenHelper =
    FrameworkSQLiteOpenHelperFactory().create(OpenHelperConfiguration(context, name, callback, useNoBackupDirectory))
