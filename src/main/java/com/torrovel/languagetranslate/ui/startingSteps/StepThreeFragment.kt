/*
 * Shows the third onboarding step, a searchable list of offline translation languages that the
 * user can download or delete before moving on. onViewCreated stores the first-run flag, records
 * the step in MainActivity's shared list, points the list at LanguageConfig.euroLanguagesExtended,
 * refreshes the downloaded set from the ModelManager and then builds the adapter on the main
 * thread. Search text, downloads and deletions go to StepThreeViewModel, whose state is collected
 * by collectStepThreeState, and model results are passed to StepThreeSelectionHandler. The adapter
 * calls back through the listener interfaces to open the delete and download dialogs. The binding
 * exists only between onCreateView and onDestroyView, and every binding!! use assumes the view is
 * alive.
 */
package com.torrovel.languagetranslate.ui.startingSteps

import com.torrovel.languagetranslate.common.app.MyApplication
import recycler.LanguageListAdapter
import ads.NativeAdCallback
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import clicks.setSafeClickListener
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import app.language3.LanguageConfig
import app.model2.CountryModel
import app.databinding.SimpleDialogBinding
import app.ui.LoadingDialog
import ui.applyBackgroundColor
import adviews.showNativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.LanguageDeleteListener
import listeners.LanguageSelectListener
import modelmanagers.ModelManager
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import app.floating.handlers.AppUtils
import shimmer.NativeAdShimmer
import steps.StepFragment
import steptwo.StepThreeNavigationCallback
import steptwo.StepThreeSelectionHandler
import steptwo.collectStepThreeState
import viewmodels.StepThreeViewModel
import app.databinding.ConfirmDialogBinding
import app.databinding.DialogDownloadModelBinding
import app.databinding.FragmentStepThreeBinding

/**
 * Acts as the adapter's delete and download listener and as the app-wide native ad callback while
 * an ad is still loading.
 */
