package app.storage

/** Holds the object that a later step of a pipeline hands its result to. */
class ValueHolder {
    /**
     * Null until a step sets it.
     */
    @JvmField var target: Any? = null
}
