package strings

/**
 * A null value prints as "null", e.g. concat(null, "a") = "anull".
 */
object StringUtil {
    /** prefix followed by value, e.g. concat(2, "Screenshot_") = "Screenshot_2". */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value
}
