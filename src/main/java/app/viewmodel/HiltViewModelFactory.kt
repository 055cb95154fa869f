// ViewModelInitializer keeps its model class and initializer internal to the lifecycle library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.builders.ViewModelComponentBuilder
import app.components.ActivityRetainedComponentImpl
import app.components.SingletonComponentImpl
import app.components.ViewModelComponentImpl
import app.managers.RetainedComponentEntryPoint
import app.managers.RetainedComponentViewModel
import app.reflection.ClassNames
import app.savedstate.SavedStateHandleHolder
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import java.io.Closeable
import javax.inject.Provider

// mode 0: Hilt view models from a component builder, 1: activity-retained component view model,
// 2: view models from a list of initializers
class HiltViewModelFactory(val source: Any?, val mode: Int) : ViewModelProvider.Factory {

    /**
     * Passes the vararg array in as source with mode 2; the else branch of create casts it back to
     * Array<ViewModelInitializer<*>>.
     */
    constructor(vararg initializers: ViewModelInitializer<*>) : this(initializers, 2)

    /**
     * Chooses by mode. Any value other than 0 or 1 takes the initializer-list branch, and source
     * must hold the type that branch casts to.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (mode) {
            0 -> {
                // A fresh lifecycle for each view model. It is tied to the view model's clearing
                // through the closeable added at the end of this branch.
                val lifecycle = ViewModelRetainedLifecycle()
                val builder = source as ViewModelComponentBuilder
                extras.createSavedStateHandle()
                // Each create call builds a new component from the builder's singleton and
                // activity-retained components, which must be these Impl classes or the casts
                // throw.
                val component = ViewModelComponentImpl(
                    builder.singletonComponent as SingletonComponentImpl,
                    builder.activityRetainedComponent as ActivityRetainedComponentImpl
                )
                // The component itself serves as the entry point that exposes the sixteen
                // providers.
                val entryPoint =
                    EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java) as ViewModelComponentImpl
                // Keyed by fully qualified class name, because the lookup below uses
                // modelClass.name. A class outside these sixteen keys gets a null provider, and
                // buildOrThrow rejects duplicate keys.
                val viewModelMap = ImmutableMap.builderWithExpectedSize<String, Any>(16)
                    .put("app.conversation.ui.ConversationViewModel", entryPoint.firstViewModelProvider)
                    .put("v4.BookmarkStore", entryPoint.secondViewModelProvider)
                    .put("app.translation.viewmodel.BookmarkViewModel", entryPoint.thirdViewModelProvider)
                    .put("app.conversation3.ConversationListViewModel", entryPoint.fourthViewModelProvider)
                    .put("app.dictionary.ui.DictionaryViewModel", entryPoint.fifthViewModelProvider)
                    .put("app.favourites2.FavouritesViewModel", entryPoint.sixthViewModelProvider)
                    .put("app.history.actions.SettingsViewModel", entryPoint.seventhViewModelProvider)
                    .put("app.newconversation.NewConversationViewModel", entryPoint.eighthViewModelProvider)
                    .put("app.dictionary2.DictionaryViewModel", entryPoint.ninthViewModelProvider)
                    .put("app.offline.ui.OfflineLanguagesViewModel", entryPoint.tenthViewModelProvider)
                    .put("app.languages.LanguageModelsViewModel", entryPoint.eleventhViewModelProvider)
                    .put("splash.SplashViewModel", entryPoint.twelfthViewModelProvider)
                    .put("app.translation.viewmodel.HistoryViewModel", entryPoint.thirteenthViewModelProvider)
                    .put("app.translate.OfflineTranslateViewModel", entryPoint.fourteenthViewModelProvider)
                    .put("app.translate.OnlineTranslateViewModel", entryPoint.fifteenthViewModelProvider)
                    .put("app.correction.ui.ElvaNiaList", entryPoint.sixteenthViewModelProvider)
                    .buildOrThrow()
                if (modelClass !is Class<*>) {
                    throw IllegalArgumentException("Key must be a class")
                }
                val provider = viewModelMap[modelClass.name] as Provider<*>?
                val creationCallback = extras[HiltViewModelExtras.CREATION_CALLBACK_KEY] as Function1<Any, *>?
                EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java)
                // The assisted-factory map is empty, so assistedFactory is null here and only the
                // provider path can produce a view model.
                val assistedFactory = ImmutableMap.of<Class<*>, Any>()[modelClass]
                val viewModel: ViewModel
                if (assistedFactory == null) {
                    // A creation callback with no assisted factory is rejected rather than
                    // ignored.
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.name
                                + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class "
                                + modelClass.name
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // When the view model is cleared and closes its closeables, the lifecycle's
                // dispatchOnCleared runs.
                val closeable = Closeable(lifecycle::dispatchOnCleared)
                viewModel.addCloseable(closeable)
                return viewModel as T
            }
            1 -> {
                val handleHolder = SavedStateHandleHolder()
                // Gives the holder the creation extras, so saved state is reachable through the
                // retained component.
                handleHolder.extras = extras
                // source must be the ComponentActivity here; the singleton component is reached
                // through the application-level entry point.
                val singletonComponent = (EntryPointAccessors.fromApplication(
                    source as ComponentActivity,
                    RetainedComponentEntryPoint::class.java
                ) as SingletonComponentImpl).singletonComponent
                val component = ActivityRetainedComponentImpl(singletonComponent)
                // Builds a new retained component for each call and returns it wrapped in
                // RetainedComponentViewModel, whatever modelClass was requested.
                return RetainedComponentViewModel(component, handleHolder) as T
            }
            else -> {
                val kClass = modelClass.kotlin
                val initializers = source as Array<ViewModelInitializer<*>>
                // Matches on KClass, and the first matching initializer wins when several name the
                // same class.
                val viewModel = initializers.firstOrNull { it.clazz == kClass }?.initializer?.invoke(extras)
                // With no matching initializer, requireNotNull throws IllegalArgumentException
                // naming the requested class.
                requireNotNull(viewModel) { "No initializer set for given class " + ClassNames.nameOf(kClass) }
                return viewModel as T
            }
        }
    }
}
