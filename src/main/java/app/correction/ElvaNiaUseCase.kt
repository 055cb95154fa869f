package app.correction

import coroutines.DictionaryRepository
import elvania.NetworkWorkCorrectionDataSource
import fenvofen.ElvaNiaRequestModel
import kotlinx.coroutines.flow.FlowCollector

/** The spelling check: posts a request through the network client and emits its results. */
class ElvaNiaUseCase(val client: DictionaryRepository) {
    /**
     * Suspends until the data source has finished emitting into collector.
     */
    suspend fun check(request: ElvaNiaRequestModel, collector: FlowCollector<Any>) =
        NetworkWorkCorrectionDataSource(client, request).load(collector)
}
