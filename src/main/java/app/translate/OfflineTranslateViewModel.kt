/*
 * Runs offline translations in the view model scope and passes the result text to the caller
 * through a CallbackForwarder and a CallbackAdapter. A language change cancels translations that
 * are still running.
 */
package app.translate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.CallbackAdapter
import app.offline.OfflineTranslateUseCase
import app.translate.TranslationCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class OfflineTranslateViewModel(
    private val useCase: TranslationCoroutine
) : ViewModel() {

    fun translate(
        sourceText: String,
        sourceLanguage: String,
        targetLanguage: String,
        textCallBack: (String?) -> Any?
    ) {
        // Runs on the IO dispatcher; each call starts its own coroutine, so overlapping calls run
        // side by side until applyLanguage cancels them.
        viewModelScope.launch(Dispatchers.IO) {
            val callback1 = CallbackForwarder(0, textCallBack)
            val callback2 = CallbackAdapter(callback1, 16)
            val repository = useCase.repository as OfflineTranslateUseCase
            repository.translate(sourceText, sourceLanguage, targetLanguage, callback2)
        }
    }

    /** A new language pair was chosen: translations still running for the old pair are dropped. */
    fun applyLanguage() = viewModelScope.coroutineContext.cancelChildren()
}
