/*
 * Casts its argument to the type its kind expects (a nullable String for 0 and 1, String for 2,
 * Int otherwise), forwards it, and returns Unit.
 */
package app.translate

class CallbackForwarder(
    private val kind: Int,
    callback: Function1<*, *>
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val callback = callback as Function1<Any?, Any?>

    override fun invoke(text: Any?): Any? = when (kind) {
        0 -> { callback.invoke(text as String?); Unit }
        1 -> { callback.invoke(text as String?); Unit }
        2 -> { callback.invoke(text as String); Unit }
        else -> { callback.invoke(text as Int); Unit }
    }
}
