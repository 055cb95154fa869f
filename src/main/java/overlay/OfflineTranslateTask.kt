package overlay

import app.callbacks2.CallbackDispatcher
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import java.util.Locale

// Translates the current text offline between the saved source and target languages.
suspend fun TouchTranslatorService.offlineTranslateTask() {
    val repository = translateOfflineRepository
    val input = currentText.trim()
    // Input is lowercased with Locale.ROOT so the result is the same whatever the device locale.
    val input2 = input.lowercase(Locale.ROOT)
    val input3 = toInternalMarkup(input2)
    val source = prefs.sourceLanguage()
    val target = prefs.targetLanguage()
    // The result arrives through a callback, not a return value; 17 selects how CallbackDispatcher
    // handles it.
    repository.translate(input3, source, target, CallbackDispatcher(this, 17))
}
