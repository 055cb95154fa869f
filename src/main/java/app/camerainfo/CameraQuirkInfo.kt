package app.camerainfo

/** The device quirks known for a camera. */
typealias CameraQuirkInfo = androidx.camera.core.impl.Quirks
