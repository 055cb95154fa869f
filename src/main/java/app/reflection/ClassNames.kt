package app.reflection

import kotlin.reflect.KClass

/** Readable names of classes for messages. */
object ClassNames {
    /**
     * qualifiedName is null for local and anonymous classes, so the JVM name stands in for them.
     */
    fun nameOf(kClass: KClass<*>): String = kClass.qualifiedName ?: kClass.java.name
}
