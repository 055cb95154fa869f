package elvania.callbacks

import javax.inject.Provider

/** Computes a lazy value from its source: a lazy or provider is asked for its value. */
class LazyInitializer(private val target: Any?, private val kind: Int) : () -> Any? {
    /**
     * Anything other than a lazy, provider or function, null included, is returned unchanged.
     */
    override fun invoke(): Any? = when (val source = target) {
        is dagger.Lazy<*> -> source.get()
        is Provider<*> -> source.get()
        is Function0<*> -> source.invoke()
        else -> source
    }
}
