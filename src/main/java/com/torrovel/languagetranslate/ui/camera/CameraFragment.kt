/*
 * Runs the camera screen on CameraX. setupCamera binds preview, still capture and frame analysis
 * to the view lifecycle, and the analysis runs CameraImageAnalyzer on a single-thread executor
 * that is created in onViewCreated and shut down in onDestroyView. The binding exists only between
 * onCreateView and onDestroyView, so asynchronous callbacks read _binding and give up when it is
 * null. Taps go to numbered CameraUiToggle and CameraDialogAction handlers, while LanguagePrefs
 * maps the stored language indices to codes. The executor must exist before setupCamera sets the
 * analyzer, which fixes the order of steps in onViewCreated.
 */
package com.torrovel.languagetranslate.ui.camera

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.U_2
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavOptions
import ads2.ViewLayoutListener
import com.torrovel.languagetranslate.R
import app.camera.ActivityOwnerLambda
import app.camera.CameraDialogAction
import app.camera.CameraImageAnalyzer
import app.camera.CameraResultCallback
import app.camera.CameraUiToggle
import app.camera.CameraViewModel
import app.camera.FocusLayoutListener
import app.camera.showAdAfterDelay
import app.databinding.CameraScreenBinding
import app.helpers.hasCameraPermission
import app.language3.LanguageConfig
import app.model2.CountryModel
import app.translate.OnlineTranslateViewModel
import app.ui.actions.ActionDispatcher
import app.ui.actions.PhraseClickListener
import app.speech2.TranslationFragment
import capture.encodeSpecialChars
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

/**
 * The live camera screen: recognizes the text (or, in object mode, labels) of each frame and draws
 * its translation over the preview; a photo or a gallery picture goes to the crop screen.
 */
class CameraFragment : TranslationFragment() {
    private var _binding: CameraScreenBinding? = null
    /**
     * Throws once the view is destroyed; code that may run later uses _binding instead.
     */
    val binding: CameraScreenBinding get() = _binding!!

    /**
     * The store, extras and factory come from ActivityOwnerLambda kinds 0, 1 and 2, each cast to
     * the type the lazy needs.
     */
    val viewModel: CameraViewModel by createViewModelLazy(
        CameraViewModel::class,
        { ActivityOwnerLambda(0, this).invoke() as ViewModelStore },
        { ActivityOwnerLambda(1, this).invoke() as CreationExtras },
        { ActivityOwnerLambda(2, this).invoke() as ViewModelProvider.Factory },
    )
    /**
     * viewModels() scopes this one to the fragment itself.
     */
    val translateViewModel: OnlineTranslateViewModel by viewModels()

    /** The bound camera, its provider and use cases. */
    var camera: Camera? = null
    var cameraController: ProcessCameraProvider? = null
    var preview: Preview? = null
    /**
     * Holds the ImageCapture use case set by setupCamera.
     */
    var cameraProvider: ImageCapture? = null
    var imageAnalysis: ImageAnalysis? = null
    /**
     * Created in onViewCreated; onDestroyView checks isInitialized before shutting it down.
     */
    lateinit var cameraExecutor: ExecutorService

