package C5

/**
 * The result of a native ad slot load (loaded, ad); kind 22 is the old home screen's slot, which
 * the loader itself fills or hides, so nothing more is done.
 */
class NativeAdLoadCallback(private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are ignored for every kind; it always returns Unit.
     */
    override fun invoke(loaded: Any?, ad: Any?): Any? = Unit
}
