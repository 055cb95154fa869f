/*
 * A single Function1 whose behaviour is picked by the kind given at construction. Kind 9
 * configures a Ktor HttpClient, kind 13 hands back its argument, and kinds 0, 1, 26 and 27 cast
 * their argument to Long. Every other kind, and every branch except 13, ends by returning Unit.
 */
package app.floating

import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import com.torrovel.languagetranslate.ui.history.HistoryFragment
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class AdCallbackImpl(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The value must be a Long here and in kinds 1, 26 and 27; any other type throws
                // ClassCastException.
                val inflate = value as Long
                val i = NewFloatingActivity.SUPPRESS_DEFAULT_FLAG
            }
            1 -> {
                val j2 = value as Long
                val i2 = NewFloatingActivity.SUPPRESS_DEFAULT_FLAG
            }
            9 -> {
                // HttpClient setup: 30 s timeouts and JSON content negotiation
                val config = value as HttpClientConfig<*>
                // Request, connect and socket limits are set separately; a call that exceeds any
                // one of them fails with a timeout exception.
                config.install(HttpTimeout) {
                    requestTimeoutMillis = 30000L
                    connectTimeoutMillis = 30000L
                    socketTimeoutMillis = 30000L
                }
                config.install(ContentNegotiation) {
                    // ignoreUnknownKeys lets responses carry fields that the target classes lack,
                    // and isLenient accepts relaxed JSON such as unquoted strings; prettyPrint
                    // only affects serialized output.
                    json(Json {
                        prettyPrint = true
                        isLenient = true
                        ignoreUnknownKeys = true
                    })
                }
            }
            // The only branch that returns its own argument; the others fall through to return
            // Unit.
            13 -> return value
            26 -> {
                val j = value as Long
                val selected = HistoryFragment.selectedItems
            }
            27 -> {
                val j = value as Long
                val selected = HistoryFragment.selectedItems
            }
            else -> Unit
        }
        return Unit
    }
}
