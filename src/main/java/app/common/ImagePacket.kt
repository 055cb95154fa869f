/*
 * Wraps a CameraX ImageProxy together with its processing request. Thin delegating views expose
 * the frame's format, sizes, planes and image info.
 */
package app.common

import androidx.camera.core.ImageProxy
import capture.ProcessingRequest
import java.nio.ByteBuffer

/** A captured frame with the request it answers. */
class ImagePacket(@JvmField val image: Frame, @JvmField val request: ProcessingRequest) {

    /** A captured frame (CameraX's ImageProxy). */
    class Frame(@JvmField val proxy: ImageProxy) {
        val format: Int get() = proxy.format
        val width: Int get() = proxy.width
        val height: Int get() = proxy.height

        /**
         * Builds a new array of Plane wrappers on every call.
         */
        fun planes(): Array<Plane> = proxy.planes.map { Plane(it) }.toTypedArray()

        fun imageInfo(): Any = proxy.imageInfo
    }

    class Plane(private val plane: ImageProxy.PlaneProxy) {
        /**
         * Returns the proxy plane's own buffer.
         */
        fun buffer(): ByteBuffer = plane.buffer
    }
}
