/*
 * Starts the capture screen's camera. It fetches the ProcessCameraProvider in the calling
 * coroutine, then on the main thread builds the preview, still-capture and frame-analysis use
 * cases, stores them on the fragment and binds all three to the back camera for the view's
 * lifecycle. A failure at either step is logged and the camera stays unbound.
 */
package capture

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.capture.ocr.FrameAnalyzer
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Gets the camera provider off the main thread, then binds preview, capture and analysis to the view. */
class StartCameraTask(private val activity: MainActivity, private val fragment: CaptureFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val provider = try {
            // get() blocks the current thread until the provider future completes.
            ProcessCameraProvider.getInstance(activity).get()
        } catch (e: Exception) {
            Log.e("StartCameraTask", "camera unavailable", e)
            return
        }
        withContext(Dispatchers.Main) {
            // A null binding means the view is gone, so nothing is built or bound.
            val binding = fragment.binding ?: return@withContext
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so no backlog
            // builds up.
            val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            analysis.setAnalyzer(fragment.cameraExecutor, FrameAnalyzer(fragment))
            try {
                provider.unbindAll()
                fragment.cameraProvider = provider
                fragment.preview = preview
                fragment.imageCapture = capture
                fragment.imageAnalysis = analysis
                fragment.boundCamera = provider.bindToLifecycle(
                    fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture, analysis
                )
            } catch (e: Exception) {
                Log.e("StartCameraTask", "binding the camera failed", e)
            }
        }
    }
}
