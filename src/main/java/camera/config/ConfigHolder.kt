/*
 * Declares the read queries of a camera use-case configuration, each one mirroring a ConfigStore
 * method, with getConfig giving the store itself.
 */
package camera.config

import camera.core.OptionVisitor

/** A camera use-case configuration that reads its options from a ConfigStore. */
interface ConfigHolder {
    fun getConfig(): ConfigStore

    fun containsOption(option: ConfigOption): Boolean

    /**
     * The result is an untyped Set, while ConfigStore's version holds ConfigPriority values.
     */
    fun getPriorities(option: ConfigOption): Set<*>

    fun listOptions(): Set<*>

    fun retrieveOption(option: ConfigOption): Any?

    fun retrieveOptionOrDefault(option: ConfigOption, defaultValue: Any?): Any?

    fun retrieveOptionWithPriority(option: ConfigOption, priority: ConfigPriority): Any?

    fun getOptionPriority(option: ConfigOption): ConfigPriority

    fun visitOptions(visitor: OptionVisitor)
}
