package app.preview

import app.tasks.PreviewSurfaceRequest
import app.tasks.SurfaceRequestListener

/** Hands a surface request to its provider again, on the thread this task is run on. */
class PreviewTask(
    private val kind: Int,
    private val provider: SurfaceRequestListener,
    private val request: PreviewSurfaceRequest
) : Runnable {
    /**
     * The provider sees the request on the thread that runs this task, not on the thread that
     * posted it.
     */
    override fun run() {
        provider.onSurfaceRequested(request)
    }
}
