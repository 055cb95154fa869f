package app.translate

/** A use case over one store or service (e.g. the offline translator's). */
interface TranslationCoroutine {
    val repository: Any?
        get() = null

    companion object {
        /** The use case over [repository]. */
        operator fun invoke(repository: Any?): TranslationCoroutine = object : TranslationCoroutine {
            override val repository: Any? = repository
        }
    }
}
