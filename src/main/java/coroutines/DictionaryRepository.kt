package coroutines

import app.model3.SearchResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// variant does not change behaviour; both variants only keep the client
class DictionaryRepository(val client: HttpClient, variant: Int) {
    companion object {
        /** The dictionary API's base URL; tests and runs point it at the local replacement. */
        @JvmField
        var baseUrl = "https://api.dictionaryapi.dev"
    }

    /**
     * Any non-2xx status and any thrown exception, including a body that does not parse as a list,
     * end in the same failure message, so callers cannot tell them apart.
     */
    suspend fun fetchWordDetails(word: String, languageCode: String): Result<List<SearchResult>> {
        return withContext(Dispatchers.IO) {
            try {
                // Word and language code are inserted into the path unencoded; the request runs on
                // the IO dispatcher.
                val response = client.request("$baseUrl/api/v2/entries/$languageCode/$word") {
                    method = HttpMethod.Get
                }
                if (response.status.value in 200..299) {
                    Result.success(response.body<List<SearchResult>>())
                } else {
                    Result.failure(Throwable("Can not get word details"))
                }
            } catch (e: Exception) {
                Result.failure(Throwable("Can not get word details"))
            }
        }
    }
}
