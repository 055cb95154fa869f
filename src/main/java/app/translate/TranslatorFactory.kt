package app.translate

import app.language2.LanguageSelectionListener
import app.mlkit.ExecutorSelector
import app.mlkit.ModelStorage
import javax.inject.Provider

/** Builds translators from the dependencies ML Kit's container hands it. */
class TranslatorFactory(
    val repository: Provider<Any?>,
    val library: FragmentOnboardingBinding,
    val listener: LanguageSelectionListener,
    val logger: TranslateLogger,
    val executors: ExecutorSelector,
    val useCase: TranslationCoroutine,
    val storage: ModelStorage,
)
