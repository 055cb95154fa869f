package app.tasks

import androidx.camera.core.ImageProxy

/** The camera frame a recognition pass works on; closing it lets the next frame in. */
typealias TaskContext = ImageProxy
