/*
 * Joins two strings; a null second part appends the text "null".
 */
package util

object Strings {
    @JvmStatic
    fun concat(first: String, second: String?): String = first + second
}
