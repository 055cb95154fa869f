package app.tasks

import androidx.camera.core.ImageProxy

/** A camera frame with its planes; closing it gives the buffer back to the camera. */
typealias CameraImage = ImageProxy
