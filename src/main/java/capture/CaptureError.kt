package capture

import cameracore.ImageCaptureException

/** A capture request failed. */
class CaptureError(@JvmField val requestId: Int, @JvmField val exception: ImageCaptureException)
