/*
 * Returns a new, empty, mutable ArrayList on each call.
 */
package collectionsutil

object Containers {
    @JvmStatic
    fun create(): MutableList<Any?> = ArrayList()
}
