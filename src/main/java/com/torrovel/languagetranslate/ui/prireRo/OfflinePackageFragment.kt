/*
 * Shows the offline translation language packages and lets the user download or delete them.
 * onCreateView copies LanguageConfig.offlineLanguages into languageList and asks
 * remoteModelManager for the downloaded models. The codes of those models go into
 * LanguageConfig.selectedLanguages, and showLanguages then lists only the matching entries. The
 * search box filters the whole languageList, and the adapter calls back into showDownloadDialog
 * and showDeleteConfirmation, which confirm with a dialog and pass the work to
 * OfflinePackageViewModel. inject must set remoteModelManager before onCreateView runs, because
 * the first read of an unset lateinit throws.
 */
package com.torrovel.languagetranslate.ui.prireRo

import app.ui.BindingUtils
import app.ui.LoadingDialog
import listeners.LanguageSelectListener
import app.language3.LanguageConfig
import app.databinding.SimpleDialogBinding
import app.ui.helpers2.AnalyticsClickListener
import app.ui.helpers2.gone
import app.ui.helpers2.invisible
import extensions.onClickWithAnalytics
import app.ui.helpers2.visible
import app.listeners.LanguageDeleteListener
import ads.NativeAdCallback
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import utils.ActivityUtils
import base.BaseFragment
import offline.OfflinePackageViewModel
import recycler.LanguageListAdapter
import app.model2.CountryModel
import app.floating.handlers.TextHelper
import translation.TranslationModelManager

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Locale
import app.databinding.DialogDownloadModelBinding
import app.databinding.FragmentOfflinePackageBinding
import app.databinding.LoadingDialogBinding

@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "LocalVariableName",
    "DEPRECATION",
    "ViewConstructor",
    "PrivatePropertyName",
    "SENSELESS_COMPARISON"
)
/**
 * The fragment passes itself to each LanguageListAdapter as a LanguageDeleteListener, so taps on a
 * row's download or delete control come back here.
 */
