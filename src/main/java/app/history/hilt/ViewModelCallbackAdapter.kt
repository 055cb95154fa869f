/*
 * Given a saved translation, remembers its target language as last used, then retranslates the
 * original text with the currently selected translator.
 */
package app.history.hilt

import androidx.lifecycle.viewModelScope
import app.model2.TranslationModel
import app.translation.viewmodel.HistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs the translation of the given model again on the IO dispatcher. */
internal class ViewModelCallbackAdapter(val target: HistoryViewModel) : (TranslationModel) -> Unit {
	override fun invoke(result: TranslationModel) {
		val viewModel = target
		viewModel.viewModelScope.launch(Dispatchers.IO) {
			// Saved before translating, so the language is recorded even if translation never
			// calls back.
			viewModel.settingsStore.setLastUsedTranslationLang(result.targetLang)

			viewModel.translateText(
				text = result.originalText,
				targetLangCode = result.targetLang.code,
				selectedTranslator = viewModel.settingsStore.getSelectedTranslator()
			) { newTranslatedText ->
				viewModel.translatedTextLiveData.postValue(result.copy(translateText = newTranslatedText))
			}
		}
	}
}
