package com.torrovel.languagetranslate.dataLayer.dataSource.room.db

import Ga.Z0_2

import app.dao.NativeAdBinding
import app.dao.ConversationLoader
import app.dao.BillingHost
import app.dao.TranslationDaos

import schema.AppDatabaseOpenDelegate

import e1.c_2
import e1.k_2
import e1.r_2

class AppDatabase_Impl : AppDatabase() {
    @Volatile
    var translationDao: NativeAdBinding? = null
    @Volatile
    var favouriteDao: BillingHost? = null
    @Volatile
    var conversationDao: ConversationLoader? = null
    @Volatile
    var parentConversationDao: TranslationDaos? = null
    /**
     * Lists the five table names for the invalidation tracker; no views or shadow tables are
     * mapped.
     */
    override fun d(): k_2 {
        return k_2(
            this,
            HashMap(0), HashMap(0),
            "TranslationModel", "ConversationModel", "FavouriteModel", "ParentConversationModel",  "NewConversationModel"
        )
    }

    override fun e(configuration: c_2): i1.b_2 {
        // The two hex strings are schema identity hashes checked by the open delegate when the
        // database opens.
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

    /**
     * No auto migrations, so none are returned whatever specs are passed in.
     */
    override fun f(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<*> {
        return mutableListOf<Any>()
    }

    override fun h(): Set<*> {
        return HashSet<Any>()
    }

    /**
     * Each DAO type is registered with no required type converters.
     */
    override fun i(): Map<Class<*>, List<*>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Any>> =
            HashMap()
        _typeConvertersMap.put(TranslationDaos::class.java, emptyList<Any>())
        _typeConvertersMap.put(NativeAdBinding::class.java, emptyList<Any>())
        _typeConvertersMap.put(BillingHost::class.java, emptyList<Any>())
        _typeConvertersMap.put(ConversationLoader::class.java, emptyList<Any>())
        return _typeConvertersMap
    }

    /**
     * Double-checked locking: the volatile read skips the lock once set, and the check inside the
     * lock makes sure only one instance is built. The other DAO getters follow the same pattern.
     */
    override fun translationDao(): NativeAdBinding {
        if (translationDao != null) {
            return translationDao!!
        } else {
            synchronized(this) {
                if (translationDao == null) {
                    translationDao = NativeAdBinding(this)
                }
                return translationDao!!
            }
        }
    }

    override fun favouriteDao(): BillingHost {
        if (favouriteDao != null) {
            return favouriteDao!!
        } else {
            synchronized(this) {
                if (favouriteDao == null) {
                    favouriteDao = BillingHost(this)
                }
                return favouriteDao!!
            }
        }
    }

    override fun conversationDao(): ConversationLoader {
        if (conversationDao != null) {
            return conversationDao!!
        } else {
            synchronized(this) {
                if (conversationDao == null) {
                    conversationDao = ConversationLoader(this)
                }
                return conversationDao!!
            }
        }
    }

    override fun parentConversationDao(): TranslationDaos {
        if (parentConversationDao != null) {
            return parentConversationDao!!
        } else {
            synchronized(this) {
                if (parentConversationDao == null) {
                    parentConversationDao = TranslationDaos(this)
                }
                return parentConversationDao!!
            }
        }
    }
}