class OfflinePackageFragment() : BaseFragment(), LanguageDeleteListener, NativeAdCallback,
    LanguageSelectListener {

    /**
     * Set only by inject; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var remoteModelManager: TranslationModelManager
    /**
     * Nullable, yet it is read with !! everywhere, so every caller assumes the view exists;
     * onDestroyView does not reset it to null.
     */
    var binding: FragmentOfflinePackageBinding? = null

    /**
     * Replaced with a new instance on every showLanguages call instead of having its data updated.
     */
    private lateinit var adapter: LanguageListAdapter
    private var secondAdapter: LanguageListAdapter? = null
    var pendingList: ArrayList<CountryModel>? = null
    /**
     * Source list for both the downloaded filter and the search filter; onCreateView replaces it
     * with a fresh copy each time the view is built.
     */
    var languageList: ArrayList<CountryModel> = ArrayList()
    val downloadedLanguages: ArrayList<CountryModel> = ArrayList()
    val packageList: ArrayList<CountryModel> = ArrayList()
    /** The downloaded languages' list (OfflineModelsUpdater kind 1). */
    var downloadedModelAdapter: LanguageListAdapter? = null
    /**
     * Scoped to this fragment, so the same view model survives view rebuilds while the fragment
     * lives.
     */
    val viewModel: OfflinePackageViewModel by viewModels()

    override fun inject() {
        remoteModelManager = MyApplication.getInstance().appComponent.remoteModelProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentOfflinePackageBinding.inflate(inflater, container, false)
        binding!!.mainProgress.visible()
        // Clears any old query without submitting it, so no submit callback fires here.
        binding!!.searchView.setQuery("", false)
        binding!!.noLanguageLayout.gone()
        languageList.clear()
        // Takes a copy, so later clearing or reassigning leaves the shared LanguageConfig list
        // untouched.
        languageList = ArrayList(LanguageConfig.offlineLanguages)
        // The result arrives asynchronously; mainProgress stays visible until showLanguages hides
        // it.
        fetchDownloadedModels()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.noLanguageLayout.gone()
    }

    override fun onResume() {
        super.onResume()
        // Stores this instance on the application singleton at each resume, so the stored
        // reference points to the fragment now on screen.
        MyApplication.getInstance().destroyListener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("offline_packages_fragment")
        val activity = activity
        if (activity != null) {
            if (false && ActivityUtils.isConnected(activity) && LanguageConfig.fullscreenMode) {
                if (isAdded) {
                    val nativeAdConfig = NativeAdConfig(
                        nativeAdView = binding!!.nativeAdContainer,
                        adFrame = binding!!.nativeAdContainer.adFrame,
                        loadingAdFrame = binding!!.nativeAdContainer.loadingAdFrame,
                        adSizeType =
                            when (LanguageConfig.gridColumns) {
                                0 -> AdSizeType.SEVEN_A
                                1 -> AdSizeType.SEVEN_B
                                else -> AdSizeType.SEVEN_A
                            },
                        adUnitId = activity.getString(R.string.offline_packages_native),
                        backgroundColor = ContextCompat.getColor(activity, R.color.color_transparent),
                        headlineColor = ContextCompat.getColor(activity, R.color.color_white),
                        bodyColor = ContextCompat.getColor(activity, R.color.color_white),
                        ctaCornerRadius = LanguageConfig.dividerAlpha.toFloat(),
                        ctaColor = app.speech2.TranslationFragment.parseColorOrNull(LanguageConfig.dividerColor),
                        ctaTextColor = Color.parseColor(LanguageConfig.iconColor.replace("\"", "")),
                    )
                    val nativeAdLoader =
                        NativeAdLoader(activity)
                    nativeAdLoader.load(nativeAdConfig) { }
                }
            } else {
                binding!!.nativeAdContainer.gone()
            }
        }
        trackScreen("offline_languages_screen")
        val mainActivity = getActivity()
        if (mainActivity is MainActivity) {
            // Captures a non-null reference for the lambdas below; it shadows the property, which
            // is why NAME_SHADOWING is suppressed.
            val binding = binding!!
            // Drops search focus first, then pops only when there is a previous destination, so a
            // fragment at the start of the back stack stays put.
            registerBackPressed {
                binding.searchView.clearFocus()
                if (findNavController().previousBackStackEntry != null)
                    findNavController().navigateUp()
            }
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    binding.searchView.clearFocus()
                    return true
                }

                // Filters the language list by the typed text
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Example: " FR " becomes "fr" and matches "French". An empty query matches
                    // every name, because contains("") is true, so clearing the box lists all
                    // offline languages, not just the downloaded ones.
                    val lowercaseQuery = newText.orEmpty().trim().lowercase(Locale.getDefault())
                    val filteredList = ArrayList(languageList.filter {
                        it.name.lowercase(Locale.getDefault()).contains(lowercaseQuery)
                    })
                    // The empty-state layout follows the filter result, so it is hidden again as
                    // soon as something matches.
                    if (filteredList.isEmpty()) {
                        binding.noLanguageLayout.visible()
                    } else {
                        binding.noLanguageLayout.gone()
                    }
                    showLanguages(filteredList)
                    return true
                }
            })

            binding.backArrowOfflinePackage.setOnClickListener(
                AnalyticsClickListener(mainActivity, 600L, "offline_languages_back_clicked") {
                    if (findNavController().previousBackStackEntry != null)
                        findNavController().navigateUp()
                },
            )
        }

        // Runs on the IO dispatcher inside the fragment's lifecycleScope, so it is cancelled when
        // the fragment is destroyed, not when only its view is.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getAvailableModels()
        }
    }

    fun fetchDownloadedModels() {
        // Puts a new empty list in the global selection, so languages found by an earlier call do
        // not carry over.
        LanguageConfig.selectedLanguages = arrayListOf()
        LanguageConfig.selectedLanguages.clear()
        packageList.clear()
        downloadedLanguages.clear()
        // Task callbacks run on the main thread, so showLanguages can touch views. Example: models
        // for "en" and "fr" make selectedLanguages [en, fr], and only the languageList entries
        // with those ids are shown.
        remoteModelManager.getDownloadedModels().addOnSuccessListener { models ->
            models.forEach { LanguageConfig.selectedLanguages.add(it.language) }
            showLanguages(ArrayList(languageList.filter { it.id in LanguageConfig.selectedLanguages }))
        }.addOnFailureListener {
        }
    }

    /**
     * Hides the progress bar in every case, but attaches a new adapter only when the host is
     * MainActivity.
     */
    fun showLanguages(list: ArrayList<CountryModel>) {
        binding!!.mainProgress.gone()
        val activity = activity
        if (activity is MainActivity) {
            // The cast picks the LanguageDeleteListener role of this fragment for the adapter's
            // listener parameter.
            adapter = LanguageListAdapter(activity, this@OfflinePackageFragment as LanguageDeleteListener, list)
            binding!!.secondRecycler.adapter = adapter
            try {
                // Closes the shared loading dialog once a list is shown. dismiss can throw
                // IllegalArgumentException when the dialog's window is no longer attached; if it
                // does, the field is not reset.
                LoadingDialog.dialog?.dismiss()
                LoadingDialog.dialog = null
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    override
    fun onDownloadCancelled(
        code: String, name: String, icon: View, progressBar: View
    ) {
    }

    /**
     * Has three outcomes. If the "isDownloading" preference is set, an information dialog opens.
     * If there is no connection, the no-internet message is passed to withContext. Otherwise a
     * confirm dialog opens that starts the download.
     */
    override fun showDownloadDialog(
        code: String, name: String, icon: View, progressBar: View
    ) {
        val activity = activity
        if (activity is MainActivity) {
            // This fragment only reads the flag; it never writes it.
            if (!prefs().preferences.getBoolean("isDownloading", false)) {
                if (ActivityUtils.isConnected(activity)) {
                    val dialogBinding = DialogDownloadModelBinding.inflate(layoutInflater)
                    val dialog = Dialog(activity).apply {
                        setContentView(dialogBinding.root)
                        setCancelable(true)
                        setCanceledOnTouchOutside(true)
                        // A transparent window background lets the layout's own shape show instead
                        // of the default dialog frame.
                        window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                        window?.setLayout(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    dialogBinding.tvLanguageName.text = name
                    dialogBinding.downloadModelBtn.onClickWithAnalytics(
                        activity, "language_downloaded_$name"
                    ) {
                        dialog.dismiss()
                        // Swaps the row's icon for its progress bar before the download request,
                        // so the row shows progress at once.
                        icon.invisible()
                        progressBar.visible()
                        // The download itself runs in the view model, keyed by the language code.
                        viewModel.downloadModel(code)
                    }
                    dialogBinding.cancelModelBtn.onClickWithAnalytics(
                        activity, "language_not_downloaded_$name"
                    ) {
                        dialog.dismiss()
                    }
                    dialog.show()
                } else {
                    withContext(getString(R.string.no_internet))
                }
            } else {
                // Shown while a download is in progress, telling the user to wait instead of
                // starting another one.
                val dialogBinding = LoadingDialogBinding.inflate(layoutInflater)
                val dialog = Dialog(activity).apply {
                    setContentView(dialogBinding.root)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                dialogBinding.progressTitle.text =
                    getString(R.string.language_download)
                dialogBinding.description.text =
                    getString(R.string.download_in_progress)
                // invisible rather than gone keeps the button's space, so the OK button stays in
                // its usual place.
                dialogBinding.cancelBtn.invisible()
                dialogBinding.confirmBtn.text = getString(R.string.ok)
                dialogBinding.confirmBtn.setOnClickListener(
                    AnalyticsClickListener(requireContext(), 600L, "") {
                        dialog.dismiss()
                    },
                )
                dialog.show()
            }
        }
    }

    override fun showDeleteConfirmation(code: String) {
        // "en" is treated as the primary model and cannot be deleted, so it gets a message instead
        // of a confirm dialog.
        if (code == "en") {
            val noEnglishPackage =
                getString(R.string.english_package_cannot_deleted_as_primary_model)
            withContext(noEnglishPackage)
        } else {
            val activity = activity
            if (activity is MainActivity) {
                val dialogBinding = SimpleDialogBinding.inflate(layoutInflater)
                val dialog = Dialog(activity).apply {
                    setContentView(dialogBinding.root)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                dialogBinding.title.text = activity.resources.getString(R.string.confirm_delete)
                dialogBinding.content.text =
                    activity.resources.getString(R.string.are_you_sure_want_to_delete_this_language)
                dialogBinding.simpleDialogOkBtn.text = activity.resources.getString(R.string.yes)
                dialogBinding.simpleDialogCancelBtn.text = activity.resources.getString(R.string.cancel)
                // The analytics event name carries the language code, for example
                // "offline_language_fr_deleted".
                dialogBinding.simpleDialogOkBtn.onClickWithAnalytics(
                    activity, "offline_language_${code}_deleted"
                ) {
                    dialog.dismiss()
                    // The dialog is dismissed first, and the view model then performs the deletion
                    // for this code.
                    viewModel.deleteModel(code)
                }
                dialogBinding.simpleDialogCancelBtn.onClickWithAnalytics(activity) {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val activity = activity
        if (activity != null) {
            if (false && ActivityUtils.isConnected(activity) && LanguageConfig.fullscreenMode) {
                val size = when (LanguageConfig.gridColumns) {
                    0 -> AdSizeType.SEVEN_A
                    1 -> AdSizeType.SEVEN_B
                    else -> AdSizeType.SEVEN_A
                }
                BindingUtils.loadNativeAd(
                    activity,
                    nativeAd,
                    NativeAdConfig(
                        nativeAdView = binding!!.nativeAdContainer,
                        adFrame = binding!!.nativeAdContainer.adFrame,
                        loadingAdFrame = binding!!.nativeAdContainer.loadingAdFrame,
                        adSizeType = size,
                        adUnitId = activity.getString(R.string.offline_packages_native),
                        backgroundColor = ContextCompat.getColor(activity, R.color.color_transparent),
                        headlineColor = ContextCompat.getColor(activity, R.color.color_white),
                        bodyColor = ContextCompat.getColor(activity, R.color.color_white),
                        ctaCornerRadius = LanguageConfig.dividerAlpha.toFloat(),
                        ctaColor = app.speech2.TranslationFragment.parseColorOrNull(LanguageConfig.dividerColor),
                        ctaTextColor = Color.parseColor(LanguageConfig.iconColor.replace("\"", "")),
                    ),
                )
            } else {
                binding!!.nativeAdContainer.gone()
            }
        }
    }

    /**
     * Hides the ad container, so a failed load leaves no empty slot on the screen.
     */
    override fun onAdFailedToLoad() {
        binding!!.nativeAdContainer.gone()
    }

    override fun onAdClicked() {
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
