package camera

import android.hardware.camera2.CameraCaptureSession
import java.util.concurrent.Executor

/** A capture session whose callbacks run on the executor, or on the session's own thread when null. */
class CaptureSessionCompat(@JvmField val session: CameraCaptureSession, @JvmField val executor: Executor?)
