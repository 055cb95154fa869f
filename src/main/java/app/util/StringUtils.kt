package app.util

import android.content.Context
import camera.config.ConfigHolder
import camera.config.ConfigOption
import camera.config.ConfigPriority

/**
 * Java callers reach these as static methods; each one forwards to a single call.
 */
object StringUtils {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    @JvmStatic
    fun concatWith(first: String?, separator: String, second: String?): String = first + separator + second

    @JvmStatic
    fun getStringChecked(context: Context, resId: Int, message: String): String = context.getString(resId)

    // A read-only config answers every question from the config it holds.
    @JvmStatic
    fun containsOption(holder: ConfigHolder, option: ConfigOption): Boolean = holder.getConfig().containsOption(option)

    /**
     * Like the rest below, this reads holder.getConfig() again on every call.
     */
    @JvmStatic
    fun getPriorities(holder: ConfigHolder, option: ConfigOption): Set<*> = holder.getConfig().getPriorities(option)

    @JvmStatic
    fun listOptions(holder: ConfigHolder): Set<*> = holder.getConfig().listOptions()

    @JvmStatic
    fun retrieveOptionWithPriority(holder: ConfigHolder, option: ConfigOption, priority: ConfigPriority): Any? =
        holder.getConfig().retrieveOptionWithPriority(option, priority)

    @JvmStatic
    fun retrieveOption(holder: ConfigHolder, option: ConfigOption): Any? = holder.getConfig().retrieveOption(option)

    @JvmStatic
    fun retrieveOptionOrDefault(holder: ConfigHolder, option: ConfigOption, defaultValue: Any?): Any? =
        holder.getConfig().retrieveOptionOrDefault(option, defaultValue)

    @JvmStatic
    fun getOptionPriority(holder: ConfigHolder, option: ConfigOption): ConfigPriority = holder.getConfig().getOptionPriority(option)
}
