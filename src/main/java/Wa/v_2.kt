package Wa

/** A function that expressions can call. */
abstract class v_2 {
    /** The function's name. */
    abstract fun c(): String

    /** The classes of the declared arguments, in order. */
    abstract fun argumentTypes(): List<Class<*>>

    /** True for a method, called on its first argument. */
    abstract fun isMethod(): Boolean
}
