package app.util

import java.lang.reflect.Method

/** Throwable methods looked up by reflection, null where the runtime lacks them. */
object ThrowableReflection {
    /**
     * Matches only the public one-argument addSuppressed(Throwable) method.
     */
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
