package Ga

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** What a database file is opened with: context, file name, open callback and backup setting. */
class Z0_2(
    private val context: Context,
    private val name: String?,
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val useNoBackupDirectory: Boolean,
) {
    /**
     * Data loss on recovery is never allowed; a null name opens an in-memory database.
     */
    fun toConfiguration(): SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false)
}
