/*
 * Turns an array of stack trace elements into a trimmed array.
 */
package app.crash

interface StackTraceTrimmer {
    fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?>
}
