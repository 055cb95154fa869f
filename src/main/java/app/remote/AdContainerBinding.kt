package app.remote

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * The app's remote settings: values fetched into primaryStore become active once they are
 * activated into secondaryStore; reads see the active values, and a missing key reads as
 * false, 0 or "".
 */
class AdContainerBinding(@JvmField val executor: Executor) {

    class Store {
        @Volatile
        @JvmField
        var values: Map<String, Any?> = emptyMap()

        /**
         * A completed task holding the map at call time; a later replacement of values is not
         * seen.
         */
        fun get(): Task<Map<String, Any?>> = Tasks.forResult(values)
    }

    @JvmField
    val primaryStore = Store()

    @JvmField
    val secondaryStore = Store()

    /**
     * Reads only the activated values, so fetched but unactivated values never show.
     */
    private fun active(key: String): Any? = secondaryStore.values[key]

    /**
     * Only a Boolean or the string "true" in any case gives true, so "1" or "yes" read false.
     */
    fun getBoolean(key: String): Boolean = when (val value = active(key)) {
        is Boolean -> value
        is String -> value.equals("true", ignoreCase = true)
        else -> false
    }

    /**
     * A Double is truncated, so 12.9 gives 12; the string "12.5" doesn't parse as a Long and gives
     * 0.
     */
    fun getLong(key: String): Long = when (val value = active(key)) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull() ?: 0L
        else -> 0L
    }

    fun getDouble(key: String): Double = when (val value = active(key)) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    /**
     * Any value is turned into text, for example true gives "true"; a missing key gives "".
     */
    fun getString(key: String): String = active(key)?.toString() ?: ""
}
