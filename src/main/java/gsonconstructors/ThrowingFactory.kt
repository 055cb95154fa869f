package gsonconstructors

import app.components.InstanceFactory

/** A type that can't be created: every attempt fails with the message. */
class ThrowingFactory(private val message: String, private val kind: Int) : InstanceFactory {
    /**
     * This fails only when an instance is requested, never at construction.
     */
    override fun newInstance(): Any = throw IllegalStateException(message)
}
