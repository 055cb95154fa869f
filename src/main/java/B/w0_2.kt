package B

/** CameraX's request for a surface to show a preview on. */
typealias w0_2 = androidx.camera.core.SurfaceRequest
