package app.tasks

/** Provides the surfaces a camera preview asks for. */
typealias SurfaceRequestListener = androidx.camera.core.Preview.SurfaceProvider
