/*
 * Holds the DictionaryRepository that CollectNetworkCorrectionCoroutine passes to
 * NetworkWorkCorrectionDataSource.
 */
package app.network.flow

import coroutines.DictionaryRepository

class NetworkWorkCorrectionRepository(val networkWorkCorrectionDataSource: DictionaryRepository)
