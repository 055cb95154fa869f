package app.loaders

/**
 * Builds a loader, given the registry that chose this factory.
 */
interface ImageModelLoaderFactory {
    fun build(arg: CompositeLoaderFactory): ImageModelLoader
}
