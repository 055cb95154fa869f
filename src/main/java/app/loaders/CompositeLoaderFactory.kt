package app.loaders

/** Keeps the loader factories registered for each model and data type. */
class CompositeLoaderFactory {
    /**
     * Each entry pairs a model class and a data class with the factory serving them; order of
     * registration is kept.
     */
    private val entries = ArrayList<Triple<Class<*>, Class<*>, ImageModelLoaderFactory>>()

    fun append(model: Class<*>, data: Class<*>, factory: ImageModelLoaderFactory) {
        entries.add(Triple(model, data, factory))
    }

    fun build(model: Class<*>, data: Class<*>): ImageModelLoader {
        // The first entry whose model class is the requested class or a supertype, and whose data
        // class is the requested class or a subtype, wins, so earlier entries take priority; with
        // no match it throws.
        val factory = entries.firstOrNull { it.first.isAssignableFrom(model) && data.isAssignableFrom(it.second) }?.third
            ?: throw IllegalArgumentException("No loader for $model to $data")
        return factory.build(this)
    }
}
