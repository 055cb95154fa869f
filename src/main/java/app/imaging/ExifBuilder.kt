package app.imaging

/** Builds the Exif data of a captured image (CameraX's ExifData.Builder). */
typealias ExifBuilder = androidx.camera.core.impl.utils.ExifData.Builder
