package gsonconstructors

import app.components.InstanceFactory
import java.lang.reflect.Constructor

/** Kind 0 calls the no-arg constructor; kind 1 allocates the class without running a constructor. */
class ReflectiveFactory(private val source: Any, private val kind: Int) : InstanceFactory {
    override fun newInstance(): Any = when (kind) {
        // Kind 0 needs a Constructor; every other kind needs a Class.
        0 -> (source as Constructor<*>).newInstance()
        else -> {
            // Kind 1 runs no constructor, so field initializers are skipped and the fields keep
            // their default values.
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val field = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }
            unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(field.get(null), source as Class<*>)
        }
    }
}
