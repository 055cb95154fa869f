package futures

/** Told the outcome of a future (CameraX's FutureCallback). */
typealias FutureCallback<V> = androidx.camera.core.impl.utils.futures.FutureCallback<V>
