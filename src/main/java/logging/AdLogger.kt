package logging

import android.util.Log
import kotlin.reflect.KClass

/** Debug logging for the ad and billing code; the tag is the caller's class name or the given string. */
object AdLogger {
    /**
     * A String owner is the tag itself. An anonymous class has an empty simple name, so it falls
     * back to "AdLogger".
     */
    private fun tagOf(owner: Any?): String = when (owner) {
        null -> "AdLogger"
        is String -> owner
        else -> owner.javaClass.simpleName.ifEmpty { "AdLogger" }
    }

    @JvmStatic
    fun log(owner: Any?, message: String) {
        Log.d(tagOf(owner), message)
    }

    /**
     * logDebug is the same as log, at debug level.
     */
    @JvmStatic
    fun logDebug(owner: Any?, message: String) = log(owner, message)

    @JvmStatic
    fun info(owner: Any?, message: String) {
        Log.i(tagOf(owner), message)
    }

    /**
     * logInfo writes at info level, unlike logDebug.
     */
    @JvmStatic
    fun logInfo(owner: Any?, message: String) = info(owner, message)

    @JvmStatic
    fun logError(owner: Any?, message: String) {
        Log.e(tagOf(owner), message)
    }

    @JvmStatic
    fun javaClassOf(kClass: KClass<*>): Class<*> = kClass.java

    /** Checks a TLS protocol name as the handshake reports it and returns it. */
    @JvmStatic
    fun tlsVersionOf(javaName: String): String = when (javaName) {
        "TLSv1.3", "TLSv1.2", "TLSv1.1", "TLSv1", "SSLv3" -> javaName
        else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }
}
