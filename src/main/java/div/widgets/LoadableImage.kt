package div.widgets

import java.util.concurrent.Future

/** An image view that can have one preview decode running; the task is kept as a view tag. */
interface LoadableImage {
    /**
     * Null when no preview decode is running for this view.
     */
    val loadingTask: Future<*>?

    fun setTag(key: Int, tag: Any?)
}