    /** Recognizes the text of frames; in object mode its blocks become labels. */
    val objectDetector: TextRecognizer by lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }

    /** The last recognized frame; an identical frame is not translated again. */
    var fileHelper: Text? = null

    /** True while the live view is paused. */
    var cameraReady = false

    /** True while the torch is on. */
    var isScanning = false

    /** Set once the permission dialog has been shown. */
    var initialized = false

    var loadingDialog: Dialog? = null
    private var permissionDialog: Dialog? = null
    lateinit var outputDirectory: File

    val requiredPermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Sets only enter and exit animations, with no pop animations or pop-up target.
     */
    val cameraConfig: NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.enter_left)
        .setExitAnim(R.anim.exit_right)
        .build()

    /**
     * Both launchers are registered as field initializers, before the fragment is created, as
     * registerForActivityResult requires; setupCamera launches this one with the camera
     * permission.
     */
    val activityResultLauncher: ActivityResultLauncher<Any?> = registerForActivityResult(U_2(3), CameraResultCallback(this, 1))
    val galleryLauncher: ActivityResultLauncher<Any?> = registerForActivityResult(U_2(2), CameraResultCallback(this, 0))

    /** The source and target languages, saved as indices of LanguageConfig.extendedLanguages. */
    inner class LanguagePrefs {
        fun getSourceLanguageIndex(): Int = preferences.getInputLanguage()
        fun getTargetLanguageIndex(): Int = preferences.getOutputLanguage()
        // Example: a stored index past the end of the list falls back to entry 0's id.
        fun getSourceLanguageCode(): String = languageAt(getSourceLanguageIndex()).id
        fun getTargetLanguageCode(): String = languageAt(getTargetLanguageIndex()).id
        fun setSourceLanguageCode(code: String) = preferences.setInputLanguage(indexOf(code))
        fun setTargetLanguageCode(code: String) = preferences.setOutputLanguage(indexOf(code))

        // getOrNull covers negative and too-large indices; the cast throws if an entry is not a
        // CountryModel.
        private fun languageAt(index: Int): CountryModel =
            (LanguageConfig.extendedLanguages.getOrNull(index) ?: LanguageConfig.extendedLanguages[0]) as CountryModel

        // An unknown code gives -1 from indexOfFirst, which coerceAtLeast turns into 0, so the
        // first language is saved.
        private fun indexOf(code: String): Int =
            LanguageConfig.extendedLanguages.indexOfFirst { (it as CountryModel).id == code }.coerceAtLeast(0)
    }

    /**
     * Returns a new wrapper on each call; it holds no state and reads the preferences every time.
     */
    fun getLanguagePrefs(): LanguagePrefs = LanguagePrefs()

    fun getCameraBinding(): CameraScreenBinding = binding

    /**
     * False when the fragment has no context.
     */
    fun hasCameraPermission(): Boolean = context?.hasCameraPermission() == true

    /** The dialog of the permission screens, built once. */
    fun getPermissionDialog(): Dialog =
        permissionDialog ?: (CameraDialogAction(this, 6).invoke() as Dialog).also { permissionDialog = it }

    fun encodeSpecialChars(text: String): String = capture.encodeSpecialChars(text)

    fun showMessage(message: String) = showToast(message)

    fun getLocalizedString(activity: FragmentActivity, resId: Int, languageCode: String?): String {
        // Works on a copy, so the activity's own resources keep their locale. Example: "fr" reads
        // resId from French resources, and null uses "en".
        val configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(Locale(languageCode ?: "en"))
        return activity.createConfigurationContext(configuration).resources.getString(resId)
    }

    /** Recognizes the bitmap's text; the result goes to the camera's text handler with [callback]. */
    fun runTextRecognition(bitmap: Bitmap, callback: ActionDispatcher) {
        // Rotation 0 means the bitmap is taken as already upright.
        objectDetector.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { text -> PhraseClickListener(13, this, callback).invoke(text) }
            .addOnFailureListener(CameraResultCallback(this, 2))
    }

    /** Binds preview, capture and frame analysis to the view, or asks for the permission first. */
    fun setupCamera() {
        val context = context ?: return
        // Without the permission it launches the request and returns; binding happens only on a
        // later call.
        if (!hasCameraPermission()) {
            activityResultLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            return
        }
        val future = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, possibly after the view is gone, so it re-reads
        // _binding and stops if that is null.
        future.addListener({
            val binding = _binding ?: return@addListener
            try {
                val provider = future.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.previewView.surfaceProvider) }
                val capture = ImageCapture.Builder().build()
                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy instead of
                // queueing them.
                val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                analysis.setAnalyzer(cameraExecutor, CameraImageAnalyzer(this))
                // Clears earlier bindings so that a repeat call rebinds instead of failing on use
                // cases that are already bound.
                provider.unbindAll()
                cameraController = provider
                this.preview = preview
                cameraProvider = capture
                imageAnalysis = analysis
                // Bound to viewLifecycleOwner, so CameraX stops the camera with the view; a
                // failure here is logged and leaves camera as it was.
                camera = provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture, analysis)
            } catch (e: Exception) {
                Log.e("CameraFragment", "camera unavailable", e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CameraScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("camera_fragment")
        // A new executor is made for each view; onDestroyView shuts it down.
        cameraExecutor = Executors.newSingleThreadExecutor()
        val files = requireActivity().filesDir
        // Uses filesDir/app_name if it exists after mkdirs, and filesDir itself otherwise.
        outputDirectory = File(files, getString(R.string.app_name)).apply { mkdirs() }.takeIf { it.exists() } ?: files
        // Live text recognition is the starting mode.
        viewModel.isTranslating = true
        viewModel.isCapturing = false
        binding.imageFive.setOnClickListener { CameraUiToggle(this, binding, 0).invoke() }
        binding.imageFour.setOnClickListener { CameraUiToggle(this, binding, 1).invoke() }
        binding.imageEleven.setOnClickListener { CameraUiToggle(this, binding, 2).invoke() }
        binding.imageTwo.setOnClickListener { CameraUiToggle(this, binding, 3).invoke() }
        binding.imageEight.setOnClickListener { CameraUiToggle(this, binding, 4).invoke() }
        binding.imageNine.setOnClickListener { CameraUiToggle(binding, this).invoke() }
        binding.imageTen.setOnClickListener { CameraUiToggle(this, binding, 6).invoke() }
        binding.imageThree.setOnClickListener { CameraDialogAction(this, 4).invoke() }
        binding.imageSix.setOnClickListener { CameraDialogAction(this, 3).invoke() }
        binding.imageSeven.setOnClickListener { CameraDialogAction(this, 0).invoke() }
        binding.imageOne.setOnClickListener { CameraDialogAction(this, 8).invoke() }
        // Back does the same as tapping imageOne, through CameraDialogAction kind 8.
        registerBackPressed { CameraDialogAction(this, 8).invoke() }
        val previewView = binding.previewView
        // Two global layout listeners on the preview view both run on every layout pass.
        previewView.viewTreeObserver.addOnGlobalLayoutListener(FocusLayoutListener(previewView, this, 0))
        previewView.viewTreeObserver.addOnGlobalLayoutListener(
            ViewLayoutListener(previewView, binding, this, ViewLayoutListener.PREVIEW_VIEW_FLAG)
        )
        setupCamera()
    }

    override fun onResume() {
        super.onResume()
        // Launched in lifecycleScope on each resume, so the job is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch { showAdAfterDelay(this@CameraFragment) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // shutdown lets an analysis already running finish but accepts no new frames.
        cameraController?.unbindAll()
        camera = null
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
        loadingDialog?.dismiss()
        permissionDialog?.dismiss()
        _binding = null
    }

    companion object {
        /**
         * A static bridge to the instance method, for callers that hold the fragment as a
         * parameter.
         */
        @JvmStatic
        fun getLocalizedString(fragment: CameraFragment, activity: FragmentActivity, resId: Int, languageCode: String?): String =
            fragment.getLocalizedString(activity, resId, languageCode)
    }
}
