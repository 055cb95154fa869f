package app.languageselection

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.ViewModel
import app.download.DownloadState
import app.language3.LanguageConfig
import app.model2.CountryModel
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/**
 * The multi-language translation's state: the languages ticked in the picker, those saved for
 * translating, the text to translate, and the downloaded offline models.
 */
class LanguageViewModel : ViewModel() {
    /** Languages ticked in the picker; [save] makes them the languages to translate into. */
    val selectedLanguages: ArrayList<CountryModel> = ArrayList()
    /**
     * This and the three below return the same list, not copies; a change through one shows in
     * all.
     */
    val selectedItems: ArrayList<CountryModel> get() = selectedLanguages
    val list: ArrayList<CountryModel> get() = selectedLanguages

    fun pendingLanguages(): ArrayList<CountryModel> = selectedLanguages

    fun selectedLanguages(): ArrayList<CountryModel> = selectedLanguages

    /** The languages the text is translated into. */
    val selectedCountries: ArrayList<CountryModel> = ArrayList()

    var inputText: String = ""
    var isAddLanguageFlowOpened = false
    var translateEnabled = false
    var doLanguageCollectionFinish = false

    /**
     * Contents are copied, so later ticking leaves the saved languages alone until the next save.
     */
    fun save() {
        selectedCountries.clear()
        selectedCountries.addAll(selectedLanguages)
        // Set here and never cleared in this class.
        doLanguageCollectionFinish = true
    }

    /** Emits the field's text on every change, after handing it to [onText]. */
    fun rxTextBinding(editText: EditText, onText: (String) -> Unit): Flow<String> = callbackFlow {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // onText runs for every change, even when trySend below drops a value because the
                // buffer is full.
                onText(text)
                trySend(text)
            }
        }
        editText.addTextChangedListener(watcher)
        awaitClose { editText.removeTextChangedListener(watcher) }
    }

    /**
     * Starts as InProgress, so collectors see loading before the first fetch.
     */
    private val _uiFlow = MutableStateFlow(DownloadState.InProgress)
    val uiFlow: StateFlow<DownloadState> = _uiFlow

    /** Reads which translation models are on the device into LanguageConfig.downloadedLanguageCodes. */
    suspend fun fetchAvailableOfflineModels() {
        _uiFlow.value = DownloadState.InProgress
        try {
            val models = RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel::class.java).await()
            // The codes are cleared only after the query succeeds; on failure the old codes stay.
            LanguageConfig.downloadedLanguageCodes.clear()
            LanguageConfig.downloadedLanguageCodes.addAll(models.map { it.language })
            _uiFlow.value = DownloadState.Complete
        } catch (e: Exception) {
            _uiFlow.value = DownloadState.Error
        }
    }
}