class StepThreeFragment : StepFragment(), LanguageDeleteListener,
    LanguageSelectListener, NativeAdCallback {
    lateinit var remoteModelManager: ModelManager
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment drops its view references;
     * any binding!! access outside that window throws.
     */
    var binding: FragmentStepThreeBinding? = null

    lateinit var adapter: LanguageListAdapter
    lateinit var modelAdapter: LanguageListAdapter

    /**
     * Stays null unless assigned elsewhere, and then the safe call in refreshDownloadedLanguages
     * skips adding to it.
     */
    var selectedLanguages: ArrayList<String>? = null
    /**
     * After onViewCreated this holds the same list object as LanguageConfig.euroLanguagesExtended,
     * not a copy.
     */
    var languages: ArrayList<CountryModel> = ArrayList()

    val pendingItems: ArrayList<CountryModel> = ArrayList()
    val loadedItems: ArrayList<CountryModel> = ArrayList()
    var filteredList: ArrayList<CountryModel> = ArrayList()
    val viewModel: StepThreeViewModel by viewModels()

    companion object {
        const val INITIAL_POSITION = 0

        @JvmStatic
        fun getAdSize(): AdSizeType {
            // Page style 0 gives SEVEN_A; 1 and every other value give SEVEN_B.
            return when (LanguageConfig.pageStyle) {
                0 -> AdSizeType.SEVEN_A
                1 -> AdSizeType.SEVEN_B
                else -> AdSizeType.SEVEN_B
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentStepThreeBinding.inflate(inflater, viewGroup, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Stores isFirstTime as false every time the view is created, not only the first time.
        offlineLanguagesPrefs().preferences.edit().putBoolean("isFirstTime", false).apply()

        val hostActivity = activity
        if (hostActivity is MainActivity) {
            val items = MainActivity.sharedItems
            // The contains check keeps a revisited step from being added twice, but retryCount
            // still goes up on every view creation.
            if (!items.contains("step_THREE")) {
                items.add("step_THREE")
            }
            MainActivity.retryCount++
        }

        MainActivity.sharedItems.indexOf("step_THREE")

        // The progress bar stays visible until showLanguages hides it once the adapter is set.
        binding!!.mainProgress.visibility = View.VISIBLE

        // This runs before the query listener is registered below, so clearing the text does not
        // send a search to the view model.
        binding!!.searchView.setQuery("", false)

        binding!!.noLanguageLayout.visibility = View.GONE

        // Clearing is skipped when languages already aliases the shared config list, because
        // clearing it then would empty LanguageConfig.euroLanguagesExtended itself.
        if (languages !== LanguageConfig.euroLanguagesExtended) {
            languages.clear()
        }

        languages = LanguageConfig.euroLanguagesExtended

        refreshDownloadedLanguages()
        // Tied to the view lifecycle, so collection stops in onDestroyView and restarts with the
        // next view.
        viewLifecycleOwner.lifecycleScope.launch { collectStepThreeState(this@StepThreeFragment) }

        // The work is switched straight back to Main, so showLanguages always touches views on the
        // UI thread; its isAdded check covers a fragment that has been detached by then.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                showLanguages(languages)
            }
        }

        val adActivity = activity
        if (adActivity != null) {
            // Constant false: the native ad branch never runs
            if (1 == 0 && AppUtils.isNetworkAvailable(adActivity) && LanguageConfig.isOfflineFallback) {
                val adUnitId = adActivity.getString(R.string.onboarding_native)
                val adConfig = createAdConfig(adActivity, adUnitId, getAdSize())

                val isLoading = NativeAdLoader.isLoading
                if (!isLoading && NativeAdLoader.loadedAd == null) {
                    binding!!.nativeAdContainer.visibility = View.GONE
                    if (1 == 0 && AppUtils.isNetworkAvailable(adActivity) && LanguageConfig.isPreloadEnabled) {
                        NativeAdLoader(adActivity).preload(
                            adActivity.resources.getString(R.string.native_ad_home_id),
                            ""
                        )
                    }
                } else if (isLoading && NativeAdLoader.loadedAd == null) {
                    // Ad is still loading, receive the result through this callback
                    MyApplication.getInstance().nativeAdCallback = this
                    NativeAdShimmer.show(
                        adConfig.nativeAdView,
                        adActivity,
                        adConfig.adSizeType,
                        adConfig.backgroundColor,
                        adConfig.cornerRadius
                    )
                    adConfig.nativeAdView.visibility = View.VISIBLE
                } else if (!isLoading) {
                    NativeAdLoader.loadedAd?.let { ad ->
                        adActivity.showNativeAd(ad, adConfig)
                        if (1 == 0 && AppUtils.isNetworkAvailable(adActivity) && LanguageConfig.isPreloadEnabled) {
                            NativeAdLoader(adActivity).preload(
                                adActivity.resources.getString(R.string.native_ad_home_id),
                                ""
                            )
                        }
                    }
                }

            } else {
                // Because the condition above is always false, the ad container is always hidden
                // on this screen.
                binding!!.nativeAdContainer.visibility = View.GONE
            }
        }

        // Back presses go through the same navigation callback as the next button, with 0 instead
        // of 1.
        registerBackAction(StepThreeNavigationCallback(this, 0))

        binding!!.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query becomes an empty string, and each keystroke sends a new search;
                // returning true marks the change as handled.
                viewModel.searchCountries(newText.orEmpty())
                return true
            }
        })

        // The click is tracked under this event name and moves on from step three.
        binding!!.nextBtn.setSafeClickListener(requireContext(), "step_three_frag_next_btn") {
            // The callback object is invoked directly, so pressing next runs the same navigation
            // code as back but with argument 1.
            StepThreeNavigationCallback(this@StepThreeFragment, 1)()
        }

        logScreen("step_three_screen")
    }

    /**
     * Reads views from the binding, so it may only be called while the view exists. Configured
     * colour strings have double quotes stripped before parsing, e.g. "\"#FF0000\"" becomes
     * "#FF0000"; Color.parseColor throws IllegalArgumentException if what remains is not a valid
     * colour.
     */
    fun createAdConfig(activity: FragmentActivity, adUnitId: String, adType: AdSizeType): NativeAdConfig {
        val nativeAdContainer = binding!!.nativeAdContainer
        val adFrame = binding!!.nativeAdContainer.adFrame
        val loadingAdFrame = binding!!.nativeAdContainer.loadingAdFrame
        val color = ContextCompat.getColor(activity, 2131034140)
        val color1 = ContextCompat.getColor(activity, 2131035169)
        val color2 = ContextCompat.getColor(activity, 2131035169)
        val radius = LanguageConfig.nativeCtaRadius.toFloat()
        val ctaColor = Color.parseColor(LanguageConfig.nativeCtaColor.replace("\"", ""))
        val ctaTextColor = Color.parseColor(LanguageConfig.nativeCtaTextColor.replace("\"", ""))
        return NativeAdConfig(
            nativeAdContainer,
            adFrame,
            loadingAdFrame,
            adType,
            adUnitId,
            backgroundColor = color,
            headlineColor = color1,
            bodyColor = color2,
            ctaCornerRadius = radius,
            ctaColor = ctaColor,
            ctaTextColor = ctaTextColor
        )
    }

    /**
     * Invoked through the app-wide callback once a pending ad arrives.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val hostActivity = activity
        if (hostActivity != null) {
            // Constant false: the native ad branch never runs
            if (1 == 0 && AppUtils.isNetworkAvailable(hostActivity) && LanguageConfig.isOfflineFallback) {
                val adUnitId = hostActivity.getString(R.string.inner_native)
                hostActivity.showNativeAd(nativeAd, createAdConfig(hostActivity, adUnitId, getAdSize()))
            } else {
                // With the branch above always false, a loaded ad only ever results in the
                // container being hidden.
                binding!!.nativeAdContainer.visibility = View.GONE
            }
        }
    }

    override fun onAdClicked() {
        val hostActivity = activity
        if (hostActivity != null) {
            // Unregisters this fragment so the application no longer calls back into it.
            MyApplication.getInstance().nativeAdCallback = null

            // Constant false: the native ad branch never runs
            if (1 == 0 && AppUtils.isNetworkAvailable(hostActivity) && LanguageConfig.isPreloadEnabled) {
                val adId = hostActivity.getString(R.string.native_ad_home_id)
                val adConfig = createAdConfig(hostActivity, adId, getAdSize())

                NativeAdLoader(hostActivity).loadAndShow(adConfig) { }
            }
        }
    }

    /**
     * On failure the container is hidden and the app-wide callback is cleared, so no stale
     * fragment is kept as the listener.
     */
    override fun onAdFailedToLoad() {
        binding!!.nativeAdContainer.visibility = View.GONE
        MyApplication.getInstance().nativeAdCallback = null
    }

    /**
     * Each call builds a fresh adapter over the given list with this fragment as its listener, and
     * only when hosted by MainActivity; otherwise the progress bar is hidden but no list is shown.
     */
    fun showLanguages(langList: ArrayList<CountryModel>) {
        if (isAdded) {
            binding!!.mainProgress.visibility = View.GONE
            val hostActivity = activity
            if (hostActivity is MainActivity) {
                adapter = LanguageListAdapter(hostActivity, this@StepThreeFragment as LanguageDeleteListener, langList)
                binding!!.languageList.adapter = adapter

                // Dismissing a dialog whose window is already detached can throw
                // IllegalArgumentException, which is swallowed; the shared reference is reset so
                // later calls skip the dismiss.
                try {
                    LoadingDialog.dialog?.dismiss()
                    LoadingDialog.dialog = null
                } catch (e: IllegalArgumentException) {
                }
            }
        }
    }

    override fun showDeleteDialog(code: String) {
        // English cannot be removed, so a toast is shown instead of the confirm dialog.
        if (code == "en") {
            Toast.makeText(
                requireActivity(),
                getString(R.string.default_lang_message),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val hostActivity = activity
            if (hostActivity is MainActivity) {
                val dialogBinding = SimpleDialogBinding.inflate(layoutInflater)
                val dialog = Dialog(hostActivity)
                dialog.setContentView(dialogBinding.root)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.window?.applyBackgroundColor(0)
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialogBinding.simpleDialogTitle.text = hostActivity.resources.getString(R.string.delete)
                dialogBinding.simpleDialogMessage.text = hostActivity.resources.getString(R.string.language_deleted)
                dialogBinding.simpleDialogOkBtn.text = hostActivity.resources.getString(R.string.yes)
                dialogBinding.simpleDialogCancelBtn.text = hostActivity.resources.getString(R.string.cancel)
                // The click is tracked under an event name that includes the language code, e.g.
                // offline_language_fr_deleted for code "fr".
                dialogBinding.simpleDialogOkBtn.setSafeClickListener(
                    hostActivity,
                    "offline_language_${code}_deleted"
                ) {
                    dialog.dismiss()
                    // The dialog closes before deletion starts; only a successful deletion task
                    // passes its result to the selection handler with mode 1, and failures are not
                    // handled here.
                    viewModel.deleteLanguage(code).addOnSuccessListener { StepThreeSelectionHandler(this@StepThreeFragment, 1)(it) }
                }
                dialogBinding.simpleDialogCancelBtn.setSafeClickListener(hostActivity) {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Does nothing; the row's progress bar is only switched on from the download dialog.
     */
    override fun onLanguageProgress(
        code: String, name: String, icon: View, progressBar: View
    ) {
    }

    /**
     * Three outcomes: while the isDownloading preference is true an information dialog is shown,
     * with no network a message is shown, and otherwise a confirm dialog offers the download.
     */
    override fun showDownloadDialog(
        code: String, name: String, icon: View, progressBar: View
    ) {
        val hostActivity = activity
        if (hostActivity is MainActivity) {
            if (!offlineLanguagesPrefs().preferences.getBoolean("isDownloading", false)) {
                if (AppUtils.isNetworkAvailable(hostActivity)) {
                    val dialogBinding = DialogDownloadModelBinding.inflate(layoutInflater)
                    val dialog = Dialog(hostActivity)
                    dialog.setContentView(dialogBinding.root)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.window?.applyBackgroundColor(0)
                    dialog.window?.setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    dialogBinding.languageName.text = name
                    dialogBinding.downloadModelBtn.setSafeClickListener(hostActivity, "language_downloaded_$name") {
                        // The row switches to its progress bar before the download request is
                        // sent, so the user sees progress at once.
                        progressBar.visibility = View.VISIBLE
                        icon.visibility = View.GONE
                        viewModel.downloadLanguage(code)
                        dialog.dismiss()
                    }
                    dialogBinding.cancelModelBtn.setSafeClickListener(hostActivity, "language_not_downloaded_$name") {
                        dialog.dismiss()
                    }
                    dialog.show()
                } else {
                    showMessage(getString(R.string.no_internet))
                }
            } else {
                val dialogBinding = ConfirmDialogBinding.inflate(layoutInflater)
                val dialog = Dialog(hostActivity)
                dialog.setContentView(dialogBinding.root)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.window?.applyBackgroundColor(0)
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialogBinding.dialogTitle.text = getString(R.string.download_in_progress)
                dialogBinding.dialogMessage.text = getString(R.string.download_in_progress_message)
                // INVISIBLE rather than GONE keeps the cancel button's space in the layout while
                // hiding it, leaving OK as the only action.
                dialogBinding.cancelBtn.visibility = View.INVISIBLE
                dialogBinding.confirmBtn.text = getString(R.string.ok)
                dialogBinding.confirmBtn.setSafeClickListener(requireContext()) {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Requires remoteModelManager to be initialised first, since a lateinit read throws otherwise.
     * Both the shared config list and the local lists are emptied before the query, so on failure,
     * which is ignored, they stay empty.
     */
    fun refreshDownloadedLanguages() {
        LanguageConfig.selectedLanguages = ArrayList()
        LanguageConfig.selectedLanguages.clear()

        loadedItems.clear()
        pendingItems.clear()

        val task = remoteModelManager.getDownloadedModels()
        task.addOnSuccessListener { models ->
            for (model in models) {
                // Each downloaded model's language is added to the shared config list and, when it
                // is not null, to the fragment's own list.
                LanguageConfig.selectedLanguages.add(model.language)
                selectedLanguages?.add(model.language)
            }
        }.addOnSuccessListener { StepThreeSelectionHandler(this, 0)(it) }.addOnFailureListener { _ ->
        }
    }

}
