package http

import engine.EngineConfig
import io.ktor.client.HttpClientConfig

/** The HTTP client's configuration (plugins, engine block) before the client is made. */
typealias ClientConfigBuilder = HttpClientConfig<EngineConfig>
