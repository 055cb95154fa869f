package Hd

import Ib.Stroke
import android.database.Cursor
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.room.RoomDatabase
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteQuery

/** Query and size helpers. */
object h_2 {
    /** Runs a query on a Room database. */
    @JvmStatic
    fun F(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        dbQuery(database, query, maybeCopy, null)

    /** A border stroke's width in pixels; no stroke is 0. */
    @JvmStatic
    fun L(stroke: Stroke?, resolver: vb.h_2, metrics: DisplayMetrics): Float {
        // A missing stroke or width, or a null value, gives 0.
        val width = (stroke?.b?.a(resolver) as Number?)?.toFloat() ?: return 0f
        // For example 2 dp at density 3.0 becomes 6 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, metrics)
    }
}
