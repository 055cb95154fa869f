package callbacks

/** Receives an activity result; handlers that don't start activities keep the default, which ignores it. */
interface ResultCallback {
    /**
     * The default ignores every result, so an implementer needs no override.
     */
    fun onActivityResult(result: Any?) {}
}
