/*
 * Declares one method, release, that every implementer must provide.
 */
package lifecycle

interface AppLifecycleListener {
    fun release()
}
