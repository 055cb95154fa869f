package client.setup

import engine.EngineConfig
import http.ClientConfigBuilder

/** The engine block the configuration collected (Ktor keeps it internal; read through its JVM getter). */
@Suppress("UNCHECKED_CAST")
val ClientConfigBuilder.engineConfigBlock: EngineConfig.() -> Unit
    get() = ClientConfigBuilder::class.java.getMethod("getEngineConfig\$ktor_client_core").invoke(this) as EngineConfig.() -> Unit
