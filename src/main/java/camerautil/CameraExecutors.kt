/*
 * Exposes CameraX's executor that runs tasks on the main thread.
 */
package camerautil

import java.util.concurrent.Executor

object CameraExecutors {
    @JvmStatic
    fun mainThreadExecutor(): Executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor()
}
