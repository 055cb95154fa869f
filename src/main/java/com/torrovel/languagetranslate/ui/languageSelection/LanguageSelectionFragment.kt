/*
 * Lets the user pick the source or target language for translation from a searchable list,
 * depending on the navigation argument. onViewCreated fills the list from AppConstants.languages,
 * marks which codes have downloaded models through ModelManager, and sets the heading and current
 * selection from saved preference indexes. Row taps go through onLanguageSelected, which saves the
 * choice and pops back only for codes in AppConstants.supportedLanguages; otherwise it shows a
 * dialog. Download requests open a confirmation, busy or no-network notice, and onPause dismisses
 * any of the three dialogs still open. The fragment also registers itself as the application's
 * native ad callback on resume.
 */
package com.torrovel.languagetranslate.ui.languageSelection

import app.model2.CountryModel
import app.ui.actions.PhraseClickListener
import com.torrovel.languagetranslate.common.app.MyApplication
import ads.NativeAdCallback

import ads.AdUtils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import clicks.SafeClickListener
import clicks.setSafeClickListener

import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd

import common.AppConstants




import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import languageselection.BaseLanguageSelectionFragment
import app.languageselection.LanguageSelectionAdapter
import app.languageselection.LanguageSelectionFragmentArgs

import callbacks.LanguageClickListener

import model.LanguageModel

import ads4.NativeAdConfig
import ads4.AdSizeType as NativeAdType

import navigation.findNavControllerSafely

import network.NetworkUtils

import modelmanagers.ModelManager

import app.floating.handlers.AppUtils

import app.languageselection.LanguageViewModel
import app.databinding.DialogConfirmationBinding
import app.databinding.DialogDownloadModelBinding
import app.databinding.FragmentLanguageSelectionBinding

