/*
 * Implements AppDatabase by building each DAO on first request and reusing it afterwards. It also
 * lists the five table names the database holds and passes an r_2, built with the open delegate,
 * to configuration.c.m. Each DAO accessor uses double-checked locking on the instance, so
 * concurrent callers share one DAO. clearAllTables empties all five tables in one transaction,
 * then checkpoints and vacuums the file.
 */
package com.torrovel.languagetranslate.dataLayer.dataSource.room.db

import Ga.Z0_2

import app.dao.ConversationDao
import app.dao.ConversationLoader
import app.dao.FavouriteDao
import app.dao.TranslationDao

import schema.AppDatabaseOpenDelegate

import e1.c_2
import e1.k_2
import e1.r_2

class AppDatabase_Impl : AppDatabase() {
    @Volatile
    var translationDao: TranslationDao? = null
    @Volatile
    var favouriteDao: FavouriteDao? = null
    @Volatile
    var conversationDao: ConversationDao? = null
    @Volatile
    var parentConversationDao: ConversationLoader? = null
    override fun d(): k_2 {
        // Passes this database, two empty maps and the five table names; these names must match
        // the ones cleared in clearAllTables.
        return k_2(
            this,
            HashMap(0), HashMap(0),
            "TranslationModel", "ConversationModel", "FavouriteModel", "ParentConversationModel",  "NewConversationModel"
        )
    }

    override fun e(configuration: c_2): i1.b_2 {
        // Combines the configuration with an open delegate for this database and two fixed hash
        // strings.
        val _openCallback = r_2(
            configuration, AppDatabaseOpenDelegate(
                this
            ), "0e9b6ff71e33061353da61120d7d20e0", "8ae9993a1c22f8586a7dd22a1917cb6b"
        )
        return configuration.c.m(
            Z0_2(
                configuration.a, configuration.b,
                _openCallback, false
            )
        )
    }

    override fun f(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<*> {
        return mutableListOf<Any>()
    }

    override fun h(): Set<*> {
        return HashSet<Any>()
    }

    override fun i(): Map<Class<*>, List<*>> {
        // Each DAO class is registered with an empty list.
        val _typeConvertersMap: MutableMap<Class<*>, List<Any>> =
            HashMap()
        _typeConvertersMap.put(ConversationLoader::class.java, emptyList<Any>())
        _typeConvertersMap.put(TranslationDao::class.java, emptyList<Any>())
        _typeConvertersMap.put(FavouriteDao::class.java, emptyList<Any>())
        _typeConvertersMap.put(ConversationDao::class.java, emptyList<Any>())
        return _typeConvertersMap
    }

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // All the DELETEs share one transaction; if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back.
            beginTransaction()
            for (table in arrayOf("TranslationModel", "ConversationModel", "FavouriteModel", "ParentConversationModel", "NewConversationModel")) {
                db.execSQL("DELETE FROM `$table`")
            }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Runs even after a failure; the checkpoint copies write-ahead log pages into the main
            // file, and VACUUM is issued only outside a transaction because SQLite rejects it
            // inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun translationDao(): TranslationDao {
        if (translationDao != null) {
            return translationDao!!
        } else {
            // The second null check under the lock stops two threads that both saw null from each
            // creating a DAO.
            synchronized(this) {
                if (translationDao == null) {
                    translationDao = TranslationDao(this)
                }
                return translationDao!!
            }
        }
    }

    override fun favouriteDao(): FavouriteDao {
        if (favouriteDao != null) {
            return favouriteDao!!
        } else {
            synchronized(this) {
                if (favouriteDao == null) {
                    favouriteDao = FavouriteDao(this)
                }
                return favouriteDao!!
            }
        }
    }

    override fun conversationDao(): ConversationDao {
        if (conversationDao != null) {
            return conversationDao!!
        } else {
            synchronized(this) {
                if (conversationDao == null) {
                    conversationDao = ConversationDao(this)
                }
                return conversationDao!!
            }
        }
    }

    override fun parentConversationDao(): ConversationLoader {
        if (parentConversationDao != null) {
            return parentConversationDao!!
        } else {
            synchronized(this) {
                if (parentConversationDao == null) {
                    parentConversationDao = ConversationLoader(this)
                }
                return parentConversationDao!!
            }
        }
    }
}
