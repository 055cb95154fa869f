package e1

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Room database whose generated subclass supplies its parts through the short names below. */
abstract class q_2 : RoomDatabase() {
    abstract fun d(): k_2
    abstract fun e(configuration: c_2): i1.b_2
    /**
     * Defaults: no auto-migrations, no required specs and no type converters.
     */
    open fun f(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<*> = emptyList<Any>()
    open fun h(): Set<*> = emptySet<Any>()
    open fun i(): Map<Class<*>, List<*>> = emptyMap<Class<*>, List<*>>()

    /** Runs the database's create callbacks once its tables exist. */
    fun onCreated(db: SupportSQLiteDatabase) {
        // mCallbacks is null when the builder was given no callbacks.
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Takes the opened database into use: invalidation tracking, then the open callbacks. */
    fun onOpened(db: SupportSQLiteDatabase) {
        // Set before the tracker is initialised and before the callbacks, so both find the opened
        // database in place.
        mDatabase = db
        internalInitInvalidationTracker(db)
        // Runs last, so open callbacks see invalidation tracking already running.
        mCallbacks?.forEach { it.onOpen(db) }
    }

    /** Fails when called inside a suspending transaction, where a blocking query would deadlock. */
    fun ensureNotInTransaction() = assertNotSuspendingTransaction()

    override fun createInvalidationTracker(): androidx.room.InvalidationTracker = d()

    /**
     * Wraps the config so that e() reads the context, name and helper factory through c_2.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = e(c_2(config))

    /**
     * Specs are copied into a LinkedHashMap, keeping their order. Items of f() that are not
     * Migrations fail once they are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        f(LinkedHashMap<Class<*>, Any>(autoMigrationSpecs)) as List<Migration>

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = h() as Set<Class<out AutoMigrationSpec>>

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = i() as Map<Class<*>, List<Class<*>>>
}
