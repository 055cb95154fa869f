package e1

import androidx.room.RoomSQLiteQuery

/** Pooled Room queries. */
object s_2 {
    /** A query for [sql] with room for [argCount] bound arguments. */
    @JvmStatic
    fun b(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
