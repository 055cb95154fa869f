package Sc

/** Float helpers. */
object k_2 {
    /** The value, or [minimum] when it is smaller. */
    @JvmStatic
    fun a(value: Float, minimum: Float): Float = if (value < minimum) minimum else value
}
