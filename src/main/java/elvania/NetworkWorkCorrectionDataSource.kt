/*
 * Posts one spelling-check request as JSON through the client's HTTP client and reports to a flow
 * collector: a placeholder first, then a success or error result. The request model is encoded
 * with its generated serializer. A 2xx response body is decoded into the response model, while
 * thrown exceptions are turned into error results instead of propagating to the caller.
 */
package elvania

import android.util.Log
import coroutines.DictionaryRepository
import io.ktor.client.call.body
import io.ktor.client.request.basicAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import results.ErrorResult
import results.PlaceholderResult
import results.SuccessResult
import fenvofen.ElvaNiaRequestModel
import fenvofen.ElvaNiaResponseModel

class NetworkWorkCorrectionDataSource(
    private val client: DictionaryRepository,
    private val request: ElvaNiaRequestModel
) {
    /**
     * Because baseUrl is a mutable companion field, changing it affects every instance's later
     * load calls.
     */
    companion object {
        /** The spelling API's base URL; tests and runs point it at the local replacement. */
        @JvmField
        var baseUrl = "https://orthographe.reverso.net"
    }

    suspend fun load(collector: FlowCollector<Any>) {
        // This is emitted before any network work, so collectors can show a pending state even
        // when the request then fails.
        collector.emit(PlaceholderResult)

        try {
            // The URL is built from baseUrl when each call is made, not when the object is
            // constructed.
            val response = client.client.post("$baseUrl/api/v1/Spelling/") {
                contentType(ContentType.Application.Json)
                basicAuth("", "")

                setBody(
                    Json.encodeToString(
                        ElvaNiaRequestModel.serializer(),
                        request
                    )
                )
            }

            // The raw text is logged for every status, including error responses.
            val bodyText = response.bodyAsText()
            Log.d("data_source_word_correction", "NetworkWorkCorrectionDataSource response: $bodyText")

            // Only 2xx statuses are decoded into ElvaNiaResponseModel; any other status
            // becomes an ErrorResult carrying the status.
            if(response.status.value in 200..299) {
                // If decoding fails, the thrown exception lands in the catch below and is reported
                // as a network error.
                val body = response.body<ElvaNiaResponseModel>()
                collector.emit(SuccessResult(body))
            } else {
                Log.d("data_source_word_correction", "NetworkWorkCorrectionDataSource: API error with status ${response.status}")
                collector.emit(
                    ErrorResult(
                        "API error with status ${response.status}"
                    )
                )
            }
        } catch (e: Exception) {
            Log.d("data_source_word_correction", "NetworkWorkCorrectionDataSource Exception: ${e.message}")
            // If e.message is null, the emitted text is "Network error: null".
            collector.emit(ErrorResult("Network error: ${e.message}"))
        }
    }
}
