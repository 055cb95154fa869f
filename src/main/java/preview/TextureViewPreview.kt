package preview

import app.futures.FutureCompleter
import java.util.concurrent.atomic.AtomicReference

/** A camera preview on a TextureView: the completer of the wait for its next frame. */
class TextureViewPreview {
    /**
     * Null when no wait is pending. Being atomic, it can be set and taken from different threads.
     */
    val nextFrameCompleter = AtomicReference<FutureCompleter?>()
}
