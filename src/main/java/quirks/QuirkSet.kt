package quirks

/** A device's camera quirks (CameraX's Quirks). */
typealias QuirkSet = androidx.camera.core.impl.Quirks
