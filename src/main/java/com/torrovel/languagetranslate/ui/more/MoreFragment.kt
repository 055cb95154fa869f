/*
 * Drives the More screen: it inflates its view binding, wires each tool row to a click action with
 * an analytics event name, and loads the contents of a picked text file into the activity-scoped
 * TranslateViewModel before popping back. When the view is created it may show an interstitial
 * through InterstitialAdManager on MainActivity, guarded by the shared overlayRequested flag that
 * it then clears. It also implements NativeAdCallback and registers itself with MyApplication on
 * every resume, so native-ad results reach this fragment and either bind the ad or hide its
 * container. The binding is set in onCreateView and must exist before onViewCreated, onResume or
 * any ad callback reads it.
 */
package com.torrovel.languagetranslate.ui.more

import com.torrovel.languagetranslate.common.app.MyApplication
import app.ui.actions.ActionDispatcher
import ads.NativeAdCallback
import app.translate.TranslateViewModel
import app.languageselection.AdLoadCallback
import C5.InterstitialCompleteAction
import callbacks3.AdEventListener
import D5.BaseMoreFragment
import D5.MoreFragmentAction
import bundles.BundleFactory
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import ads3.InterstitialAdManager
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import app.ui.BindingUtils
import app.speech2.TranslationFragment
import utils.ActivityUtils
import app.language3.LanguageConfig
import x3.setTrackedClickListener
import app.databinding.FragmentMoreBinding

class MoreFragment : BaseMoreFragment(), NativeAdCallback {

    /**
     * Scoped to the hosting activity, so outputText and isRunning set here are shared with other
     * fragments of the same activity and survive this fragment being popped.
     */
    private val viewModel: TranslateViewModel by activityViewModels()
    /**
     * Used both as the log tag and as the name passed to setFragmentTag.
     */
    private val screenTag = "more_fragment"

    /**
     * Created only inside the banner branch of onViewCreated and stays null otherwise, which is
     * why onDestroyView uses a safe call.
     */
    private var adView: AdView? = null

    /**
     * Assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException. It is not cleared in onDestroyView, so it keeps the
     * last inflated view.
     */
    private lateinit var binding: FragmentMoreBinding

