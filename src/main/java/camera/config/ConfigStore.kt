/*
 * Wraps CameraX's Config so callers deal in ConfigOption and ConfigPriority. Each query unwraps
 * the key, delegates to the Config and wraps any option or priority it gets back.
 */
package camera.config

import androidx.camera.core.impl.Config
import camera.core.OptionVisitor

/** The options of a camera configuration, read from CameraX's own Config. */
@Suppress("UNCHECKED_CAST")
class ConfigStore(@JvmField val config: Config) {
    fun containsOption(option: ConfigOption): Boolean = config.containsOption(option.option)

    /**
     * Builds a new set on each call, so changing it leaves the Config untouched.
     */
    fun getPriorities(option: ConfigOption): Set<ConfigPriority> =
        config.getPriorities(option.option).map { ConfigPriority(it) }.toSet()

    fun listOptions(): Set<ConfigOption> = config.listOptions().map { ConfigOption(it) }.toSet()

    /**
     * The unchecked cast only widens the value type to Any?, and nothing is converted.
     */
    fun retrieveOption(option: ConfigOption): Any? = config.retrieveOption(option.option as Config.Option<Any?>)

    fun retrieveOptionOrDefault(option: ConfigOption, defaultValue: Any?): Any? =
        config.retrieveOption(option.option as Config.Option<Any?>, defaultValue)

    fun retrieveOptionWithPriority(option: ConfigOption, priority: ConfigPriority): Any? =
        config.retrieveOptionWithPriority(option.option as Config.Option<Any?>, priority.priority)

    fun getOptionPriority(option: ConfigOption): ConfigPriority = ConfigPriority(config.getOptionPriority(option.option))

    /** Hands every option to the visitor in order until it returns false. */
    fun visitOptions(visitor: OptionVisitor) {
        // Follows the order that listOptions returns.
        for (option in config.listOptions()) {
            if (!visitor.visit(ConfigOption(option))) break
        }
    }
}
