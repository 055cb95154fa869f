/*
 * Creates one view model or store per call, and the switchId fixed at construction picks which
 * one. Some cases ask the app component's providers directly, while cases 9, 10 and 13 to 15 go
 * through retainedComponent.appComponent. Several view models are built with no constructor
 * arguments and receive their use case and starting state by property assignment inside apply, so
 * those properties are already set when the object is returned. Unknown ids throw an
 * AssertionError.
 */
package app.di

import adapters.OnlineTranslateAdapter
import v4.BookmarkStore
import app.conversation.ui.ConversationViewModel
import app.conversation3.ConversationListViewModel
import app.correction.ui.InitialCorrectionState
import app.correction.ui.ElvaNiaList
import app.dictionary.ui.DictionaryViewModel
import app.favourites2.FavouritesViewModel
import app.history.actions.SettingsViewModel
import app.translation.viewmodel.BookmarkViewModel
import app.translation.viewmodel.HistoryViewModel
import app.languages.LanguageModelsViewModel
import app.lookup.WordLookupViewModel
import app.newconversation.NewConversationViewModel
import app.offline.ui.OfflineLanguagesViewModel
import splash.SplashViewModel
import app.translate.OfflineTranslateViewModel
import app.translate.OnlineTranslateViewModel
import inject.InstanceProvider
import state.ListWrapper
import usecase.LanguageModelDownloaderUseCase
import app.translate.TranslationCoroutine

/** Creates the view models, selected by [switchId]. */
class UseCaseProvider(
  private val component: AppComponent,
  private val retainedComponent: RetainedComponent,
  private val switchId: Int,
) : InstanceProvider {
  /**
   * Returns Any, so callers cast to the type their switchId yields.
   */
  override fun get(): Any {
      when (switchId) {
          // The repository is assigned right after construction instead of being passed to the
          // constructor, as it is in cases 5, 6, 7 and 15.
          0 -> return ConversationViewModel().apply { repository = component.newConversationWrapperUseCaseProvider.get() }

          1 -> return BookmarkStore(component.historyWrapperUseCaseProvider.get())

          2 -> return BookmarkViewModel(component.newConversationWrapperUseCaseProvider.get())

          3 -> {
              // The view model reads the conversation store from the app component itself.
              return ConversationListViewModel()
          }

          // The !! throws if the container context is null; case 8 needs the context the same way.
          4 -> return DictionaryViewModel(
              component.dictionaryRepositoryProvider.get(),
              component.containerProvider.context!!
          )

          5 -> {
              val favWrapperUseCase = component.favWrapperUseCaseProvider.get()
              return FavouritesViewModel().apply {
                  this.repository = favWrapperUseCase
                  // Wrapping an empty list means the state holds a value from the start instead of
                  // being unset.
                  favouritesState = ListWrapper.of(emptyList())
              }
          }

          6 -> {
              val historyWrapperUseCase = component.historyWrapperUseCaseProvider.get()
              return SettingsViewModel().apply {
                  this.historyWrapperUseCase = historyWrapperUseCase
                  historyItems = ListWrapper.of(emptyList())
              }
          }

          7 -> {
              val newConversationWrapperUseCase = component.newConversationWrapperUseCaseProvider.get()
              return NewConversationViewModel().apply {
                  this.repository = newConversationWrapperUseCase
              }
          }

          8 -> return WordLookupViewModel(
              component.dictionaryRepositoryProvider.get(),
              component.containerProvider.context!!
          )

          // Cases 9 and 10 each wrap a new LanguageModelDownloaderUseCase around the model holder,
          // so the two view models do not share the same use case object.
          9 -> return OfflineLanguagesViewModel(
              LanguageModelDownloaderUseCase(retainedComponent.appComponent.modelHolderProvider.get())
          )

          10 -> return LanguageModelsViewModel(
              LanguageModelDownloaderUseCase(retainedComponent.appComponent.modelHolderProvider.get())
          )

          11 -> return SplashViewModel()

          12 -> return HistoryViewModel(
              component.historyWrapperUseCaseProvider.get()
          )

          // The offline use case is wrapped in a TranslationCoroutine before it reaches the view
          // model, and case 14 likewise wraps the translator holder in an OnlineTranslateAdapter.
          13 -> return OfflineTranslateViewModel(
              TranslationCoroutine(retainedComponent.appComponent.offlineTranslateUseCaseProvider.get())
          )

          14 -> return OnlineTranslateViewModel(
              OnlineTranslateAdapter(retainedComponent.appComponent.translatorHolderProvider.get())
          )

          15 -> {
              val elvaNiaPostRequestUseCase = retainedComponent.appComponent.elvaNiaProvider.get()
              return ElvaNiaList().apply {
                  this.elvaNiaPostRequestUseCase = elvaNiaPostRequestUseCase
                  // The correction state starts from InitialCorrectionState rather than from an
                  // empty list as in cases 5 and 6.
                  correctionState = ListWrapper.of(InitialCorrectionState)
              }
          }

          else -> {
              throw AssertionError(switchId)
          }
      }
  }
}
