/*
 * Shows the captured image in a crop view, lets the user act on the crop through button handlers,
 * displays translated text for the selected language pair and saves distinct crops as timestamped
 * JPEG files. The activity-scoped CaptureViewModel carries the image URI, crop rectangle, crop
 * size and a restore flag between this fragment and others. The image is loaded and saved by
 * ImageTask jobs submitted to the crop view's executor. The view binding exists only between
 * onCreateView and onDestroyView, so every view access goes through binding?.
 */
package com.torrovel.languagetranslate.newUI.cropOcr

import callbacks.SaveResultCallback
import app.capture.CaptureViewModel
import dispatch.ImageTask
import extensions.track
import app.language3.LanguageConfig
import app.prineria.ButtonAction
import languages.SelectedLanguages
import ocr.BaseOcrFragment
import ocr.CropClickHandler
import app.prineria.CropTouchListener
import ocr.ItemClickHandler
import app.translate.OfflineTranslateViewModel
import app.translate.OnlineTranslateViewModel
import app.ui.LoadingDialog
import persistence.HistoryLastItemUseCase
import app.vision.VisionFactory

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.simpleCropView.CropImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import app.databinding.FragmentNewCropOcrBinding

class NewCropOcrFragment : BaseOcrFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding?. calls make later callbacks
     * do nothing instead of touching a destroyed view.
     */
    var binding: FragmentNewCropOcrBinding? = null

    /**
     * Assigned only in onViewCreated when the host is a MainActivity; reading it before that, as
     * saveCroppedBitmap does, throws UninitializedPropertyAccessException.
     */
    lateinit var outputDirectory: File
    /**
     * Includes milliseconds, so saves made at least one millisecond apart get different file
     * names.
     */
    private val fileNameDatePattern = "yyyy-MM-dd-HH-mm-ss-SSS"
    /**
     * Scoped to the activity, so crop size, image URI, crop rectangle and flags outlive this
     * fragment's view and are shared with other screens.
     */
    val cropViewModel: CaptureViewModel by activityViewModels()
    val captureViewModel: OnlineTranslateViewModel by viewModels()
    val translationViewModel: OfflineTranslateViewModel by viewModels()

    private val cropCallback = HistoryLastItemUseCase(20)

    private val saveCallback = VisionFactory(19)
    /**
     * Last crop handed to the save task; saveCroppedBitmap compares new crops against its pixels
     * to skip duplicate saves.
     */
    private var lastSavedBitmap: Bitmap? = null

    private val saveResultCallback = SaveResultCallback(this, 22)
    val recognizedLines = mutableListOf<String>()
    val translatedLines = mutableListOf<String>()
    var sourceText: String? = null
    var extractedText: String? = null
    var translatedText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewCropOcrBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The size is written on the main thread inside the view's lifecycle scope, so a launch still
     * pending when the view is destroyed is cancelled.
     */
    override fun onCropRectChanged(width: Int, height: Int) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            cropViewModel.cropWidth = width.toFloat()
            cropViewModel.cropHeight = height.toFloat()
        }
    }

    /**
     * The safe cast makes this a no-op when the host is not a MainActivity.
     */
    override fun restartCapture() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            (activity as? MainActivity)?.doRestartCapture()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopAdCallbacks()

        // The loading dialog is held in a static field, so it is dismissed and released here to
        // avoid keeping it past this view. If dismiss throws IllegalArgumentException the
        // exception is ignored and the field keeps its value.
        try {
            val dialog = LoadingDialog.loadingDialog
            dialog?.dismiss()
            LoadingDialog.loadingDialog = null
        } catch (_: IllegalArgumentException) {
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadBannerAdvertisements("new_crop_ocr_fragment")
        val activity = activity
        if (activity != null && activity is MainActivity) {
            binding?.apply {
                activity.logEvent("capture_translated_screen_shown")
                // Uses a folder named after the app inside internal files storage, falling back to
                // the files directory itself if the folder still does not exist after mkdirs.
                outputDirectory = activity
                    .getFilesDir()
                    ?.let { File(it, resources.getString(R.string.app_name)) }
                    ?.apply {
                        this.mkdirs()
                    }
                    ?.takeIf { it.exists() }
                    ?: activity.getFilesDir()
                // True means the previous crop rectangle should be restored; it is reset at once
                // so that the next view creation loads the image fresh.
                val savedInstanceState = cropViewModel.restoreCropRect
                val cropImageView = this.cropImageView

                // Load bitmap
                if (savedInstanceState) {
                    cropViewModel.restoreCropRect = false
                    val uri = cropViewModel.imageUri
                    val cropRect = cropViewModel.cropRect
                    // With no stored rectangle the initial frame scale is set to 0 before loading.
                    if (cropRect == null) {
                        cropImageView.setInitialFrameScale(0f)
                    }
                    cropImageView.executor.submit(
                        ImageTask(
                            3, cropImageView, uri, cropRect, cropCallback
                        )
                    )
                } else {
                    // On a fresh load a null rectangle is passed, so no earlier crop is reused.
                    // The frame scale is 0 at submission and is set to 0.75 right after.
                    val uri = cropViewModel.imageUri
                    cropImageView.setInitialFrameScale(0f)
                    cropImageView.executor.submit(
                        ImageTask(
                            3, cropImageView, uri, null, cropCallback
                        )
                    )
                    cropImageView.setInitialFrameScale(0.75f)
                }

                if (cropViewModel.hideBodyLayout || true) {
                    binding?.let { it.bodyLayout.setVisibility(View.GONE) }
                }
                // Each handler receives this fragment and, where needed, the binding or activity.
                // The integer argument distinguishes handlers of the same class, and a string
                // argument, where given, is the name passed to track.
                cropImageView.setOnTouchListener(CropTouchListener(this@NewCropOcrFragment, this, activity))
                btnPremium.track(activity, "premium_purchase_camera_new", onClick = ItemClickHandler(this@NewCropOcrFragment, this, 0))
                btnWatchAd.track(activity, "capture_translate_button_clicked_new", onClick = ButtonAction(this@NewCropOcrFragment, this, activity))
                btnCross.track(activity, "new_camera_cross_clicked", onClick = CropClickHandler(this@NewCropOcrFragment, 0))
                btnRetake.track(activity, "new_camera_retake_clicked", onClick = CropClickHandler(this@NewCropOcrFragment, 1))
                btnFullMode.track(onClick = CropClickHandler(this@NewCropOcrFragment, 2))
                btnCopy.track(onClick = ButtonAction(1, this, activity, this@NewCropOcrFragment))
                btnShare.track(onClick = ButtonAction(2, this, activity, this@NewCropOcrFragment))
                btnSpeaker.track(onClick = ItemClickHandler(this@NewCropOcrFragment, this, 1))
            }
        }
        logViewClicks("new_crop_ocr")
    }

    /**
     * Lines from every call are appended to translatedLines, and the view shows all accumulated
     * lines joined by newlines.
     */
    fun showTranslation(translatedText: String) {
        // Translated chunks arrive joined by the "~@@~" separator
        translatedLines.addAll(translatedText.split("~@@~"))
        try {
            // The translation views are only filled in while this screen is the current
            // destination. Any exception here is swallowed and leaves the views unchanged.
            if (isCurrentDestination(R.id.newCropOcrFragment)) {
                binding?.apply {
                    avatarImage.setImageResource(SelectedLanguages.input.flag)
                    thumbnailImage.setImageResource(SelectedLanguages.output.flag)
                    primaryText.setText(SelectedLanguages.input.name)
                    secondaryText.setText(SelectedLanguages.output.name)
                    val translationText = translatedLines.joinToString("\n")
                    tvTranslation.setText(translationText)
                    this@NewCropOcrFragment.translatedText = translationText
                    tvTranslation.setMovementMethod(ScrollingMovementMethod())
                    tvTranslation.setVisibility(View.VISIBLE)
                    progressBar.setVisibility(View.GONE)
                    buttonViews.setVisibility(View.VISIBLE)
                    // Places the button row 150 px above the crop frame's bottom edge; for
                    // example, a bottom of 900 gives y = 750.
                    buttonViews.setY((CropImageView.cropFrameBottom - 150).toFloat())
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Does nothing when there is no cropped bitmap or when its pixels match the last saved crop;
     * otherwise it records the crop and submits a save task for a new timestamped file.
     */
    fun saveCroppedBitmap() {
        binding?.apply {
            val cropImageView = this.cropImageView
            if (cropImageView.getCroppedBitmap() == null) return
            val bitmap = cropImageView.getCroppedBitmap() ?: return
            val uri = outputDirectory.let { file ->
                val dateFormat = SimpleDateFormat(fileNameDatePattern, Locale.US)
                val timestamp = dateFormat.format(System.currentTimeMillis()).plus(".jpg")
                Uri.fromFile(File(file, timestamp))
            }
            val previousBitmap = lastSavedBitmap
            if (previousBitmap == null) {
                lastSavedBitmap = bitmap
                cropImageView.executor.submit(
                    ImageTask(4, cropImageView, saveCallback, uri, saveResultCallback)
                )
            } else {
                // Both bitmaps are copied into heap buffers of getByteCount bytes; for example, a
                // 100x100 ARGB_8888 crop takes 40000 bytes per buffer.
                val bitmap1 = bitmap
                val byteCount = bitmap1.getByteCount()
                val allocate = ByteBuffer.allocate(byteCount)
                bitmap1.copyPixelsToBuffer(allocate)
                // Calculate the size of lastSavedBitmap buffer
                val byteCount1 = previousBitmap.getByteCount()
                val allocate1 = ByteBuffer.allocate(byteCount1)
                previousBitmap.copyPixelsToBuffer(allocate1)
                // Arrays.equals returns false when the lengths differ, so crops of different byte
                // size always count as changed.
                val equals = Arrays.equals(allocate.array(), allocate1.array())
                // An identical crop is not written again, and no new file is created.
                if (equals) {
                    return
                } else {
                    // The crop is recorded before the task is submitted, so a repeat call with the
                    // same pixels returns early even while the save is still running.
                    lastSavedBitmap = bitmap
                    cropImageView.executor.submit(
                        ImageTask(4, cropImageView, saveCallback, uri, saveResultCallback)
                    )
                }
            }
        }
    }

}