class LanguageSelectionFragment : BaseLanguageSelectionFragment(), LanguageClickListener, NativeAdCallback,
    app.listeners.LanguageDeleteListener {

    /**
     * Set in onCreateView and read with !! afterwards, so it must not be used before the view is
     * inflated; async callbacks use safe calls instead.
     */
    var binding: FragmentLanguageSelectionBinding? = null
    /**
     * Defaults to the source side but is overwritten from the navigation argument in onViewCreated
     * before any selection can be handled.
     */
    var isSourceSelection = true

    /**
     * Navigation arguments for this screen. first (the source side) picks which side of the translation is being
     * chosen.
     */
    private val viewModel: LanguageSelectionFragmentArgs by navArgs()

    /**
     * Nullable and never assigned here, so each adapter?.updateList call does nothing until
     * something else sets it.
     */
    var adapter: LanguageSelectionAdapter? = null

    /**
     * Assigned the same ArrayList object as AppConstants.languages, not a copy. Reading it before
     * onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var list: ArrayList<LanguageModel>
    /**
     * Rebuilt on every search change, so it only ever holds the latest query's matches.
     */
    var filteredList: ArrayList<LanguageModel> = ArrayList()

    var remoteModelManager: ModelManager = ModelManager.getInstance()

    /**
     * The three dialogs are kept in fields so onPause can dismiss whichever one is open.
     */
    private var downloadProgressDialog: Dialog? = null
    var downloadDialog: Dialog? = null
    var confirmDialog: Dialog? = null

    val languageViewModel: LanguageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguageSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreenName("language_selection_fragment")
        // Runs on the main dispatcher inside lifecycleScope, so it is cancelled when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            languageViewModel.fetchAvailableOfflineModels()
        }

        val requireActivity1 = activity
        // The back handling, loading overlay, back arrow and search listener are only wired when
        // the host is MainActivity; other hosts get none of them.
        if (requireActivity1 != null && requireActivity1 is MainActivity) {
            binding!!.run {
                setOnBackPressed {
                    findNavControllerSafely()?.popBackStack()
                }
                loadingLayout.visibility = View.VISIBLE
                // SafeClickListener gets a 600 ms window and an event name for this button.
                backArrowLanguageSelelction.setOnClickListener(
                    SafeClickListener(
                        requireActivity1, 600L, "language_selection_back_arrow_clicked"
                    ) {
                        findNavControllerSafely()?.popBackStack()
                    })


                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Case-insensitive substring match on the name: "ger" keeps "German", and
                        // an empty or null query keeps every entry because contains("") is true.
                        filteredList = list.filter {
                            it.name.contains(
                                newText.orEmpty(), ignoreCase = true
                            )
                        }.toCollection(
                            ArrayList()
                        )

                        if (filteredList.isNullOrEmpty()) {
                            // INVISIBLE keeps the placeholder's space in the layout, while GONE
                            // would remove it.
                            noLanguageLayout.visibility = View.VISIBLE
                        } else {
                            noLanguageLayout.visibility = View.INVISIBLE
                        }

                        adapter?.updateList(filteredList ?: ArrayList())
                        return false
                    }
                })


            }
        }

        isSourceSelection = viewModel.first
        val languages = AppConstants.languages
        // The list is assigned before the query is reset below, so a text-change callback from
        // setQuery already finds it initialized.
        list = languages

        binding!!.noLanguageLayout.visibility = View.INVISIBLE
        binding!!.searchView.setQuery("", false)

        // Loading of downloaded-model state starts here and finishes asynchronously; the loading
        // layout stays visible until it succeeds.
        loadLanguages(list)

        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher, so it must not touch views directly.
            AppConstants.setTranslateSettings(this@LanguageSelectionFragment)

        }

        if (this@LanguageSelectionFragment.isSourceSelection) {
            binding!!.text.text = getString(R.string.translate_from)

            if (preferences().sharedPreferences.getBoolean("supportedOffline", false)) {
                // The shown name comes from the saved index for the side being picked; both
                // branches read the same index, so the supportedOffline flag does not change what
                // is displayed.
                binding!!.selectedLanguage.text = languages[preferences().getSourceLanguageIndex()].name
            } else {
                binding!!.selectedLanguage.text = languages[preferences().getSourceLanguageIndex()].name
            }


        } else {
            binding!!.text.text = getString(R.string.translate_to)

            if (preferences().sharedPreferences.getBoolean("supportedOffline", false)) {
                binding!!.selectedLanguage.text = languages[preferences().getTargetLanguageIndex()].name
            } else {
                binding!!.selectedLanguage.text = languages[preferences().getTargetLanguageIndex()].name
            }


        }
        logEvent("language_selection_screen")
    }


    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.let { hideKeyboard(it) }
        confirmDialog?.dismiss()
        downloadDialog?.dismiss()
        downloadProgressDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume so ad load results reach this screen's container through the
        // application-wide callback.
        MyApplication.getInstance().nativeAdCallback = this

    }


    /**
     * Takes the list as a parameter that shadows the field of the same name. The downloaded set is
     * cleared before the async query, so it stays empty until the success callback runs.
     */
    fun loadLanguages(list: ArrayList<LanguageModel>) {
        binding!!.loadingLayout.visibility = View.VISIBLE
        try {
            AppConstants.downloadedLanguages?.clear()
            // The result arrives asynchronously. On failure only the stack trace is printed, and
            // the loading layout is left visible.
            remoteModelManager.getDownloadedModels().addOnSuccessListener { downloadedModels ->
                list.forEach { language ->
                    if (downloadedModels.any { it.language == language.code }) {
                        // A language is marked downloaded when any returned model has its code.
                        // For example, models for "fr" and "de" add exactly "fr" and "de". If
                        // downloadedLanguages is null, nothing is recorded.
                        AppConstants.downloadedLanguages?.add(language.code)
                    }
                }
                // Builds the list's adapter and attaches it (PhraseClickListener kind 1) while the view exists.
                if (binding != null) PhraseClickListener(1, this, ArrayList<CountryModel>()).invoke(downloadedModels)
                adapter?.updateList(list)
                // Safe calls here because the view may have been destroyed before the callback
                // arrives.
                binding?.loadingLayout?.visibility = View.GONE
            }.addOnFailureListener { e ->
                e.printStackTrace()
            }
        } catch (e: Exception) {
            // Catches only exceptions thrown while starting the query; errors from the task itself
            // go to the failure listener.
            e.printStackTrace()
        }
    }

    override fun onLanguageSelected(
        code: String,
        name: String,
        icon: View,
        progressBar: View,
    ) {

        // Example: with supported codes [en, fr], tapping "fr" sets promptShown false on "en",
        // true on "fr", then breaks. Tapping an unlisted code leaves it false after every entry.
        // With an empty list the body never runs, so the check below sees promptShown's earlier
        // value.
        for (languageItem in AppConstants.supportedLanguages) {
            if (languageItem.code != code) {
                AppUtils.promptShown = false
                continue
            }
            // Real-time support is stored as true and the language's index saved for the side being
            // picked before the screen is popped.
            AppUtils.promptShown = true
            preferences().sharedPreferences.edit().putBoolean("supportedOffline", true).apply()
            AppConstants.languages.forEachIndexed { index, language ->
                if (language.code == code) {
                    // Every matching position is written, so if a code appeared twice the last
                    // index would win.
                    if (isSourceSelection) preferences().setInputLanguageIndex(index) else preferences().setOutputLanguageIndex(index)
                }
            }
            findNavControllerSafely()?.let {
                // Pops only while this screen is still the current destination, so a second tap
                // arriving after navigation cannot pop an unrelated screen.
                if (it.currentDestination?.id == R.id.languageSelectionFragment) {
                    findNavControllerSafely()?.popBackStack()
                }
            }
            break
        }

        // Reached with promptShown false only when no supported entry matched; the offline flag is
        // then cleared before the dialog explains why.
        if (!AppUtils.promptShown) {
            preferences().sharedPreferences.edit().putBoolean("supportedOffline", false).apply()
            promptDialogForLanguageRealTime(code)
        }
    }

    /** LanguageSelectionAdapter's row tap picks the language; its download icon asks for the model. */
    override fun onDownloadClick(id: String, name: String, icon: android.widget.ImageView, progressBar: android.widget.ProgressBar) =
        onLanguageSelected(id, name, icon, progressBar)

    /**
     * Routes the adapter's start-download action to the shared request handler with the same
     * arguments.
     */
    override fun startDownload(id: String, name: String, icon: android.widget.ImageView, progressBar: android.widget.ProgressBar) =
        onLanguageDownloadRequested(id, name, icon, progressBar)

    override fun onLanguageDownloadRequested(
        code: String,
        name: String,
        icon: View,
        progressBar: View,
    ) {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            val downloadedLanguages = AppConstants.downloadedLanguages
            // Nothing is shown for "en", for codes already in the downloaded set, or when the set
            // itself is null.
            if (downloadedLanguages != null && !downloadedLanguages.contains(code) && code != "en") {
                // While the isDownloading preference is true, a single-button alert is shown
                // instead of offering a second download.
                if (preferences().sharedPreferences.getBoolean("isDownloading", false)) {
                    val dialogBinding =
                        DialogConfirmationBinding.inflate(layoutInflater)
                    downloadProgressDialog = Dialog(activity)
                    downloadProgressDialog!!.setContentView(dialogBinding.root)
                    downloadProgressDialog?.setCancelable(true)
                    downloadProgressDialog?.setCanceledOnTouchOutside(true)

                    downloadProgressDialog?.window?.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                    downloadProgressDialog?.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    dialogBinding.run {
                        headingText.text = getString(R.string.alert_language_heading)
                        subText.text = getString(R.string.please_select_language)

                        // Only the confirm button is left visible, so the dialog closes through
                        // OK, back, or an outside tap.
                        cancelBtn.visibility = View.INVISIBLE

                        confirmBtn.text = getString(R.string.ok)
                        confirmBtn.setOnClickListener(
                            SafeClickListener(
                                requireContext(), 600L, ""
                            ) {
                                downloadProgressDialog?.dismiss()
                            })
                    }

                    downloadProgressDialog?.show()
                } else {
                    // The download offer appears only with network available; otherwise a toast
                    // asks the user to connect.
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        val dialogBinding = DialogDownloadModelBinding.inflate(layoutInflater)
                        downloadDialog = Dialog(activity)
                        downloadDialog!!.setContentView(dialogBinding.root)
                        downloadDialog?.setCancelable(true)
                        downloadDialog?.setCanceledOnTouchOutside(true)

                        downloadDialog?.window?.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                        downloadDialog?.window?.setLayout(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        dialogBinding.run {
                            languageName.text = name

                            downloadModelBtn.run {
                                // The event name includes the display name, e.g.
                                // "language_downloaded_French".
                                setSafeClickListener(
                                    activity, "language_downloaded_$name"
                                ) {

                                    downloadDialog?.dismiss()
                                    // Swaps the row's icon for its progress bar through the views
                                    // passed in by the adapter.
                                    progressBar.visibility = View.VISIBLE
                                    icon.visibility = View.GONE

                                }
                            }

                            cancelModelBtn.run {
                                setSafeClickListener(
                                    activity, "language_not_downloaded_$name"
                                ) {
                                    downloadDialog?.dismiss()

                                }
                            }
                        }

                        downloadDialog?.show()
                    } else {
                        showToast(getString(R.string.connect_to_the_internet_and_try_again))
                    }
                }
            }
        }
    }

    /**
     * Builds a single-button alert telling the user the chosen language is not supported offline;
     * it is kept in confirmDialog so onPause can dismiss it.
     */
    private fun promptDialogForLanguageRealTime(code: String) {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            val dialogBinding =
                DialogConfirmationBinding.inflate(layoutInflater)
            confirmDialog = Dialog(activity)
            confirmDialog!!.setContentView(dialogBinding.root)
            confirmDialog?.setCancelable(true)
            confirmDialog?.setCanceledOnTouchOutside(true)

            // A transparent window background lets the dialog layout's own shape show, and
            // MATCH_PARENT width spans the screen.
            confirmDialog?.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            confirmDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            dialogBinding.run {
                headingText.text = activity.resources.getString(R.string.alert_language_heading)
                subText.text = activity.resources.getString(R.string.offline_language_not_supported)

                cancelBtn.visibility = View.INVISIBLE

                confirmBtn.text = activity.resources.getString(R.string.ok)
                confirmBtn.setOnClickListener(SafeClickListener(activity, 600L, "") {
                    confirmDialog?.dismiss()
                })

            }


            confirmDialog?.show()
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val activity = activity
        if (activity != null) {
            // The condition starts with a constant false, so this screen always hides the native ad
            if (1 == 0 && NetworkUtils.isNetworkAvailable(activity) && AppConstants.showLanguageNative) {
                val nativeAdContainer = binding!!.nativeAdContainer
                val adFrame = binding!!.nativeAdContainer.adFrame
                val loadingAdFrame = binding!!.nativeAdContainer.loadingAdFrame
                val adUnitId = activity.getString(R.string.inner_native)
                // languageNativeType 0 maps to SEVEN_A and 1 to SEVEN_B; any other value, such as
                // 5, falls back to SEVEN_A.
                val type = when (AppConstants.languageNativeType) {
                    0 -> NativeAdType.SEVEN_A
                    1 -> NativeAdType.SEVEN_B
                    else -> NativeAdType.SEVEN_A
                }
                val color = ContextCompat.getColor(activity, 2131034140)
                val color1 = ContextCompat.getColor(activity, 2131035169)
                val color2 = ContextCompat.getColor(activity, 2131035169)
                val cornerRadius = AppConstants.nativeCornerRadius.toFloat()
                val buttonColor = AppUtils.parseColorOrNull(AppConstants.nativeButtonColor)
                // Quote characters are stripped before parsing, so "\"#FFFFFF\"" becomes
                // "#FFFFFF"; Color.parseColor throws IllegalArgumentException for a malformed
                // value.
                val backgroundColor = Color.parseColor(AppConstants.nativeBackgroundColor.replace("\"", ""))
                AdUtils.showNativeAd(
                    activity, nativeAd,
                    NativeAdConfig(
                        nativeAdContainer, adFrame, loadingAdFrame, type, adUnitId, color, 0.0f, color1, 0, 0,
                        color2, cornerRadius, buttonColor, backgroundColor
                    )
                )
            } else {
                binding!!.nativeAdContainer.visibility = View.GONE
            }
        }
    }

    override fun onNativeAdFailed() {
        // A failed load hides the container the same way as the disabled branch in
        // onNativeAdLoaded.
        binding!!.nativeAdContainer.visibility = View.GONE
    }

    /**
     * Ad clicks need no handling on this screen.
     */
    override fun onNativeAdClicked() {}


}
