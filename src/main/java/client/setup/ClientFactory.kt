package client.setup

import app.floating.AdCallbackImpl
import core.Flow
import kotlinx.coroutines.Job
import coroutines.JobKey
import engine.Engine
import engine.EngineConfig
import engine.EngineFactory
import engine.EngineSetting
import client.ClientConfig
import http.ClientConfigBuilder
import ui.binding.MultiActionLambda

abstract class ClientFactory : Flow {

    companion object {

        @JvmStatic
        fun createClient(): ClientConfig {
            // The engine settings start from the DEFAULT_PRIMARY and DEFAULT_SECONDARY values, and
            // the builder's engine block then overrides them. The block runs after the defaults
            // are set, so anything it assigns takes precedence.
            val engineFactory = EngineFactory.INSTANCE
            val block = AdCallbackImpl(9)
            val config = ClientConfigBuilder()
            block.invoke(config)
            val engineBlock = config.engineConfigBlock
            val engineConfig = EngineConfig()
            engineConfig.primarySetting = EngineSetting.DEFAULT_PRIMARY
            engineConfig.secondarySetting = EngineSetting.DEFAULT_SECONDARY
            // Runs the configured engine block last, so its assignments take precedence over the
            // two default settings above.
            engineBlock.invoke(engineConfig)
            val engine = Engine(engineConfig)
            val client = ClientConfig(engine, config)
            // Registers a completion handler for the engine on the client's job.
            val job = client.coroutineContext[JobKey.key]!!
            (job as Job).invokeOnCompletion(MultiActionLambda(engine, 22))
            // The client is returned only after the completion handler has been attached to its
            // job. The !! makes createClient throw if the context carries no job.
            return client
        }
    }
}
