/*
 * Java-callable wrappers around the kotlinx coroutine builders and scope helpers; each one
 * forwards to the library call.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The coroutine builders in the call form the Java code uses (the Int is the defaults mask). */
object CoroutineBuilders {
    /**
     * block is cast unchecked to a suspend CoroutineScope lambda, mask is never read, and a null
     * context or start becomes EmptyCoroutineContext or DEFAULT.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    /**
     * createScope and scopeOf behave the same: CoroutineScope adds a Job when the context has
     * none.
     */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    /**
     * A null cause cancels the scope without a specific cause.
     */
    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}
