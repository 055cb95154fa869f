package proxy

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import java.lang.reflect.InvocationHandler

/**
 * A handler that is not an InvocationHandler fails the cast with a ClassCastException.
 */
object ProxyUtils {
    /** Wraps a provider object (an InvocationHandler) as the given boundary interface. */
    @JvmStatic
    fun createProxy(type: Class<*>, handler: Any?): Any? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler as InvocationHandler?)
}
