/*
 * Gives CameraX's ImageCaptureException a local name for capture error reporting.
 */
package cameracore

typealias ImageCaptureException = androidx.camera.core.ImageCaptureException
