/*
 * Shows an image in a crop view, lets the user pick a language pair and start cropping, and shows
 * the translated text in a bottom panel. The image comes from the static pendingImageUri and loads
 * on the crop view's executor in onViewCreated. A later crop task writes to saveUri, which
 * onViewCreated must set before showLoadingAndCrop can do anything. Translations reach
 * applyTranslationResult as one delimited string. That method fills the activity-scoped
 * CameraViewModel lists, pairs them with the source texts, and calls
 * populateTranslatedTextToDialog to show them. onDestroy clears those shared lists, so a new
 * instance of this screen starts empty.
 */
package com.torrovel.languagetranslate.ui.crop_ocr

import app.ui.actions2.UiActionRunner
import android.app.Dialog
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.camera.CameraViewModel
import clicks.expand
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import cropocr.BaseCropFragment
import cropocr.CropClickListener
import cropocr.CropOcrAction
import cropocr.CropOcrActivityAction
import cropocr.DraggableViewTouchListener
import cropresult.CropResultCallback
import cropstate.CropStateListener
import app.databinding.CropBinding
import dispatch.ImageTask
import imageload.ImageLoadListener
import kotlin.jvm.internal.Ref
import app.language3.LanguageConfig
import app.model2.ContrastModel
import app.model2.CountryModel
import overlay.FloatingViewTouchListener
import app.translate.OfflineTranslateViewModel
import app.translate.OnlineTranslateViewModel
import app.ui.setWindowBackgroundColor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CropOcrFragment : BaseCropFragment() {
    /**
     * Scoped to the activity, so its lists and flags outlive this fragment's view and are shared
     * with other fragments of the same activity.
     */
    val ocrViewModel by activityViewModels<CameraViewModel>()
    /**
     * Scoped to this fragment, so each new fragment instance gets its own instance.
     */
    val translateViewModel by viewModels<OnlineTranslateViewModel>()
    private val premiumViewModel by viewModels<OfflineTranslateViewModel>()

    var loadingDialog: Dialog? = null

    private var captureCount = 0
    private var frameCount = 0
    private lateinit var outputDirectory: File
    private var translationDialog: Dialog? = null
    private var scaleX = 0f
    private var scaleY = 0f
    /**
     * Set in onCreateView; binding throws through the !! if read before that.
     */
    private var _binding: CropBinding? = null
    val binding: CropBinding
        get() = _binding!!

    private var lastLanguageCode: String? = null

    /**
     * lateinit with no default; showLoadingAndCrop checks isInitialized before reading it.
     */
    private lateinit var saveUri: Uri
    /**
     * The same enter animation is used for push and pop-enter, and the same exit animation for
     * exit and pop-exit.
     */
    private val cropConfig: NavOptions = NavOptions.Builder()
        .setEnterAnim(2130772006)
        .setExitAnim(2130772007)
        .setPopEnterAnim(2130772006)
        .setPopExitAnim(2130772007)
        .build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CropBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing the shared texts here keeps a later crop screen from appending the previous
     * translations again in populateTranslatedTextToDialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (translationDialog != null) {
            translationDialog!!.dismiss()
        }
        ocrViewModel.pendingTexts.clear()
        ocrViewModel.translatedTexts.clear()
    }

    /**
     * Both dialogs belong to the activity window, so they are dismissed once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
        translationDialog?.dismiss()
    }

    /**
     * Runs on every resume, so a language changed on another screen shows when the user returns;
     * an index outside extendedLanguages throws, and so does an element that is not a
     * CountryModel.
     */
    override fun onResume() {
        super.onResume()
        binding.fromLanguageText.text =
            (LanguageConfig.extendedLanguages[selection.fromIndex] as CountryModel).name
        binding.toLanguageText.text =
            (LanguageConfig.extendedLanguages[selection.toIndex] as CountryModel).name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen("new_crop_ocr_fragment")

        // Uses a Translator_Android folder in the first external media dir; if there is none, or
        // mkdirs left it missing, falls back to the internal filesDir.
        outputDirectory =
            requireActivity().externalMediaDirs.firstOrNull()?.let { mediaDir ->
                File(
                    mediaDir,
                    "Translator_Android"
                ).apply {
                    mkdirs()
                }
            }?.takeIf {
                it.exists()
            } ?: requireActivity().filesDir

        val hasPremium = 1 != 0

        // hasPremium decides which one is visible: the translate button or the premium layout.
        if (hasPremium) {
            binding.btnTranslate.setVisibility(View.VISIBLE)
            binding.layoutPremium.setVisibility(View.GONE)
        } else {
            binding.btnTranslate.setVisibility(View.INVISIBLE)
            binding.layoutPremium.setVisibility(View.VISIBLE)
        }

        activity?.let { activity ->
            val binding = binding
            // A result left from an earlier view is shown again once, then the flag is reset so
            // the next view creation does not show it a second time.
            if (ocrViewModel.hasPendingResult) {
                populateTranslatedTextToDialog()

                if (hasPremium) {
                    binding.btnTranslate.setVisibility(View.INVISIBLE)
                } else {
                    binding.layoutPremium.setVisibility(View.GONE)
                }

                ocrViewModel.hasPendingResult = false
            }
            binding.cropView.setInitialFrameScale(0F)

            // Loads pendingImageUri into the crop view off the main thread; the load result goes
            // to cropResultCallback.
            binding.cropView.executor.submit(
                ImageTask(
                    3,
                    binding.cropView,
                    pendingImageUri,
                    null,
                    cropResultCallback
                )
            )
            binding.cropView.setOnTouchListener(
                FloatingViewTouchListener(
                    1,
                    binding,
                    this
                )
            )
            registerCallback(CropOcrAction(this, 1))
            // Each button passes a different integer code into its action object, and that code
            // tells the buttons apart.
            binding.btnPremium.expand(
                context = requireContext(),
                "premium_purchase_camera",
                appAction = CropOcrAction(
                    this,
                    2
                )
            )
            binding.btnWatchAd.expand(
                context = requireContext(),
                "camera_image_translate",
                appAction = CropOcrActivityAction(this, activity, 0)
            )
            binding.btnTranslate.expand(
                context = requireContext(),
                "crop_frag_done_btn",
                appAction = CropOcrActivityAction(this, activity, 1)
            )
            binding.translateToOptionLl.expand(
                context = requireContext(),
                appAction = CropOcrAction(this, 3)
            )
            binding.translateFromOptionLl.expand(
                context = requireContext(),
                appAction = CropOcrAction(this, 4)
            )
            binding.swapIv.expand(
                context = requireContext(),
                appAction = UiActionRunner(
                    12,
                    this,
                    binding
                )
            )
            binding.btnNext.expand(
                context = requireContext(),
                appAction = CropOcrAction(
                    this,
                    5
                )
            )
            binding.btnContrast.expand(
                context = requireContext(),
                "camera_image_translation_text_contrast",
                appAction = CropOcrAction(
                    this,
                    0
                )
            )
            binding.btnDragHandle.setOnClickListener(CropClickListener(0))

            // System resources give the full display size, not the activity's configuration; both
            // values go to the drag listener.
            val heightPixels = Resources.getSystem().displayMetrics.heightPixels
            val widthPixels = Resources.getSystem().displayMetrics.widthPixels

            // A mutable boolean box shared by reference, so the listener keeps its hidden/shown
            // state across touch events.
            val isDialogLayoutHidden = Ref.BooleanRef()

            binding.btnDragHandle.setOnTouchListener(
                DraggableViewTouchListener(
                    this,
                    binding.dialogLayout,
                    isDialogLayoutHidden,
                    widthPixels,
                    binding.languageSelectionLayout,
                    heightPixels,
                )
            )

            // saveUri is assigned only here; showLoadingAndCrop reads it, so without a pending
            // image or outside MainActivity it returns without cropping.
            if (activity is MainActivity && pendingImageUri != null) {

                // When overwriteSourceImage is set, the crop replaces the source image; otherwise
                // it goes to a new JPEG whose timestamp name runs to milliseconds.
                if (ocrViewModel.overwriteSourceImage) {
                    saveUri = pendingImageUri!!
                } else {
                    saveUri = File(
                        outputDirectory,
                        SimpleDateFormat(
                            "yyyy-MM-dd-HH-mm-ss-SSS",
                            Locale.US
                        ).format(System.currentTimeMillis()) + ".jpg"
                    ).let { Uri.fromFile(it) }
                }
            }
        }
        logScreen("crop_ocr_screen")
    }


    companion object {
        /**
         * Static, so it outlives any fragment instance; it must hold the image before
         * onViewCreated runs, because the load task and saveUri both read it there.
         */
        @JvmField
        var pendingImageUri: Uri? = null

        // Closes the result dialog and leaves the crop screen when it is the current destination.
        @JvmStatic
        fun dismissAndNavigate(fragment: CropOcrFragment) {
            // Only acts under MainActivity; the dialog is dismissed only while the fragment is
            // attached.
            if (fragment.activity is MainActivity) {
                if (fragment.isAdded) {
                    if (fragment.translationDialog?.isShowing == true) {
                        fragment.translationDialog?.dismiss()
                    }
                }
                // The destination check keeps repeated calls from navigating twice, since a second
                // navigate would start from a different destination.
                if (fragment.findNavController().currentDestination?.id == R.id.cropFragment) {
                    fragment.findNavController().navigate(2131296741, null, null)
                    MainActivity.returnedFromCrop = true
                }
            }
        }
    }


    /**
     * Appends each list entry with a leading space, so the accumulators only gate visibility;
     * pendingTexts ["a","b"] turns "" into " a b". The panel itself shows translatedTexts joined
     * by newlines, e.g. ["Hola","Mundo"] gives "Hola\nMundo". The accumulators are not reset here.
     */
    fun populateTranslatedTextToDialog() {
        for (joinedInputText in ocrViewModel.pendingTexts) {
            inputTextAccumulated = inputTextAccumulated + " " + joinedInputText
            Log.d("inputCheck", "populateTranslatedTextToDialog: $joinedInputText")
        }

        for (joinedOutputText in ocrViewModel.translatedTexts) {
            outputTextAccumulated = outputTextAccumulated + " " + joinedOutputText
        }

        // findNavController throws when the fragment is not hosted by a NavHost; any exception is
        // only logged.
        try {
            if (findNavController().currentDestination?.id == R.id.cropFragment && !inputTextAccumulated.isNullOrEmpty() && !outputTextAccumulated.isNullOrEmpty()) {
                binding.dialogLayout.setVisibility(View.VISIBLE)
                val outputResults = ocrViewModel.translatedTexts
                binding.translatedText.setText(outputResults.joinToString("\n"))
            }
        } catch (e: Exception) {
            Log.d("TAG", e.message.toString())
        }


    }

    /**
     * Created once per instance at construction and handed to the load task in onViewCreated.
     */
    private val cropResultCallback = CropResultCallback(this)

    /**
     * Handed to the crop task in showLoadingAndCrop.
     */
    private val cropStateListener = CropStateListener(this)

    /**
     * Both start empty and only grow through populateTranslatedTextToDialog.
     */
    var inputTextAccumulated: String? = ""

    var outputTextAccumulated: String? = ""

    private val imageLoadListener = ImageLoadListener(this, 10)

    fun applyTranslationResult(extractedInfo: String) {
        // The translation service returns all segments in one string joined by "<@@>"; splitting
        // restores one entry per input segment, in the same order as pendingTexts.
        val outputResultsList = extractedInfo.split("<@@>").toList()
        // Appends rather than replaces, so results from several calls build up until onDestroy
        // clears them.
        ocrViewModel.translatedTexts.addAll(outputResultsList)
        // The panel is updated only under MainActivity; the contrast pairs below are built either
        // way.
        activity?.takeIf { it is MainActivity }?.let { activity ->
            if (translationDialog != null) {
                translationDialog!!.dismiss()
            }
            val hasPremium = 1 != 0
            if (hasPremium) {
                binding.btnTranslate.setVisibility(View.INVISIBLE)
            } else {
                binding.layoutPremium.setVisibility(View.GONE)
            }
            populateTranslatedTextToDialog()
        }
        // Pairs by position up to the shorter list: 3 pending texts and 2 results give 2
        // ContrastModel entries. A string without the separator yields a single result, paired
        // with the first text.
        for ((index, originalText) in ocrViewModel.pendingTexts.withIndex()) {
            if (index < outputResultsList.size) {
                val translatedText = outputResultsList[index]
                ocrViewModel.contrastList.add(ContrastModel(originalText, translatedText))
            }
        }
    }

    /**
     * Returns at once while saveUri is unset, so nothing is cropped without a destination.
     */
    fun showLoadingAndCrop(activity: FragmentActivity) {
        if (!this::saveUri.isInitialized) return
        if (activity is MainActivity) {
            // Created once and reused on later calls; it cannot be cancelled, so back cannot close
            // it during the crop.
            if (loadingDialog == null) {
                loadingDialog = Dialog(activity).also { dialog ->
                    dialog.setContentView(R.layout.loading_view_layout_ocr)
                    dialog.setCancelable(false)
                    dialog.window?.let { setWindowBackgroundColor(it, android.graphics.Color.TRANSPARENT) }

                    // Set loading message in the loading dialog
                    dialog.findViewById<TextView>(R.id.loading_tv)
                        ?.setText(activity.resources.getString(R.string.waiting_for_crop))
                }
            }
            loadingDialog?.show()
        }

        // Crops on the crop view's executor into saveUri; progress and the result go to
        // cropStateListener and imageLoadListener.
        binding.cropView.executor.submit(
            ImageTask(
                4,
                binding.cropView,
                cropStateListener,
                saveUri,
                imageLoadListener
            )
        )
    }
}
