package Wa

/**
 * Matches a function against the argument classes of a call. Kinds 0 and 1 accept plain functions,
 * 2 and 3 methods; odd kinds also accept an argument whose class is a subclass of the declared one.
 */
class z(private val args: List<Any?>, private val kind: Int) : (v_2) -> Any? {
    override fun invoke(function: v_2): Any? {
        // A plain function under a method kind, or the reverse, counts as the wrong kind.
        if (function.isMethod() != (kind >= 2)) return s_2.f
        val declared = function.argumentTypes()
        if (args.size < declared.size) return s_2.d
        if (args.size > declared.size) return s_2.e
        for (i in declared.indices) {
            // args holds argument classes; any other element makes this cast throw.
            val given = args[i] as Class<*>
            // E.g. declared Number, given Integer: it fits for odd kinds only.
            val fits = if (kind % 2 == 0) declared[i] == given else declared[i].isAssignableFrom(given)
            if (!fits) return s_2.f
        }
        return s_2.c
    }
}
