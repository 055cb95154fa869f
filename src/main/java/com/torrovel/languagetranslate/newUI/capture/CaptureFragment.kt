/*
 * Runs the camera capture screen: it shows the camera preview, lets the user pick input and output
 * languages and a capture mode, and recognizes text in bitmaps. onViewCreated sets up the screen:
 * it hands each button to a small action object that calls back into this fragment, chooses the
 * output folder, selects the text tab, builds the object detector and then calls startCamera.
 * startCamera binds the camera on a background coroutine when permission is held; otherwise it
 * shows a permission dialog, which onResume dismisses once permission is granted. The camera
 * fields and mode flags are filled while the view lives, and onDestroyView releases or resets all
 * of them before dropping the binding.
 */
package com.torrovel.languagetranslate.newUI.capture

import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.U_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import cache.SharedCache
import capture.BaseCaptureFragment
import capture.CaptureAction
import capture.CaptureClickListener
import capture.LanguagePickerAction
import ads2.ViewLayoutListener
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintSet
import app.camera.FocusLayoutListener
import app.capture.ocr.CaptureButtonAction
import app.capture.ocr.CaptureDialogAction
import app.capture.ocr.CaptureLanguageUpdate
import app.capture.ocr.CapturePermissionCallback
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import capture.LanguageSelectedTask
import capture.LanguagesChangedTask
import capture.StartCameraTask
import app.capture.CaptureViewModel
import clicks.setSafeClickListener
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.common.internal.Preconditions
import steptwo.DismissListener
import failure.TaskFailureListener
import handlers.TextSuccessHandler
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.LanguageSelectionDialog
import app.language2.LanguageSelectionListener
import languages.SelectedLanguages
import listeners.DictionaryEventListener
import main.MainViewModel
import navhelpers.applyLayoutDirection
import app.handlers.isCurrentDestination
import navhelpers.navigateSafely
import app.helpers.hasCameraPermission
import app.base.FrameProcessor
import recognition.TextResultCallback
import state.getAllowsPrivateTab
import windowstyle.applyNavigationBarStyle
import windowstyle.applyStatusBarStyle
import windowstyle.applyWindowFlags
import app.databinding.DialogCameraPermissionBinding
import app.databinding.DialogEnableAccessBinding
import app.databinding.FragmentCaptureBinding

class CaptureFragment : BaseCaptureFragment(), LanguageSelectionListener {
    /**
     * Non-null only between onCreateView and the end of onDestroyView, so every method reads it
     * into a local and checks it for null first.
     */
    var binding: FragmentCaptureBinding? = null
    /**
     * Set in onAttach; requestCameraPermission does nothing while this is still null.
     */
    var requestLauncher: ActivityResultLauncher<Any?>? = null
    val sharedViewModel: MainViewModel by activityViewModels()
    val captureViewModel: CaptureViewModel by activityViewModels()
    /** Translates the recognized lines offline when both languages are downloaded. */
    val translationViewModel: app.translate.OfflineTranslateViewModel by viewModels()

    var imageAnalysis: ImageAnalysis? = null
    var outputDirectory: File? = null
    /**
     * Created in startCamera only when permission is held, so onDestroyView checks isInitialized
     * before shutting it down.
     */
    lateinit var cameraExecutor: ExecutorService
    var frameProcessor: FrameProcessor? = null
    var boundCamera: Camera? = null

    var preview: Preview? = null
    var cameraProvider: ProcessCameraProvider? = null
    var imageCapture: ImageCapture? = null

    var isFlashOn: Boolean = false
    var textRecognizer: Text? = null
    /**
     * These mode and progress flags are all set back to false by clearCameraState when the view is
     * destroyed.
     */
    var isProcessing: Boolean = false
    var isImageCaptured: Boolean = false

    var isLiveMode: Boolean = false
    var isCameraReady: Boolean = false
    var isTranslating: Boolean = false

    var objectDetector: n9.a_2? = null
    /**
     * Holds only the latest permission dialog, because each showCameraPermissionDialog call
     * replaces it; onResume reads it to dismiss a dialog still on screen.
     */
    lateinit var cameraPermissionDialog: AlertDialog

    /**
     * Registered while the fragment is constructed, which is early enough for the result API.
     */
    val resultLauncher = registerForActivityResult(U_2(2), CapturePermissionCallback(this, 0))

