package app.futures

/** Attaches a completer to the future it creates; returns a label for the future. */
interface FutureResolver {
    /**
     * The given completer must be completed once; any later completion returns false.
     */
    fun setFutureResult(future: FutureCompleter): Any?
}
