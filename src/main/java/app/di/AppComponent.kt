/*
 * Wires the application's shared services. Each Provider field wraps a ServiceProvider, chosen by
 * a numeric id, in a double-checked cache, so the instance is built on the first get and then
 * returned to every caller. Several fields point at the same provider object, so those names share
 * one instance rather than each building its own. The context module and database holder are
 * created eagerly, with the component.
 */
package app.di

import android.app.Application
import android.content.Context
import app.conversation2.NewConversationWrapperUseCase
import app.conversation.usecase.ConversationBindingProvider
import app.correction.ElvaNiaUseCase
import app.data.TranslationRepository
import app.data.repository.ConversationRepository
import app.dictionary.DictionaryRepository
import app.history.HistoryWrapperUseCase
import app.mlkit.LanguageModelDownloader
import app.model.ModelHolder
import app.offline.OfflineTranslateUseCase
import app.offline.engine.OfflineTranslator
import app.online.TranslateOnlineService
import app.prefs.AppPreferences
import app.storage.DatabaseHolder
import app.titles.TitleDaoHolder
import app.translate2.TranslatorHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrovel.languagetranslate.dataLayer.dataSource.room.db.AppDatabase
import data.favourite.FavouriteRepository
import favourites.usecases.FavWrapperUseCase
import inject.InstanceProvider
import javax.inject.Provider
import models.RemoteModelManager

/**
 * The application-wide object graph: each binding is built once by [ServiceProvider] on first use
 * and shared afterwards.
 */
class AppComponent(application: Application) {
    /** Holds the application context the bindings are built with. */
    class ContextModule(@JvmField val context: Context?)

    /**
     * Fields initialize top to bottom, so this module exists before any provider below. Those
     * providers only capture this component and build nothing until their first get.
     */
    @JvmField val containerProvider = ContextModule(application)
    @JvmField val databaseHolder = DatabaseHolder()

    /**
     * Each id from 0 to 19 picks one binding in ServiceProvider. Calling single twice with the
     * same id would give two separate caches and two instances, which is why the aliases below
     * copy a field instead.
     */
    @JvmField val preferencesProvider: Provider<AppPreferences> = single(0)
    /**
     * This is the same provider object as preferencesProvider, so all three preference names yield
     * a single AppPreferences instance.
     */
    @JvmField val appPreferencesProvider: Provider<AppPreferences> = preferencesProvider
    @JvmField val prefsProvider: Provider<AppPreferences> = preferencesProvider
    @JvmField val analyticsProvider: Provider<FirebaseAnalytics> = single(1)
    @JvmField val firebaseAnalyticsProvider: Provider<FirebaseAnalytics> = analyticsProvider
    @JvmField val remoteModelProvider: Provider<RemoteModelManager> = single(2)
    @JvmField val remoteModelManagerProvider: Provider<RemoteModelManager> = remoteModelProvider
    /**
     * This name is typed as RemoteModelManager and shares the remote model cache with the two
     * fields above.
     */
    @JvmField val appConfigProvider: Provider<RemoteModelManager> = remoteModelProvider
    @JvmField val newConversationWrapperUseCaseProvider: Provider<NewConversationWrapperUseCase> = single(3)
    @JvmField val newConversationRepositoryProvider: Provider<TitleDaoHolder> = single(4)
    @JvmField val appDatabaseProvider: Provider<AppDatabase> = single(5)
    @JvmField val historyWrapperUseCaseProvider: Provider<HistoryWrapperUseCase> = single(6)
    @JvmField val translationRepositoryProvider: Provider<TranslationRepository> = single(7)
    @JvmField val conversationWrapperUseCaseProvider: Provider<ConversationBindingProvider> = single(8)
    @JvmField val conversationRepositoryProvider: Provider<ConversationRepository> = single(9)
    @JvmField val dictionaryRepositoryProvider: Provider<DictionaryRepository> = single(10)
    @JvmField val favWrapperUseCaseProvider: Provider<FavWrapperUseCase> = single(11)
    @JvmField val favouriteRepositoryProvider: Provider<FavouriteRepository> = single(12)
    @JvmField val modelHolderProvider: Provider<ModelHolder> = single(13)
    @JvmField val languageModelDownloaderProvider: Provider<LanguageModelDownloader> = single(14)
    @JvmField val offlineTranslateUseCaseProvider: Provider<OfflineTranslateUseCase> = single(15)
    @JvmField val translateOfflineProvider: Provider<OfflineTranslator> = single(16)
    @JvmField val translatorHolderProvider: Provider<TranslatorHolder> = single(17)
    @JvmField val translateOnlineProvider: Provider<TranslateOnlineService> = single(18)
    @JvmField val elvaNiaProvider: Provider<ElvaNiaUseCase> = single(19)

    /**
     * Each call makes a new cache around a new ServiceProvider for this component; only the id
     * decides what gets built.
     */
    private fun <T> single(id: Int): Provider<T> = Single(ServiceProvider(this, id))

    /** Builds its value once, on the first get, and returns that value afterwards. */
    private class Single<T>(private val source: InstanceProvider) : Provider<T> {
        // Volatile, so a value written inside the lock is seen by the unlocked fast-path read on
        // other threads.
        @Volatile
        private var value: Any? = null

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Fast path: once a value is set, reads skip the lock. A null returned by source is
            // never cached, so later gets call source again.
            value?.let { return it as T }
            synchronized(this) {
                // The value is re-checked under the lock, so two threads racing past the fast path
                // still build it only once.
                val current = value ?: source.get().also { value = it }
                return current as T
            }
        }
    }
}
