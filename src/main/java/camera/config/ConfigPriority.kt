package camera.config

import androidx.camera.core.impl.Config

/** How strongly a configuration option was set. */
data class ConfigPriority(@JvmField val priority: Config.OptionPriority)
