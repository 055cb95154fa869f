package camera.config

import androidx.camera.core.impl.Config

/** One option key of a camera configuration. */
data class ConfigOption(@JvmField val option: Config.Option<*>)
