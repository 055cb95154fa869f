package app.dictionary

import app.network.NetworkDictionaryDataSource

class DictionaryRepository(
    private val networkDictionaryDataSource: NetworkDictionaryDataSource
) {
    /**
     * Exposes the injected network source unchanged, so callers always reach the same instance.
     */
    val dataSource: NetworkDictionaryDataSource
        get() = networkDictionaryDataSource
}
