/*
 * Gives Room's RoomDatabase class the second name RoomDb, with nothing added.
 */
package room

typealias RoomDb = androidx.room.RoomDatabase
