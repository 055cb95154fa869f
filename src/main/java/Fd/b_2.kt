package Fd

import android.database.Cursor
import androidx.room.util.getColumnIndex
import com.google.android.material.shape.CornerTreatment

/** A shape's corner treatment; its companion looks up query result columns. */
open class b_2 : CornerTreatment() {
    companion object {
        /** The column's index, or -1 when the result has no such column. */
        @JvmStatic
        fun p(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)
    }
}
