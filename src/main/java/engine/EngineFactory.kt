/*
 * One shared factory: each create call makes a fresh config, applies the caller's block to it and
 * wraps the result in a new Engine.
 */
package engine

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory

/** Makes the app's HTTP engine from its settings. */
class EngineFactory private constructor() : HttpClientEngineFactory<EngineConfig> {
    override fun create(block: EngineConfig.() -> Unit): HttpClientEngine = Engine(EngineConfig().apply(block))

    companion object {
        @JvmField
        val INSTANCE = EngineFactory()
    }
}
