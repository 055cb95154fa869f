/*
 * Builds one application-wide object per call, and the integer switchId fixed at construction
 * picks which one, so each ServiceProvider instance stands for a single binding. The conversation,
 * history and favourite wrappers are assembled from dependencies pulled through the component's
 * other providers. Database-backed repositories take their DAO from whatever appDatabaseProvider
 * yields. Only case 5 keeps state across calls: it stores the built database in the component's
 * DatabaseHolder and returns that stored instance afterwards.
 */
package app.di

import adapters.OnlineTranslateAdapter
import app.bridge.ComponentFactory
import app.conversation.usecase.ConversationBindingProvider
import app.conversation2.ConversationDateSortUseCase
import app.conversation2.ConversationRepositoryUseCase
import app.conversation2.DateFormattingUseCase
import app.conversation2.NewConversationFavouriteUseCase
import app.conversation2.NewConversationRepositoryUseCase
import app.conversation2.NewConversationWrapperUseCase
import app.correction.ElvaNiaUseCase
import app.data.TranslationRepository
import app.dictionary.DictionaryRepository
import app.history.ExistHistoryItemUseCase
import app.history.FavouriteItemsUseCase
import app.history.HistoryItemUseCase
import app.history.HistoryQueryUseCase
import app.history.HistoryWrapperUseCase
import app.history.InsertHistoryItemUseCase
import app.mlkit.LanguageModelDownloader
import app.model.ModelHolder
import app.offline.OfflineTranslateUseCase
import app.offline.engine.OfflineTranslator
import app.online.TranslateOnlineService
import app.prefs.AppPreferences
import app.storage.DatabaseHolder
import app.titles.TitleDaoHolder
import app.translate2.TranslatorHolder
import client.setup.ClientFactory
import com.torrovel.languagetranslate.dataLayer.dataSource.room.db.AppDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import persistence.HistoryLastItemUseCase
import favqueries.DeleteByIdUseCase
import favqueries.GetAllUseCase
import favmodel.DeleteFavModelUseCase
import favbulk.InsertAllUseCase
import app.data.repository.ConversationRepository
import data.favourite.FavouriteRepository
import favourites.usecases.FavWrapperUseCase
import inject.InstanceProvider
import coroutines.DictionaryRepository as NetworkDataSource
import persistence.DatabaseFactory
import modelmanagers.ModelManager
import usecase.LanguageModelDownloaderUseCase