    /**
     * Accessor used by onResume and onViewCreated, with the same lateinit precondition as the
     * field.
     */
    fun getBinding(): FragmentMoreBinding {
        return binding
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of picking a text file to translate
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                // Without a host activity there is no content resolver, so the result is dropped.
                val appContext = getActivity() ?: return

                data?.data?.let { uri ->
                    runCatching {
                        appContext.contentResolver.openInputStream(uri)
                            ?.bufferedReader()
                            ?.use { it.readText() }
                    }.getOrNull()
                        .let {
                            Log.d(screenTag, "onActivityResult Text from file::: $it")
                            viewModel.outputText = it.toString()


                            val b = ActivityUtils.navController(this)
                            // Pops only while this screen is still the current destination, so a
                            // late result cannot remove some other screen from the back stack.
                            // isRunning is set only in that case.
                            if (b.currentDestination?.id == R.id.moreFragment) {
                                b.popBackStack()
                                viewModel.isRunning = true
                            }
                        }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the banner view, if one was created, together with the fragment's view.
        adView?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-registers on each resume so the application-wide callback points at this live
        // instance whenever the screen comes back.
        MyApplication.getInstance().nativeAdCallback = this

        // Reads the toggle state from prefs on every resume, so a change made on another screen
        // shows up when the user returns.
        val imageView = getBinding().toggleIv
        imageView.isSelected =
            prefs().isToggleOn()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTag(screenTag)

        activity?.let { activity1 ->
            if (1 == 0 && ActivityUtils.canLoadAds(activity1) && LanguageConfig.moreBannerEnabled) {
                val binding = getBinding()
                val adRequest = when (LanguageConfig.moreBannerCollapsible) {
                    true -> {
                        val extras = BundleFactory.create("collapsible","bottom")
                        AdRequest
                            .Builder()
                            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                            .build()
                    }

                    false -> {
                        AdRequest
                            .Builder()
                            .build()
                    }
                }

                adView = AdView(activity1)
                binding.adContainerView.removeAllViewsInLayout()
                binding.adContainerView.addView(adView)

                var widthPixels = binding.adContainerView.width.toFloat()
                adView!!.adUnitId = resources.getString(R.string.banner_ids)
                Log.d("banner_ad_log","Load banner called with: ${adView!!.adUnitId}")
                if (widthPixels == 0f) {
                    widthPixels =
                        Resources.getSystem().displayMetrics.widthPixels.toFloat()
                }
                val adWidth = (widthPixels / resources.displayMetrics.density).toInt()

                val adSize = activity?.let {
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        it,
                        adWidth
                    )
                }
                if (adSize != null) {
                    adView!!.setAdSize(adSize)
                }
                adView!!.loadAd(adRequest)

                binding.bannerLayout.setVisibility(View.VISIBLE)
                binding.adContainerView.setVisibility(View.VISIBLE)
                binding.loadingBannerTv.setVisibility(View.VISIBLE)


                adView!!.adListener = AdEventListener(0, this, binding)

            }else {
                // When the banner branch is not taken, the whole banner layout is hidden.
                binding.bannerLayout.setVisibility(View.GONE)

            }
        }




        // Runs only when hosted by MainActivity, whose companion holds the overlayRequested flag.
        activity.takeIf { it != null && it is MainActivity }?.let { activity ->


            Log.d("inter_check",
                "admobCalls 1:${MainActivity.overlayRequested} ")

            // An interstitial is shown only when no overlay was requested and the config flag
            // allows it. InterstitialCompleteAction, built with the activity and index 1, is
            // passed as the dismiss callback.
            if (MainActivity.overlayRequested.not() && LanguageConfig.interstitialEnabled) {

                InterstitialAdManager.showAd(activity,
                    dismissCallback = InterstitialCompleteAction(activity, 1))

            }

            // Cleared on every pass, so a request suppresses exactly one show. With
            // overlayRequested true, the first onViewCreated skips the ad and resets the flag, and
            // the next one can show the ad again.
            MainActivity.overlayRequested = false
        }


        activity?.let { activity1 ->

            if (1 == 0 && ActivityUtils.canLoadAds(activity1) && LanguageConfig.moreNativeEnabled){


                if (isVisible && !isDetached) {
                    val nativeAdConfig = NativeAdConfig(
                        binding.nativeAdContainer,
                        binding.nativeAdContainer.adFrame,

                        binding.nativeAdContainer.loadingAdFrame,
                        when (LanguageConfig.moreNativeType) {
                            0 -> AdSizeType.SEVEN_A
                            1 -> AdSizeType.SEVEN_B
                            else -> AdSizeType.SEVEN_A
                        },
                        activity1.getString(R.string.new_native_ad_ids),
                        ContextCompat.getColor(activity1, R.color.main_screen_body),
                        0F,
                        ContextCompat.getColor(activity1, R.color.colorPrimary),
                        0,
                        0,
                        ContextCompat.getColor(activity1, R.color.colorPrimary),
                        LanguageConfig.nativeAdRadius.toFloat(),

                        TranslationFragment.parseColor(LanguageConfig.nativeAdColor),

                        Color.parseColor(LanguageConfig.nativeAdTextColor.replace("\"", ""))
                    )
                    NativeAdLoader(activity1).loadNativeAd(nativeAdConfig, AdLoadCallback(1))
                }

            }else {
                // When the native branch is not taken, the native container is hidden.
                binding.nativeAdContainer.setVisibility(View.GONE)

            }
        }



        activity.takeIf { it != null }?.let { activity1 ->

            val binding = getBinding()

            // Back presses use the same MoreFragmentAction type as the clicks below, with index 0.
            handleBackPress(MoreFragmentAction(this, 0))

            // Each tappable row gets its own MoreFragmentAction index, 1 to 6, plus an event name
            // that setTrackedClickListener receives together with the activity.
            binding.lanvaRoLayout.setTrackedClickListener(activity1, "multi_translation_clicked", onClick = MoreFragmentAction(this, 1))

            binding.fileTranslationLayout.setTrackedClickListener(activity1, "file_translation_clicked", onClick = MoreFragmentAction(this, 2))

            binding.elvaNiaIv.setTrackedClickListener(activity1, "word_correction_clicked", onClick = MoreFragmentAction(this, 3))

            binding.backArrowMore.setTrackedClickListener(activity1, "more_back_arrow_clicked", onClick = MoreFragmentAction(this, 4))

            binding.phrasesBookIv.setTrackedClickListener(activity1, "phrase_book_clicked", onClick = MoreFragmentAction(this, 5))

            binding.favouritesIv.setTrackedClickListener(activity1, "your_book_marks_clicked", onClick = MoreFragmentAction(this, 6))
            // The chat translator entry uses ActionDispatcher instead, which receives the
            // activity, this fragment and the binding.
            binding.tapToTranslateIv.setTrackedClickListener(activity1, "chat_translator_clicked", onClick = ActionDispatcher(activity1, this, binding, 1))
        }

         // Logged after all listeners are set, once per view creation.
         logScreenEvent("more_screen")

    }

    /**
     * Reached through the callback registered in onResume. It builds the same NativeAdConfig as
     * onViewCreated and hands the delivered ad to BindingUtils, or hides the container when the
     * branch condition fails.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity?.let { activity1 ->

            if (1 == 0 && ActivityUtils.canLoadAds(activity1) && LanguageConfig.moreNativeEnabled){

                val nativeAdConfig = NativeAdConfig(
                    binding.nativeAdContainer,
                    binding.nativeAdContainer.adFrame,

                    binding.nativeAdContainer.loadingAdFrame,
                    when (LanguageConfig.moreNativeType) {
                        0 -> AdSizeType.SEVEN_A
                        1 -> AdSizeType.SEVEN_B
                        else -> AdSizeType.SEVEN_A
                    },
                    activity1.getString(R.string.new_native_ad_ids),
                    ContextCompat.getColor(activity1, R.color.main_screen_body),
                    0F,
                    ContextCompat.getColor(activity1, R.color.colorPrimary),
                    0,
                    0,
                    ContextCompat.getColor(activity1, R.color.colorPrimary),
                    LanguageConfig.nativeAdRadius.toFloat(),

                    TranslationFragment.parseColor(LanguageConfig.nativeAdColor),

                    Color.parseColor(LanguageConfig.nativeAdTextColor.replace("\"", ""))
                )
                BindingUtils.loadNativeAd(activity1, nativeAd, nativeAdConfig)

            }else {
                binding.nativeAdContainer.setVisibility(View.GONE)

            }
        }
    }

     /**
      * Uses binding without a check, so it relies on onCreateView having run before the ad request
      * finishes.
      */
     override fun onAdFailedToLoad() {
        binding.nativeAdContainer.setVisibility(View.GONE)
    }
    override fun onAdClicked() {
    }




}
