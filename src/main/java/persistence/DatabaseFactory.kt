package persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Builds Room databases with the two migration settings the app uses. */
object DatabaseFactory {
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String) = Builder(context, klass, name)

    class Builder<T : RoomDatabase>(private val context: Context, private val klass: Class<T>, private val name: String) {
        /** When false, a version with no migration path recreates the tables. */
        var requireMigration = true
        // When true, opening a database at a lower version than the code drops and recreates the
        // tables instead of failing.
        var allowDestructiveMigrationOnDowngrade = false

        fun build(): T {
            val builder = Room.databaseBuilder(context, klass, name)
            // Without this call, Room throws when no migration path exists, rather than losing
            // data.
            if (!requireMigration) builder.fallbackToDestructiveMigration()
            if (allowDestructiveMigrationOnDowngrade) builder.fallbackToDestructiveMigrationOnDowngrade()
            return builder.build()
        }
    }
}
