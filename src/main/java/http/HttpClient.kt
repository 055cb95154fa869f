package http

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** An HTTP client built from its builder's settings (OkHttp). */
class HttpClient(builder: HttpClientBuilder) {
    /**
     * The client is built once, so every call shares its connection pool and cache.
     */
    @JvmField
    val okHttp: OkHttpClient = builder.build()

    /** Fetches the body of a GET request; fails on an unsuccessful response. */
    @Throws(IOException::class)
    fun getBytes(url: String): ByteArray =
        okHttp.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            // The whole body is read into memory, and use closes the response afterwards.
            response.body!!.bytes()
        }
}
