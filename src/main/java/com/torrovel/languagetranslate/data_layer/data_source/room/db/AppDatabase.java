/*
 * Declares the Room database as an abstract class whose four abstract getters each return one DAO;
 * AppDatabase_Impl supplies their bodies and caches each result.
 */
package com.torrovel.languagetranslate.data_layer.data_source.room.db;

import actions.AdLayoutType;
import v6.FavouriteDao;
import v6.NewConversationDao;
import v6.TranslationDao;

import x2.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
  public abstract TranslationDao getTranslationDao();
  public abstract FavouriteDao getFavouriteDao();
   public abstract NewConversationDao getNewConversationDao();
   public abstract AdLayoutType getConversationDao();
}