    /**
     * Copies the activity configuration so the activity's own locale stays unchanged, then reads
     * the string from a context built for the requested language; for "ml", resId resolves against
     * the Malayalam resources. A null languageCode throws at the !! check.
     */
    fun getLocalizedString(activity: FragmentActivity, resId: Int, languageCode: String?): String {
        val configuration = activity.resources.configuration
        val localizedConfiguration = Configuration(configuration)
        localizedConfiguration.setLocale(Locale(languageCode!!))
        return activity.createConfigurationContext(localizedConfiguration).resources.getString(resId)
    }

    // Leaves the detection result and returns to the live camera view.
    fun resetToCameraMode() {
        val binding = binding
        if (binding != null) {
            val group = binding.viewGroupsObjectDetected
            // The views are swapped only when the result group is showing, but the overlay is
            // cleared in either case so old boxes never stay over the live preview.
            if (group.visibility == View.VISIBLE) {
                group.visibility = View.GONE
                binding.viewGroupsCamera.visibility = View.VISIBLE
            }
            binding.graphicOverlay.clearOverlays()
        }
    }

    /**
     * Rotation 0 tells the recognizer the bitmap is already upright. A new recognizer client is
     * fetched for every call, and the result arrives asynchronously through the success or failure
     * listener, not as a return value.
     */
    fun recognizeText(bitmap: Bitmap, callback: TextResultCallback) {
        val image = InputImage.fromBitmap(bitmap, 0)
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        val task = recognizer.process(image)
        val onSuccess = TextSuccessHandler(15, this, callback)
        task.addOnSuccessListener(onSuccess).addOnFailureListener(TaskFailureListener(15))
    }

    fun showLanguageSelectionDialog(activity: MainActivity, message: String?) {
        // Skips the dialog when navigation has already left this screen, so it cannot appear over
        // another destination.
        if (isCurrentDestination(R.id.captureFragment)) {
            val languageDialog = LanguageSelectionDialog()
            val args = Bundle().apply {
                // The message is passed to the dialog under "lang_type".
                putString("lang_type", message)
            }
            languageDialog.arguments = args
            languageDialog.listener = object : DictionaryEventListener {
                override fun onLanguagesUpdated() = onLanguagesChanged()
            }
            // Closing the dialog comes back through onLanguagesChanged, which shows the languages
            // now chosen.
            languageDialog.show(activity.supportFragmentManager, "newLanguageSelectionDialogFragment")
        }
    }

    fun navigateFromCapture() {
        // Popping up to captureFragment inclusive removes this screen from the back stack, so Back
        // on the next screen does not return here.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.captureFragment, true)
            .build()
        navigateSafely(R.id.captureFragment, R.id.malayalam_language_Fragment, navOptions = navOptions)
    }

    fun startCamera(context: Context) {
        // With permission, a fresh single-thread executor and frame processor are made, and camera
        // binding then runs on the IO dispatcher in lifecycleScope. Without permission, the dialog
        // is shown and the camera stays unbound until startCamera is called again.
        if (context.hasCameraPermission()) {
            cameraExecutor = Executors.newSingleThreadExecutor()
            frameProcessor = FrameProcessor(cameraExecutor)
            val activity = activity
            if (activity != null && activity is MainActivity) {
                lifecycleScope.launch(Dispatchers.IO, block = StartCameraTask(activity, this))
            }
        } else {
            showCameraPermissionDialog()
        }
    }

