/*
 * Closes an input stream; any exception from close reaches the caller.
 */
package app.io

import java.io.InputStream

/** Stream helpers. */
object StreamHelper {
    @JvmStatic
    fun release(stream: InputStream) = stream.close()
}
