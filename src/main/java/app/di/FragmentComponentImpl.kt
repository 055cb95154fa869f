package app.di

import app.ads2.LanguageSelectionFragment2_GeneratedInjector
import app.bookmarks.BookmarksFragment_GeneratedInjector
import app.conversation.history.ConversationHistoryInjector
import app.conversation.ui.FragmentInjector
import app.conversation3.ConversationFragmentInjector
import app.dictionary.ui.DictionaryFragment_GeneratedInjector
import app.history.hilt.HistoryRepository
import app.home.HiltEntryPoint
import app.translation.InputTranslationInjector
import app.translation.speech.TranslationCoroutine
import app.upgrade.UpgradeDialogFragmentInjector
import dagger.hilt.internal.GeneratedComponent

/** The fragment component every injected fragment gets; it serves all the fragments' injectors. */
class FragmentComponentImpl(appComponent: AppComponent) : FragmentComponent(appComponent), GeneratedComponent,
    HiltEntryPoint, InputTranslationInjector, TranslationCoroutine, HistoryRepository,
    DictionaryFragment_GeneratedInjector, FragmentInjector, ConversationHistoryInjector,
    ConversationFragmentInjector, BookmarksFragment_GeneratedInjector, LanguageSelectionFragment2_GeneratedInjector,
    UpgradeDialogFragmentInjector
