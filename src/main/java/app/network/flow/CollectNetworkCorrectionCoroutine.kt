package app.network.flow

import elvania.NetworkWorkCorrectionDataSource
import fenvofen.ElvaNiaRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Flow body that passes every word-correction result from the repository's data source on to the
 * collector of the enclosing flow.
 */
class CollectNetworkCorrectionCoroutine(
    private val repository: NetworkWorkCorrectionRepository,
    private val request: ElvaNiaRequestModel
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The request runs on the IO dispatcher; every result is passed on to the outer collector
        flow<Any> { NetworkWorkCorrectionDataSource(repository.networkWorkCorrectionDataSource, request).load(this) }
            .flowOn(Dispatchers.IO)
            .collect { collector.emit(it) }
    }
}
