package room

import androidx.room.RoomSQLiteQuery

/** Pooled Room queries for hand-written SQL. */
object SqlQuery {
    /**
     * Both take the count first and pass it second to Room's acquire; they behave the same.
     */
    fun create(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)

    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
