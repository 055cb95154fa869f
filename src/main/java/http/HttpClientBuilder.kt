package http

import okhttp3.OkHttpClient

/** Settings for an HttpClient; build() makes the OkHttp client. */
class HttpClientBuilder {
    var cache: DiskCache? = null

    /**
     * A null cache gives a client that caches no responses.
     */
    fun build(): OkHttpClient = OkHttpClient.Builder().cache(cache).build()
}
