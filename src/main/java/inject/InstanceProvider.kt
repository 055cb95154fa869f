package inject

import javax.inject.Provider

/** A provider of one binding of the app's object graph. */
interface InstanceProvider : Provider<Any> {
    /**
     * Returns the binding's instance, typed as non-null Any.
     */
    override fun get(): Any
}
