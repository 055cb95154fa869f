package engine

import io.ktor.client.engine.HttpClientEngineConfig

/** The engine's settings: the connect timeout (primary) and the socket timeout (secondary). */
class EngineConfig : HttpClientEngineConfig() {
    /**
     * Both stay at the 100-second defaults unless the factory block sets them.
     */
    var primarySetting: EngineSetting = EngineSetting.DEFAULT_PRIMARY
    var secondarySetting: EngineSetting = EngineSetting.DEFAULT_SECONDARY
}
