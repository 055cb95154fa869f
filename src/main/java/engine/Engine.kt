/*
 * Builds an OkHttp-backed engine whose connect timeout comes from the primary setting and whose
 * read and write timeouts both come from the secondary one; all other engine behaviour is
 * delegated.
 */
package engine

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.util.InternalAPI
import java.util.concurrent.TimeUnit

/** The HTTP client's engine: OkHttp with the configured timeouts. */
@OptIn(InternalAPI::class)
class Engine(val settings: EngineConfig) : HttpClientEngine by OkHttp.create({
    config {
        connectTimeout(settings.primarySetting.millis, TimeUnit.MILLISECONDS)
        readTimeout(settings.secondarySetting.millis, TimeUnit.MILLISECONDS)
        writeTimeout(settings.secondarySetting.millis, TimeUnit.MILLISECONDS)
    }
})
