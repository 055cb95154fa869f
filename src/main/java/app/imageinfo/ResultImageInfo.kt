package app.imageinfo

import app.camera.CaptureMetadata

/** Image info that carries the camera's metadata for the capture. */
class ResultImageInfo(@JvmField val captureMetadata: CaptureMetadata)
