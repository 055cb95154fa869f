/*
 * Declares the database base class and the four DAO accessors it must supply, one for each data
 * access type; AppDatabase_Impl implements them.
 */
package com.torrovel.languagetranslate.dataLayer.dataSource.room.db

import app.dao.ConversationDao
import app.dao.ConversationLoader
import app.dao.FavouriteDao
import app.dao.TranslationDao

import e1.q_2

abstract class AppDatabase : q_2() {
    abstract fun translationDao(): TranslationDao
    abstract fun favouriteDao(): FavouriteDao
    abstract fun conversationDao(): ConversationDao
    abstract fun parentConversationDao(): ConversationLoader
}
