package com.torrovel.languagetranslate.dataLayer.dataSource.room.db

import app.dao.NativeAdBinding
import app.dao.ConversationLoader
import app.dao.BillingHost
import app.dao.TranslationDaos

import e1.q_2

/**
 * Declares one accessor per DAO; AppDatabase_Impl supplies each instance lazily.
 */
abstract class AppDatabase : q_2() {
    abstract fun translationDao(): NativeAdBinding
    abstract fun favouriteDao(): BillingHost
    abstract fun conversationDao(): ConversationLoader
    abstract fun parentConversationDao(): TranslationDaos
}
