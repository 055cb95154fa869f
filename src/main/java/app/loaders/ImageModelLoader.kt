package app.loaders

/** Loads the data of a model, such as an image url, as another type. */
interface ImageModelLoader {
    fun handles(model: Any): Boolean
    fun load(model: Any): Any?
}
