package app.tasks

/** A request from a camera preview for a surface to draw into. */
typealias PreviewSurfaceRequest = androidx.camera.core.SurfaceRequest
