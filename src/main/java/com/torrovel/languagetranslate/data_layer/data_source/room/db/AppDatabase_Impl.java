/*
 * Concrete Room database: it builds the SQLite open helper for schema version 1, tells the
 * invalidation tracker which four tables to watch, and reports no auto-migrations. Each DAO getter
 * creates its DAO on the first call and then returns the cached object. It uses double-checked
 * locking on this database instance, so all threads share one DAO per type.
 */
package com.torrovel.languagetranslate.data_layer.data_source.room.db;

import b3.Configuration;
import b3.SupportSQLiteOpenHelper;

import j3.OpenCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import actions.AdLayoutType;
import v6.FavouriteDao;
import v6.NewConversationDao;
import v6.TranslationDao;
import models.TtsEngine;

import x2.DatabaseConfiguration;
import x2.InvalidationTracker;
import x2.RoomOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first read in each getter sees a DAO that another thread
     * published fully under the lock.
     */
    public volatile TranslationDao _transDao;
    public volatile AdLayoutType _conversationDao;
    public volatile FavouriteDao favouriteDao;
    /**
     * Declared as TtsEngine yet returned from getNewConversationDao, so TtsEngine must be a
     * NewConversationDao for this to compile.
     */
    public volatile TtsEngine _newConversationDao;

    /**
     * Returns a new empty list whatever specs are passed, so Room applies no automatic migrations.
     */
    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * The two empty maps give no shadow-table or view mappings; the four names are the tables
     * whose changes notify observers.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "TranslationModel", "ConversationModel", "FavouriteModel", "NewConversationModel");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; the two strings are the identity and legacy hashes of the schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenCallback(this, 13, 1), "b2e83017a339f2428fd4d2da8fbcb07c", "0482856a7a34af0d048cfb906bb63f59");
        // Wraps the Room callback with the database name and context; the helper actually returned
        // comes from the factory in the supplied configuration.
        Configuration sqliteConfig = new Configuration(config.context, config.name, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public final Map<java.lang.Class<?>, java.util.List<java.lang.Class<?>>> getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, meaning none needs a type converter registered.
        Map<java.lang.Class<?>, java.util.List<java.lang.Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(TranslationDao.class, Collections.emptyList());
        _typeConvertersMap.put(AdLayoutType.class, Collections.emptyList());
        _typeConvertersMap.put(FavouriteDao.class, Collections.emptyList());
        _typeConvertersMap.put(NewConversationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

  @Override // com.torrovel.languagetranslate.data_layer.data_source.room.db.AppDatabase
    public final AdLayoutType getConversationDao() {
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // stops two racing threads from both constructing one, and the other three getters follow
        // the same pattern.
        if (this._conversationDao != null) {
            return this._conversationDao;
        }
        synchronized (this) {
            if (this._conversationDao == null) {
                this._conversationDao = new AdLayoutType(this);
            }
            return this._conversationDao;
        }
    }

    @Override // com.torrovel.languagetranslate.data_layer.data_source.room.db.AppDatabase
    public final FavouriteDao getFavouriteDao() {
        if (this.favouriteDao != null) {
            return this.favouriteDao;
        }
        synchronized (this) {
            if (this.favouriteDao == null) {
                this.favouriteDao = new FavouriteDao(this);
            }
            return this.favouriteDao;
        }
    }

    @Override // com.torrovel.languagetranslate.data_layer.data_source.room.db.AppDatabase
    public final NewConversationDao getNewConversationDao() {
        if (this._newConversationDao != null) {
            return this._newConversationDao;
        }
        synchronized (this) {
            if (this._newConversationDao == null) {
                // The cached object is a TtsEngine, not a class named after the getter.
                this._newConversationDao = new TtsEngine(this);
            }
            return this._newConversationDao;
        }
    }

    @Override // com.torrovel.languagetranslate.data_layer.data_source.room.db.AppDatabase
    public final TranslationDao getTranslationDao() {
        if (this._transDao != null) {
            return this._transDao;
        }
        synchronized (this) {
            if (this._transDao == null) {
                this._transDao = new TranslationDao(this);
            }
            return this._transDao;
        }
    }
}