    fun showCameraPermissionDialog() {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logEvent("camera_permission_displayed_new")
        }
        val dialogActivity = getActivity()
        if (dialogActivity != null && dialogActivity is MainActivity) {
            val dialogBinding = DialogCameraPermissionBinding.inflate(layoutInflater, null, false)
            // The dialog is stored in cameraPermissionDialog and cannot be cancelled, so the user
            // must leave it through one of its three buttons or through onResume dismissing it.
            val builder = AlertDialog.Builder(dialogActivity, 2132017448)
                .setView(dialogBinding.root)
            cameraPermissionDialog = builder.create()
            cameraPermissionDialog.setContentView(dialogBinding.root)
            cameraPermissionDialog.setCancelable(false)
            cameraPermissionDialog.setCanceledOnTouchOutside(false)
            cameraPermissionDialog.show()
            dialogBinding.btnDeny.setSafeClickListener(action = CaptureAction(this, 1))
            dialogBinding.btnCross.setSafeClickListener(action = CaptureAction(this, 2))
            dialogBinding.btnEnableAccess.setSafeClickListener(action = CaptureAction(this, 3))
            cameraPermissionDialog.setOnDismissListener(DismissListener(2))
        }
    }

    fun showCameraViews() {
        // Does nothing if another destination is current or the view is gone.
        if (isCurrentDestination(R.id.captureFragment)) {
            val binding = binding
            if (binding != null) {
                binding.viewGroupsObjectDetected.visibility = View.GONE
                binding.viewGroupsCamera.visibility = View.VISIBLE
            }
        }
    }

    fun updateLanguageViews() {
        val binding = binding
        if (binding != null) {
            // Codes are upper-cased with Locale.ROOT so a code such as "en" becomes "EN" whatever
            // the device locale is.
            binding.tvInputLang.text = getAppPreferences().getNewInputLanguage().uppercase(Locale.ROOT)
            binding.tvOutputLang.text = getAppPreferences().getNewOutputLanguage().uppercase(Locale.ROOT)
            binding.inputFlag.setImageResource(SelectedLanguages.input.flag)
            binding.outputFlag.setImageResource(SelectedLanguages.output.flag)
        }
    }

    // Marks the selected mode tab and moves the text tab by the given horizontal bias.
    fun highlightMode(selectedTab: TextView, firstTab: TextView, secondTab: TextView, bias: Float) {
        val binding = binding
        if (binding != null) {
            // The selected tab gets a top drawable and the other two lose theirs, so exactly one
            // tab is marked.
            selectedTab.setCompoundDrawablesWithIntrinsicBounds(0, 2131166353, 0, 0)
            firstTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            secondTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            val textTab: View = binding.tvText
            // Assumes the fragment root is a ConstraintLayout; the cast throws otherwise. The
            // constraints are cloned, the text tab's horizontal bias is changed, and the result is
            // applied back, so the other constraints stay unchanged. With bias 0.9f from
            // onViewCreated, the text tab sits nine tenths of the way across its free space.
            val layout = requireView() as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            constraintSet.setHorizontalBias(textTab.id, bias)
            constraintSet.applyTo(layout)
        }
    }

    fun showEnableAccessDialog() {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            val dialogBinding = DialogEnableAccessBinding.inflate(layoutInflater, null, false)
            // Unlike the permission dialog, this one is kept only locally and is handed to each
            // action so the button that was pressed can close it.
            val builder = AlertDialog.Builder(activity, 2132017448)
                .setView(dialogBinding.root)
            val dialog = builder.create()
            dialog.setContentView(dialogBinding.root)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            dialogBinding.btnDeny.setSafeClickListener(action = CaptureDialogAction(dialog, this, 0))
            dialogBinding.btnCross.setSafeClickListener(action = CaptureDialogAction(dialog, this, 1))
            dialogBinding.btnEnableAccess.setSafeClickListener(action = CaptureDialogAction(dialog, this, 2))
            dialog.setOnDismissListener(DismissListener(2))
        }
    }

    override fun onLanguageSelected(position: Int, languageType: Int) {
        // Runs on the view lifecycle scope, so the work is cancelled when the view is destroyed;
        // calling this while no view exists throws.
        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.Main,
            block = LanguageSelectedTask(this, languageType, position)
        )
    }

    override fun onLanguagesChanged() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = LanguagesChangedTask(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration happens here, before the fragment is created, which the activity result API
        // requires.
        requestLauncher = registerForActivityResult(U_2(3), CapturePermissionCallback(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("capture")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val captureBinding = FragmentCaptureBinding.inflate(inflater, container, false)
        binding = captureBinding
        return captureBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mode flags are reset first, and the flash button is shown as off to match the torch
        // being switched off below.
        clearCameraState()
        isFlashOn = false
        val binder = binding
        binder?.btnFlash?.isSelected = false
        val processCameraProvider = boundCamera
        if (processCameraProvider != null) {
            // The torch is turned off through the bound camera before the use cases are unbound.
            processCameraProvider.cameraControl.enableTorch(false)
        }
        boundCamera = null
        val locationClient = cameraProvider
        if (locationClient != null) {
            // Unbinding releases the preview and analysis use cases from the camera, and clearing
            // the surface provider detaches the preview from the view that is being destroyed.
            locationClient.unbindAll()
        }
        val performSearch1 = preview
        if (performSearch1 != null) {
            performSearch1.setSurfaceProvider(null)
        }
        if (::cameraExecutor.isInitialized) {
            val newTask = cameraExecutor
            // Shutdown stops the executor from taking new frames while letting tasks already
            // queued finish.
            newTask.shutdown()
        }
        val mAlarm = frameProcessor
        if (mAlarm != null) {
            // The stopped flag tells the frame processor to ignore later frames.
            mAlarm.stopped.set(true)
        }
        // Cleared last because the steps above still read the binding.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Languages may have changed while this screen was hidden, so the labels and flags are
        // refreshed.
        updateLanguageViews()
        val activity = activity
        if (activity != null && activity.hasCameraPermission()) {
            // If permission was granted outside the app while the dialog was up, the dialog is
            // closed here; a dialog never shown is skipped by the isInitialized check.
            if (::cameraPermissionDialog.isInitialized) {
                val photoDialog = cameraPermissionDialog
                if (photoDialog.isShowing) {
                    cameraPermissionDialog.dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyStatusBarStyle()
        activity?.applyNavigationBarStyle()
        activity?.applyWindowFlags()
        logScreenView("new_capture_fragment")
        // When allowed, the cached items are cleared, and each loaded flag is reset together with
        // its item so that the flag and the item stay in agreement.
        if (getAllowsPrivateTab()) {
            if (SharedCache.firstLoaded) {
                SharedCache.firstItem = null
                SharedCache.firstLoaded = false
            }
            if (SharedCache.secondLoaded) {
                SharedCache.secondItem = null
                SharedCache.secondLoaded = false
            }
            SharedCache.thirdItem = null
            SharedCache.fourthItem = null
        }
        updateLanguageViews()
        val activity = activity
        if (activity != null && activity is MainActivity) {
            val fragments = binding
            if (fragments != null) {
                // Back press and the back button use the same action type as the other
                // CaptureAction callers, each with its own code.
                setBackPressedAction(CaptureAction(this, 0))
                fragments.btnBack.setSafeClickListener(
                    activity,
                    "capture_back_clicked_new",
                    action = CaptureAction(this, 5)
                )
                fragments.btnCross.setOnClickListener(CaptureClickListener(this, 1))
                fragments.btnDone.setOnClickListener(CaptureClickListener(this, 0))
                fragments.btnFullMode.setSafeClickListener(action = CaptureLanguageUpdate(this, fragments, 0))
                fragments.btnCopy.setSafeClickListener(action = CaptureButtonAction(this, activity, fragments, 0))
                fragments.btnShare.setSafeClickListener(action = CaptureButtonAction(this, activity, fragments, 1))
                fragments.btnSpeaker.setSafeClickListener(action = CaptureLanguageUpdate(this, fragments, 1))
                fragments.tvText.setSafeClickListener(
                    activity,
                    "camera_text_clicked",
                    action = CaptureButtonAction(this, fragments, activity, 2)
                )
                fragments.tvObject.setSafeClickListener(
                    activity,
                    "capture_object_clicked_new",
                    action = CaptureButtonAction(this, fragments, activity, 3)
                )
                fragments.tvLive.setSafeClickListener(
                    activity,
                    "live_btn_clicked_new",
                    action = CaptureButtonAction(this, fragments, activity, 4)
                )
                fragments.btnImageCapture.setSafeClickListener(
                    activity,
                    "capture_camera_clicked_new",
                    action = CaptureButtonAction(this, activity, fragments, 5)
                )
                fragments.btnFlash.setSafeClickListener(
                    activity,
                    "camera_flash_clicked",
                    action = CaptureButtonAction(this, fragments, activity, 6)
                )
                fragments.btnImageImport.setSafeClickListener(
                    activity,
                    "capture_image_import_clicked_new",
                    action = CaptureAction(this, 4)
                )
                fragments.inputSelectionLang.setSafeClickListener(action = LanguagePickerAction(this, activity, 0))
                fragments.outputSelectionLang.setSafeClickListener(action = LanguagePickerAction(this, activity, 1))
                fragments.languageSwap.setSafeClickListener(action = CaptureLanguageUpdate(this, fragments, 2))
                val viewFinder = fragments.viewFinder
                // Both listeners watch the view finder's layout, so they run after it has been
                // measured.
                viewFinder.viewTreeObserver.addOnGlobalLayoutListener(FocusLayoutListener(viewFinder, this, 1))
                viewFinder.viewTreeObserver.addOnGlobalLayoutListener(
                    ViewLayoutListener(viewFinder, fragments, this, 2)
                )
            }
            val filesDir = activity.filesDir
            // The output folder is filesDir plus the app folder name, created if missing; for
            // example, if it is named "Translate", the files go to filesDir/Translate. When the
            // folder cannot be made or does not exist, files go to filesDir itself.
            var outputFile: File? =
                if (filesDir != null) File(
                    filesDir,
                    resources.getString(R.string.app_folder_name)
                ).apply { mkdirs() }
                else null
            if (outputFile == null || !outputFile.exists()) {
                outputFile = activity.filesDir
            }
            outputDirectory = outputFile
        }
        val cropMap = binding
        if (cropMap != null) {
            val textTab = cropMap.tvText
            val objectTab = cropMap.tvObject
            val liveTab = cropMap.tvLive
            // The screen opens with the text tab selected and pushed far to the side with bias
            // 0.9f.
            highlightMode(textTab, objectTab, liveTab, 0.9f)
        }
        // The model is loaded from the asset "object_detection_2.tflite"; the checks reject an
        // empty path before the detector is built.
        Preconditions.checkNotEmpty("object_detection_2.tflite", "Model Source file path can not be empty")
        Preconditions.checkArgument(true, "A local model source is from absolute file path, asset file path or URI, you can only set one of them.")
        Preconditions.checkArgument(true, "Set one of filePath, assetFilePath and URI.")
        val localModel = Y8.c_2(null, "object_detection_2.tflite", false)
        val builder = l9.a_2(localModel)
        builder.a = 2
        builder.b = true
        val threshold = 0.5f
        // The confidence threshold of 0.5f must lie within 0 to 1 inclusive before it is stored on
        // the builder.
        Preconditions.checkArgument(
            threshold.compareTo(0.0f) >= 0 && threshold.compareTo(1.0f) <= 0,
            "classificationConfidenceThreshold should be in range [0.0f, 1.0f]."
        )
        builder.d = threshold
        val labelCount = 1
        // One label per object is kept, and the check rejects zero or negative counts.
        Preconditions.checkArgument(labelCount > 0, "maxPerObjectLabelCount value %d should be positive", labelCount)
        builder.e = labelCount
        val cutoutEdgePointFinder = n9.a_2(l9.b_2(builder))
        objectDetector = cutoutEdgePointFinder
        val fragments2 = binding
        if (fragments2 != null) {
            val dropdownInput = fragments2.dropdownInput
            dropdownInput.applyLayoutDirection()
            val dropdownOutput = fragments2.dropdownOutput
            dropdownOutput.applyLayoutDirection()
        }
        // The pending-capture flag is cleared before the camera starts, so a capture left over
        // from an earlier visit is not acted on.
        sharedViewModel.hasPendingCapture = false
        // Runs last, so every view and the output directory are ready before the camera binds or
        // the permission dialog appears.
        startCamera(requireActivity())
    }

    override fun refreshLanguages() {
        // Calls updateLanguageViews, which skips its work while no view exists.
        updateLanguageViews()
    }

    /** Forgets the last recognized frame and the mode of the closed view. */
    fun clearCameraState() {
        // Called from onDestroyView so that a recreated view starts with no stored recognition and
        // every flag set to false.
        textRecognizer = null
        isLiveMode = false
        isCameraReady = false
        isTranslating = false
        isProcessing = false
        isImageCaptured = false
    }

    /** Asks for the camera permission through the system prompt. */
    fun requestCameraPermission() {
        // Requests only the camera permission, and the result goes to the callback registered in
        // onAttach.
        requestLauncher?.launch(arrayOf(android.Manifest.permission.CAMERA))
    }

    companion object {
        @JvmStatic
        fun getLocalizedString(fragment: CaptureFragment, activity: FragmentActivity, resId: Int, languageCode: String?): String =
            fragment.getLocalizedString(activity, resId, languageCode)
    }
}
