/*
 * Hosts the conversation start screen: it inflates the layout into a nullable binding, fills
 * language names and flags from LanguageConfig, wires each control to a menu, sheet or dialog, and
 * picks one of two ad paths. When TimeZoneChecker.containsRussiaTimeZone() is true it shows the
 * overlay banner through the shared AdState object and registers itself as its listener. Otherwise
 * it shows the native ad container and fills it through NativeAdLoader or the application-wide
 * native ad callback. Every view access goes through binding?., so ad callbacks or background work
 * that arrive after onDestroyView do nothing.
 */
package com.torrovel.languagetranslate.newUI.mainConversation

import app.ui.loadNativeAd
import adevents.AdEventListener
import ads.NativeAdCallback
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads3.AdState
import app.translation.viewmodel.BookmarkViewModel
import app.capture.CaptureViewModel
import clicks.setOnThrottled
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import app.language3.LanguageConfig
import conversation.PermissionClickLambda
import listeners.DictionaryEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.LanguageSelectionDialog
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import app.ads.manager.TimeZoneChecker
import vieweffects.setupClicks
import vieweffects.setupPressEffect
import app.databinding.LayoutConversationScreenBinding

class MainConversationFragment :
    PermissionClickLambda(),
    DictionaryEventListener,
    NativeAdCallback,
    AdEventListener {
    /**
     * Scoped to the host activity by activityViewModels, so this instance is shared with the
     * activity, while conversationViewModel below belongs to this fragment alone.
     */
    val mainViewModel: CaptureViewModel by activityViewModels()

    val conversationViewModel: BookmarkViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: LayoutConversationScreenBinding? = null

    var currentText = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenEvent("new_conversation")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        val view = inflater.inflate(R.layout.layout_conversation_screen, container, false)
        view.apply {
            binding = LayoutConversationScreenBinding.bind(this)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // lives on, for example on the back stack.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        handlePause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logFragmentEvent("new_conversation_fragment")
        // bannerAttached is set only in onBannerAdLoaded after a banner is added to a container,
        // so a new view clears the stored banner, the flag and the listener before registering
        // again below.
        if (TimeZoneChecker.containsRussiaTimeZone()) {
            // Reset Russia-specific ad state
            if (AdState.bannerAttached) {
                AdState.loadedBanner = null
                AdState.bannerAttached = false
            }
            AdState.adEventListener = null
        }
        // Receive native ad callbacks from the application
        MyApplication.getInstance().nativeAdCallback = this
        activity?.let { act ->
            binding?.let { binding ->
                val isRu = TimeZoneChecker.containsRussiaTimeZone()
                val contNativeAdView = binding.nativeAdContainer
                val bannerLayout = binding.overlayView
                val bannerContainer = bannerLayout.root
                if (isRu) {
                    bannerContainer.setLayoutVisibility(true)
                    contNativeAdView.setNativeAdViewVisibility(false)

                    // Registered before loadBanner runs, so this fragment is already the listener
                    // for that load.
                    AdState.adEventListener = this
                    val bannerView = bannerLayout.yandexAdContainerView
                    // A freshly inflated container is empty, and the check stops a second load
                    // when a banner is already present.
                    if (bannerView.childCount == 0) {
                        AdState.loadBanner(act, bannerView) {}
                    }
                } else {
                    bannerContainer.setLayoutVisibility(false)
                    contNativeAdView.setNativeAdViewVisibility(true)
                    loadAndDisplayNativeAd()
                }
            }
        }

        updateLanguageLabels()
        // Set click listeners
        (activity as? MainActivity)?.let { activity ->
            binding?.apply {
                // Each selector passes its own fixed code to showMoreMenu; no click is wired when
                // the host is not a MainActivity.
                inputSelectionLang.setOnThrottled {
                    showMoreMenu(activity, 0)
                }
                outputSelectionLang.setOnThrottled {
                    showMoreMenu(activity, 1)
                }
                inputCupLayout.setOnThrottled {
                    showMoreMenu(activity, 2)
                }
                outputCupLayout.setOnThrottled {
                    showMoreMenu(activity, 3)
                }
                bookmarkedSentencesLayout.setOnThrottled {
                    showMoreMenu(activity, 5)
                }
                btnSettings.setOnThrottled {
                    showMoreMenu(activity, 4)
                }

                // This overload also takes the activity and an event name, and the dialog opens
                // with lang_type "source".
                btnStartNewConversation.setOnThrottled(activity, "conversation_start_clicked_new") {
                    showLanguageSelectionDialog(activity, "source")
                }

                btnViewHistory.setOnThrottled {
                    // History uses englishFallback and details uses spanishFallback, the same two
                    // languages shown by bodyText with ivInputFlag and by titleText with
                    // ivOutputFlag.
                    showBottomSheet(LanguageConfig.englishFallback)
                }

                flagIcon.btnViewDetails.setOnThrottled {
                    showBottomSheet(LanguageConfig.spanishFallback)
                }
            }
        }
        collectConversationState()
        // Initialize UI
        binding?.apply {
            (dropdownInput).setupClicks()
            (dropdownOutput).setupClicks()
            btnStartNewConversation.setupPressEffect()


            ivInputFlag.setupPressEffect()
            ivOutputFlag.setupPressEffect()
        }
    }

    /**
     * Starts a fresh load by ad unit for the "new_conversation" placement, whereas
     * onNativeAdLoaded renders an ad that is already loaded. Both pick the size the same way and
     * hide the container when keepScreenOn is false.
     */
    private fun loadAndDisplayNativeAd() {
        activity?.let { act ->
            binding?.let { binding ->
                if (LanguageConfig.keepScreenOn) {
                    // A loadCount of 0 gives SEVEN_A and 1 gives SEVEN_B, while any other value,
                    // such as 2 or -1, falls back to SEVEN_A.
                    val sizeType = when (LanguageConfig.loadCount) {
                        0 -> AdSizeType.SEVEN_A
                        1 -> AdSizeType.SEVEN_B
                        else -> AdSizeType.SEVEN_A
                    }
                    val adConfig = act.createNativeAdConfig(act.getString(R.string.small_native_ad_unit_id), sizeType)
                    // adConfig is null once the binding is gone, and then no loader is created.
                    adConfig?.let { NativeAdLoader(act).loadAd("new_conversation", it) }
                } else {
                    val nativeAdContainer = binding.nativeAdContainer
                    nativeAdContainer.setNativeAdViewVisibility(false)
                }
            }
        }
    }

    override fun hideBannerAd() {
        binding?.overlayView?.root?.visibility = View.GONE
    }

    override fun onBannerAdLoaded(bannerAdView: BannerAdView) {
        binding?.apply {
            val bannerContainer = overlayView.yandexAdContainerView
            // The empty-container check keeps a repeated callback from stacking a second banner,
            // and checkAdStates() can also stop the attach.
            if (bannerContainer.childCount == 0 && !checkAdStates()) {
                bannerContainer.visibility = View.VISIBLE
                overlayView.loadingLayout.root.setLayoutVisibility(false)
                bannerContainer.addView(bannerAdView)
                val params = bannerContainer.layoutParams
                // WRAP_CONTENT lets the container take the banner's own height rather than a size
                // set by the layout.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bannerContainer.layoutParams = params

                // The next onViewCreated reads this flag and clears the stored banner.
                AdState.bannerAttached = true
            }
        }
    }

    override fun onAdClicked() {

    }

    /**
     * Re-reads LanguageConfig so the names and flags follow a change made elsewhere.
     */
    override fun onLanguagesUpdated() {
        updateLanguageLabels()
    }

    fun updateLanguageLabels() {
        binding?.apply {
            // Set UI texts
            bodyText.text = LanguageConfig.englishFallback.name
            titleText.text = LanguageConfig.spanishFallback.name

            // Set flag images
            ivInputFlag.setImageResource(LanguageConfig.englishFallback.flag)
            ivOutputFlag.setImageResource(LanguageConfig.spanishFallback.flag)
        }
    }

    /**
     * The parameter named show is the activity whose supportFragmentManager hosts the dialog, and
     * langType travels in its arguments under "lang_type".
     */
    fun showLanguageSelectionDialog(show: FragmentActivity, langType: String) {
        val dialog = LanguageSelectionDialog().apply {
            arguments = bundleOf("lang_type" to langType)
        }
        dialog.show(show.supportFragmentManager, "newLanguageSelectionDialogFragment")
        // DialogFragment.show only commits a transaction, so the listener set right after is
        // normally in place before the dialog is created.
        dialog.listener = this
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity?.let { act ->
            binding?.let { binding ->
                if (LanguageConfig.keepScreenOn) {
                    // Load and display native ad
                    val sizeType = when (LanguageConfig.loadCount) {
                        0 -> AdSizeType.SEVEN_A
                        1 -> AdSizeType.SEVEN_B
                        else -> AdSizeType.SEVEN_A
                    }
                    val adConfig = act.createNativeAdConfig(act.getString(R.string.small_native_ad_unit_id), sizeType)
                    // Renders the given NativeAd with the same config used for fresh loads;
                    // without an activity or binding nothing happens.
                    adConfig?.let { loadNativeAd(act, nativeAd, it) }
                } else {
                    val nativeAdContainer = binding.nativeAdContainer
                    nativeAdContainer.setNativeAdViewVisibility(false)
                }
            }
        }
    }

    /**
     * Only the native container is hidden, and the banner overlay is left to hideBannerAd.
     */
    override fun onAdFailedToLoad() {
        binding?.nativeAdContainer?.visibility = View.GONE
    }

    /**
     * As an extension on FragmentActivity, ContextCompat.getColor resolves colors against that
     * activity; the result is null once the view is destroyed.
     */
    fun FragmentActivity.createNativeAdConfig(
        adUnitId: String,
        adSize: AdSizeType
    ): NativeAdConfig? {
        return binding?.let { binding ->
            val nativeAdContainer = binding.nativeAdContainer
            val adFrame = nativeAdContainer.adFrame
            val loadingAdFrame = nativeAdContainer.loadingAdFrame

            // Color.parseColor throws IllegalArgumentException if LanguageConfig.accentColor is
            // not a color string it accepts, such as "#RRGGBB".
            NativeAdConfig(
                nativeAdView = nativeAdContainer,
                adFrame = adFrame,
                loadingAdFrame = loadingAdFrame,
                adSizeType = adSize,
                cornerRadius = 20f,
                adUnitId = adUnitId,
                backgroundColor = ContextCompat.getColor(this, R.color.white500),
                headlineColor = ContextCompat.getColor(this, R.color.black),
                bodyColor = ContextCompat.getColor(this, R.color.black),
                ctaCornerRadius = 0.5f,
                ctaColor = Color.parseColor(LanguageConfig.accentColor),
                ctaTextColor = ContextCompat.getColor(this,R.color.gray70),
            )
        }
    }

    /**
     * Runs in the view lifecycle scope on Dispatchers.IO, so loadData works off the main thread
     * and is cancelled with the view; nothing starts unless the host is MainActivity.
     */
    fun collectConversationState() {
        (activity as? MainActivity)?.let { activity ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                loadData(activity)
            }
        }
    }
}
