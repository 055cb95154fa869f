/*
 * Shortens a stack trace, returning the elements to keep.
 */
package crashstack

interface TrimmingStrategy {
    fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
