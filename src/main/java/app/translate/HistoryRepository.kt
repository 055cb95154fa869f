package app.translate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.correction.ElvaNiaUseCase
import com.torrovel.languagetranslate.common.app.MyApplication
import fenvofen.ElvaNiaRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import results.ContrastViewState
import results.IdleResult

/**
 * The word-correction screen's state: idle, then for each request a placeholder and the answer
 * (or an error). The DI provider sets the use case; otherwise it is taken from the app component.
 */
class HistoryRepository : ViewModel() {
    var elvaNiaPostRequestUseCase: ElvaNiaUseCase? = null
    var correctionState: MutableStateFlow<ContrastViewState> = MutableStateFlow(IdleResult)

    fun fetchCorrection(request: ElvaNiaRequestModel) {
        val useCase = elvaNiaPostRequestUseCase
            ?: MyApplication.getInstance().appComponent.elvaNiaProvider.get().also { elvaNiaPostRequestUseCase = it }
        viewModelScope.launch(Dispatchers.IO) {
            useCase.check(request, FlowCollector { value -> if (value is ContrastViewState) correctionState.value = value })
        }
    }
}
