package coroutines

import app.dictionary.WordItem
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// variant does not change behaviour; both variants only keep the client
class DictionaryRepository(val client: HttpClient, variant: Int) {
    /**
     * Any non-2xx status and any thrown exception, including a body that does not parse as a list,
     * end in the same failure message, so callers cannot tell them apart.
     */
    suspend fun fetchWordDetails(word: String, languageCode: String): Result<List<WordItem>> {
        return withContext(Dispatchers.IO) {
            try {
                // Word and language code are inserted into the path unencoded; the request runs on
                // the IO dispatcher.
                val response = client.request("https://api.dictionaryapi.dev/api/v2/entries/$languageCode/$word") {
                    method = HttpMethod.Get
                }
                if (response.status.value in 200..299) {
                    Result.success(response.body<List<WordItem>>())
                } else {
                    Result.failure(Throwable("Can not get word details"))
                }
            } catch (e: Exception) {
                Result.failure(Throwable("Can not get word details"))
            }
        }
    }
}
