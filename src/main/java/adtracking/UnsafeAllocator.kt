package adtracking

/** Allocates an object of a class without running any constructor. */
class UnsafeAllocator private constructor() {
    fun newInstance(type: Class<*>): Any {
        // Looked up by reflection because sun.misc.Unsafe is not public API; this throws if the
        // runtime lacks it.
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // Fields keep their default values, since no constructor or initializer runs.
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type)!!
    }

    companion object {
        @JvmField
        val INSTANCE = UnsafeAllocator()
    }
}
