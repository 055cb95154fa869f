package binding

/** A view that reports its user-changed value to the updater. */
interface ValueBinder {
    /**
     * Attaches the updater that receives the view's later value changes.
     */
    fun setValueUpdater(valueUpdater: ValueUpdater)
}