/** Creates the application-wide bindings, selected by [switchId]. */
class ServiceProvider(
    private val component: AppComponent,
    private val switchId: Int,
) : InstanceProvider {
    /**
     * Returns Any, so callers must cast to the type their switchId produces; an id outside 0 to 19
     * throws an AssertionError carrying the id.
     */
    override fun get(): Any {
        when (switchId) {
            // The !! turns a missing container context into a NullPointerException here and in
            // cases 1 and 5, so the context must be set before these bindings are requested.
            0 -> return AppPreferences(component.containerProvider.context!!)

            1 -> return FirebaseAnalytics.getInstance(component.containerProvider.context!!)

            // Neither the context nor any component provider is involved; the instance comes from
            // ModelManager's static accessor.
            2 -> return ModelManager.getInstance()

            3 -> {
                // The conversation use cases share one store; the int after it picks each one's
                // operation (arguments in the wrapper's parameter order).
                val r: TitleDaoHolder = component.newConversationRepositoryProvider.get()
                // Every repository-backed argument is a separate object, even where a class and
                // selector repeat, and ComponentFactory(11) is the only argument not built on r.
                return NewConversationWrapperUseCase(
                    NewConversationRepositoryUseCase(r, 0),
                    ConversationRepositoryUseCase(r, 0),
                    NewConversationRepositoryUseCase(r, 1),
                    DateFormattingUseCase(r, 1),
                    NewConversationRepositoryUseCase(r, 2),
                    NewConversationFavouriteUseCase(r, 0),
                    ConversationDateSortUseCase(r, 1),
                    ComponentFactory(11),
                    NewConversationFavouriteUseCase(r, 1),
                    ConversationDateSortUseCase(r, 0),
                    DateFormattingUseCase(r, 0),
                    ConversationRepositoryUseCase(r, 1),
                )
            }

            4 -> {
                val appDatabase: AppDatabase = component.appDatabaseProvider.get()
                // Nothing is cached here, so each call builds a new holder around the
                // parent-conversation DAO.
                return TitleDaoHolder(dao = appDatabase.parentConversationDao())
            }

            5 -> {
                val databaseHolder: DatabaseHolder = component.databaseHolder
                val context = component.containerProvider.context!!
                // The database is built once and shared afterwards
                if (databaseHolder.instance == null) {
                    // The outer null check skips the lock once the database exists. The second
                    // check inside the lock keeps two threads that both saw null from each
                    // building a database.
                    synchronized(AppDatabase::class.java) {
                        if (databaseHolder.instance == null) {
                            // Passing the application context rather than the given context keeps
                            // the database from holding a shorter-lived context.
                            val builder = DatabaseFactory.databaseBuilder(
                                context.applicationContext,
                                AppDatabase::class.java,
                                "translator-database",
                            )
                            builder.requireMigration = false
                            builder.allowDestructiveMigrationOnDowngrade = true
                            databaseHolder.instance = builder.build()
                        }
                    }
                }
                // By this point instance has been set, either by this call or by an earlier one,
                // which the !! relies on.
                return databaseHolder.instance!!
            }

            6 -> {
                // HistoryLastItemUseCase(9) and ComponentFactory(9) are the only arguments not
                // built on r.
                val r: TranslationRepository = component.translationRepositoryProvider.get()
                // Every history and favourite use case shares one TranslationRepository
                // (arguments in the wrapper's parameter order).
                return HistoryWrapperUseCase(
                    HistoryQueryUseCase(r),
                    InsertHistoryItemUseCase(r),
                    HistoryItemUseCase(r),
                    ExistHistoryItemUseCase(r),
                    HistoryQueryUseCase(r),
                    InsertHistoryItemUseCase(r),
                    ExistHistoryItemUseCase(r),
                    HistoryQueryUseCase(r),
                    HistoryItemUseCase(r),
                    HistoryLastItemUseCase(9),
                    FavouriteItemsUseCase(r),
                    FavouriteItemsUseCase(r),
                    HistoryItemUseCase(r),
                    ComponentFactory(9),
                )
            }

            7 -> {
                val appDatabase: AppDatabase = component.appDatabaseProvider.get()
                // The !! throws if the database returns a null translation DAO; cases 9 and 12
                // dereference their DAOs the same way.
                return TranslationRepository(translationDao = appDatabase.translationDao()!!)
            }

            8 -> {
                val conversationRepository: ConversationRepository = component.conversationRepositoryProvider.get()
                return ConversationBindingProvider(conversationRepository)
            }

            9 -> {
                val appDatabase: AppDatabase = component.appDatabaseProvider.get()
                return ConversationRepository(conversationDao = appDatabase.conversationDao()!!)
            }

            // ClientFactory.createClient() is called on every get(), and the data source is built
            // with selector 0, while case 19 builds the same data-source type with selector 1.
            10 -> return DictionaryRepository(NetworkDataSource(ClientFactory.createClient(), 0))

            11 -> {
                val favouriteRepository: FavouriteRepository = component.favouriteRepositoryProvider.get()
                // The downloader use case is constructed without arguments and gets the favourite
                // repository by property assignment, while the other four take it through their
                // constructors.
                return FavWrapperUseCase(
                    LanguageModelDownloaderUseCase().apply { repository = favouriteRepository },
                    DeleteByIdUseCase(favouriteRepository),
                    DeleteFavModelUseCase(favouriteRepository),
                    GetAllUseCase(favouriteRepository),
                    InsertAllUseCase(favouriteRepository),
                )
            }

            12 -> {
                val appDatabase: AppDatabase = component.appDatabaseProvider.get()
                return FavouriteRepository(favouriteDao = appDatabase.favouriteDao()!!)
            }

            // Wraps whatever languageModelDownloaderProvider yields; cases 15 and 17 follow the
            // same pattern with the offline and online translate providers.
            13 -> return ModelHolder(component.languageModelDownloaderProvider.get())

            // Cases 14, 16 and 18 are plain constructions that need nothing from the component.
            14 -> return LanguageModelDownloader()

            15 -> {
                val translateOfflineService: OfflineTranslator = component.translateOfflineProvider.get()
                return OfflineTranslateUseCase(translateOfflineService)
            }

            16 -> return OfflineTranslator()

            17 -> {
                val translateOnlineService: TranslateOnlineService= component.translateOnlineProvider.get()
                return TranslatorHolder(translateOnlineService)
            }

            18 -> return TranslateOnlineService()

            19 -> return ElvaNiaUseCase(NetworkDataSource(ClientFactory.createClient(), 1))

            else -> throw AssertionError(switchId)
        }
    }
}
