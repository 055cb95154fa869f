package Wa

/** Looks up the function an expression calls, by name and argument types. */
interface x_2 {
    /** Finds a method (called on a receiver). */
    fun l(name: String, args: ArrayList<Any?>): v_2

    /** Finds a plain function. */
    fun n(name: String, args: ArrayList<Any?>): v_2
}
