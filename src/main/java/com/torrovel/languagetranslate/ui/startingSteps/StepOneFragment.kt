/*
 * Shows the first onboarding step: a language picker whose top row is the device language and
 * whose list holds the other languages from LanguageConfig, with a search box that filters that
 * list. onCreateView records the step in MainActivity's shared list and counter, and the step's
 * position in that list picks the heading text in onViewCreated. onViewCreated fills the top row,
 * builds the list, asks InterstitialAdManager to show an ad, hides the native ad slot, wires back,
 * next, reselect and search, and finally attaches MultiViewItemAdapter. Row picks come back
 * through onLanguageSelected, and native ad load results through the NativeAdCallback methods,
 * which hide the ad container.
 */
package com.torrovel.languagetranslate.ui.startingSteps

import ads.NativeAdCallback
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import ads3.InterstitialAdManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.google.android.gms.ads.nativead.NativeAd
import app.listing.MultiViewItemAdapter
import listeners.LanguageSelectListener
import app.speech2.TranslationFragment
import app.util2.AdLayoutUtils
import app.ui.loadNativeAd
import extensions.clickWithDebounce
import app.language3.LanguageConfig
import app.model2.CountryModel
import utils.ActivityUtils
import app.databinding.OnboardingOldLayoutBinding

class StepOneFragment : TranslationFragment(), LanguageSelectListener,
    NativeAdCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access relies on
     * running between those two calls.
     */
    private var binding: OnboardingOldLayoutBinding? = null
    /**
     * Copy of all languages minus the top-row language; the search filter reads from it and the
     * adapter is built on this same ArrayList object.
     */
    lateinit var list: ArrayList<CountryModel>
    /**
     * Bundle key under which landingCounter survives recreation.
     */
    private val counterKey = "Landing_counter_KEY"
    var languageAdapter: MultiViewItemAdapter? = null
    private var landingCounter = 0

    var languageList: ArrayList<CountryModel>? = null
    /**
     * Index of "step_ONE" in MainActivity.sharedItems; 0, 1 and 2 pick a heading, and any other
     * value, including -1 when the entry is absent, leaves the heading text as inflated.
     */
    private var stepVariant: Int = 0


    companion object {
        const val ZERO = 0

        /**
         * Maps navMode 0 to 4 to a fixed size; any other value, e.g. 7, falls back to FIVE_B, the
         * same as 3.
         */
        fun getAdSize(): AdSizeType {
            return when (LanguageConfig.navMode) {
                0 -> AdSizeType.SEVEN_A
                1 -> AdSizeType.SEVEN_B
                2 -> AdSizeType.FIVE_A
                3 -> AdSizeType.FIVE_B
                4 -> AdSizeType.EIGHT_A
                else -> AdSizeType.FIVE_B
            }

        }
    }

    /**
     * Bundle.getInt returns a non-null Int, so the null check below is true only when
     * savedInstanceState itself is null, i.e. on first creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingOldLayoutBinding.inflate(inflater, container, false)
        val context = activity
        if (context != null) {
            if (savedInstanceState?.getInt(counterKey) == null) {
                if (activity is MainActivity) {
                    // The contains check keeps "step_ONE" from being added twice when the view is
                    // created again.
                    if (!MainActivity.sharedItems.contains("step_ONE")) {
                        MainActivity.sharedItems.add("step_ONE")
                    }
                    // Increments the shared MainActivity.retryCount and keeps the new value as
                    // this fragment's counter.
                    landingCounter = ++MainActivity.retryCount
                }

            } else {
                landingCounter = savedInstanceState.getInt(counterKey)
            }
        }
        // Computed on every path, including restore and non-MainActivity hosts, so it reflects
        // whatever sharedItems holds now.
        stepVariant = MainActivity.sharedItems.indexOf("step_ONE")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the counter lets a restored fragment read it back instead of incrementing
        // retryCount again.
        outState.putInt(counterKey, landingCounter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("step_one_fragment")
        // Marks the top row as chosen by default; onLanguageSelected clears this when a list row
        // is picked.
        binding!!.bottomRightSize.isSelected = true
        // Resources.getSystem() gives the device configuration rather than the app's, so a device
        // set to French matches the entry whose id is "fr".
        val firstLanguage = LanguageConfig.allLanguages.firstOrNull {
            it.id == Resources.getSystem().configuration.locale.language
        }
        if (firstLanguage != null) {
            binding!!.bottomLeftSize.text = firstLanguage.name
            Glide.with(MyApplication.instance).load(firstLanguage.flag).circleCrop()
                .into(binding!!.iconView)
        } else {
            binding!!.extraOne.text = requireActivity().resources.getString(R.string.default_lang_message)
            // The stored position indexes allLanguages directly, so it must lie within the list's
            // range.
            binding!!.bottomLeftSize.text =
                LanguageConfig.allLanguages[preferences.getSelectedLanguagePosition()].name
            Glide.with(MyApplication.instance)
                .load(LanguageConfig.allLanguages[preferences.getSelectedLanguagePosition()].flag)
                .circleCrop().into(binding!!.iconView)

        }

        when (stepVariant) {
            0 -> {
                val string = getString(R.string.select_feature_one)
                binding!!.extraTwo.text = string
            }

            1 -> {
                val string = getString(R.string.step_one_variant_b)
                binding!!.extraTwo.text = string
            }

            2 -> {
                val string = getString(R.string.step_one_variant_c)
                binding!!.extraTwo.text = string
            }
        }
        // Copying into a fresh list keeps the removals below from changing
        // LanguageConfig.allLanguages.
        list = ArrayList()
        for (i in 0 until LanguageConfig.allLanguages.size) {
            list.add(LanguageConfig.allLanguages[i])
        }
        // The device language is shown on its own row, so it leaves the list; English goes otherwise.
        val firstLanguageToRemove = list.firstOrNull {
            it.id == Resources.getSystem().configuration.locale.language
        }
        if (firstLanguageToRemove != null) {
            list.remove(firstLanguageToRemove)
        } else {
            // remove uses CountryModel's equals; only the first element equal to this one goes,
            // and if none is equal the list stays unchanged.
            list.remove(
                CountryModel(
                    flag = 2131165710,
                    id = "en",
                    name = "English",
                    fullName = "English",
                    sound = true,
                    selected = false,
                    textDetectable = true
                )
            )
        }
        val context = activity
        if (context != null) {
            if (context is MainActivity) {
                // hasPremium is true from before the showAd call until the callback given to
                // showAd sets it back to false.
                LanguageConfig.hasPremium = true
                InterstitialAdManager.showAd(context) {
                    LanguageConfig.hasPremium = false
                }
            }
        }
        val nativeAdContext = activity
        if (nativeAdContext != null) {
            // The leading check is always false, so the ad is never shown here.
            if (1 == 0 && ActivityUtils.isAlive(nativeAdContext) && LanguageConfig.onboardingShown) {
                val string = nativeAdContext.getString(R.string.onboarding_native)
                val nativeAdConfig = createAdConfig(nativeAdContext, string, getAdSize())
                val isLoading = NativeAdLoader.isLoading
                if (!isLoading && NativeAdLoader.cachedAd == null) {
                    binding!!.nativeAdContainer.visibility = View.GONE
                    if (1 == 0 && ActivityUtils.isAlive(nativeAdContext) && LanguageConfig.preloadEnabled) {
                        NativeAdLoader(nativeAdContext).requestNativeAd(
                            nativeAdContext.resources.getString(
                                2131952325
                            ), ""
                        )
                    }
                } else if (isLoading && NativeAdLoader.cachedAd == null) {
                    MyApplication.instance.nativeAdCallback = this
                    AdLayoutUtils.bindAdLayout(
                        nativeAdConfig.nativeAdView,
                        nativeAdContext,
                        nativeAdConfig.adSizeType,
                        nativeAdConfig.backgroundColor,
                        nativeAdConfig.cornerRadius
                    )
                    val adLayout = nativeAdConfig.nativeAdView
                    adLayout.visibility = View.VISIBLE
                } else if (!isLoading) {
                    val cachedAd = NativeAdLoader.cachedAd
                    if (cachedAd != null) {
                        loadNativeAd(nativeAdContext, cachedAd, nativeAdConfig)
                        if (1 == 0 && ActivityUtils.isAlive(nativeAdContext) && LanguageConfig.preloadEnabled) {
                            NativeAdLoader(nativeAdContext).requestNativeAd(
                                nativeAdContext.resources.getString(
                                    2131952325
                                ), ""
                            )
                        }
                    }
                }
            } else {
                // GONE also removes the slot's space from the layout, so no blank area is left.
                binding!!.nativeAdContainer.visibility = View.GONE
            }
        }
        val hostActivity = activity
        if (hostActivity != null) {
            (hostActivity as MainActivity).logEvent("onboarding_old")
            // Back on this step finishes the whole host activity instead of returning to an
            // earlier screen.
            registerBackPressed {
                hostActivity.finish()
            }
            // The listeners below capture this local reference, not the field.
            val binding = binding!!
            // setMyLang runs before the landing flag is stored and navigation to step two starts;
            // if the adapter does not exist yet, only the flag and navigation happen.
            binding.nextArrowBtn.clickWithDebounce(hostActivity, "onboarding_old_next") {
                languageAdapter?.setMyLang()
                preferences.setLandingPassed(true)
                hostActivity.navigateWithDefaultSettings(R.id.stepTwoFragment2)
            }
            // Tapping the top row selects it again and redraws the list so list rows can drop
            // their own selected look.
            binding.languageSelectedLayout.clickWithDebounce(hostActivity) {
                binding.bottomRightSize.isSelected = true
                languageAdapter?.notifyDataSetChanged()
            }
            binding.topRightSize.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                // Case-insensitive substring match on name, e.g. "eng" keeps "English"; null or
                // empty text matches every item, since contains("") is true.
                override fun onQueryTextChange(newText: String?): Boolean {
                    val filtered = ArrayList<CountryModel>()
                    for (item in list) {
                        if (item.name.contains(newText.orEmpty(), ignoreCase = true)) {
                            filtered.add(item)
                        }
                    }
                    languageAdapter?.filterList(filtered)
                    return true
                }
            })
        }
        // The adapter is created only now, which is why the listeners above use languageAdapter?.
        setupLanguageList(list)
        trackScreen("step_one_screen")

    }

    /**
     * Records that a language was chosen, clears the top row's selected state and background, and
     * redraws the list.
     */
    override fun onLanguageSelected(selectedView: View, code: String) {
        preferences.setLanguageSelected(true)
        binding!!.bottomRightSize.isSelected = false
        binding!!.languageSelectedLayout.setBackgroundResource(0)
        languageAdapter?.notifyDataSetChanged()
    }

    /**
     * Both branches use the same container views and the same colors; navMode 4 also sets corner
     * radius and border values.
     */
    fun createAdConfig(activity: FragmentActivity, ad_id: String, adSize: AdSizeType): NativeAdConfig {
        return if (LanguageConfig.navMode == 4) {
            val adView = binding!!.nativeAdContainer
            val adContainer = binding!!.nativeAdContainer.adFrame
            val adNoInternet = binding!!.nativeAdContainer.loadingAdFrame

            val frameColor = ContextCompat.getColor(activity, 2131034141)
            val bgColor = ContextCompat.getColor(activity, 2131034140)
            val titleColor = ContextCompat.getColor(activity, 2131035169)
            val bodyColor = ContextCompat.getColor(activity, 2131035169)
            val dividerAlpha = LanguageConfig.dividerAlpha.toFloat()
            // Double quotes are stripped before parsing, e.g. "\"#FF0000\"" becomes "#FF0000";
            // Color.parseColor throws IllegalArgumentException if the remaining text is not a
            // valid color.
            val dividerColor = Color.parseColor(
                LanguageConfig.dividerColor.replace("\"", "")
            )
            val choicesColor = Color.parseColor(
                LanguageConfig.iconColor.replace("\"", "")
            )

            NativeAdConfig(
                nativeAdView = adView,
                adFrame = adContainer,
                loadingAdFrame = adNoInternet,
                adSizeType = adSize,
                adUnitId = ad_id,
                backgroundColor = bgColor,
                cornerRadius = 20f,
                headlineColor = titleColor,
                borderWidth = frameColor,
                borderColor = 5,
                bodyColor = bodyColor,
                ctaCornerRadius = dividerAlpha,
                ctaColor = dividerColor,
                ctaTextColor = choicesColor,
            )
        } else {
            val adView = binding!!.nativeAdContainer
            val adContainer = binding!!.nativeAdContainer.adFrame
            val adNoInternet = binding!!.nativeAdContainer.loadingAdFrame

            val bgColor = ContextCompat.getColor(activity, 2131034140)
            val titleColor = ContextCompat.getColor(activity, 2131035169)
            val bodyColor = ContextCompat.getColor(activity, 2131035169)
            val dividerAlpha = LanguageConfig.dividerAlpha.toFloat()
            val dividerColor = Color.parseColor(
                LanguageConfig.dividerColor.replace("\"", "")
            )
            val choicesColor = Color.parseColor(
                LanguageConfig.iconColor.replace("\"", "")
            )

            NativeAdConfig(
                nativeAdView = adView,
                adFrame = adContainer,
                loadingAdFrame = adNoInternet,
                adSizeType = adSize,
                adUnitId = ad_id,
                backgroundColor = bgColor,
                headlineColor = titleColor,
                bodyColor = bodyColor,
                ctaCornerRadius = dividerAlpha,
                ctaColor = dividerColor,
                ctaTextColor = choicesColor,
            )
        }
    }

    /**
     * The given list is passed to the adapter without copying, with an unchecked cast to
     * ArrayList<Any>; with no activity attached, languageAdapter keeps its old value.
     */
    fun setupLanguageList(languages: ArrayList<CountryModel>) {
        val listItems = languages
        preferences.getSelectedLanguagePosition()
        activity?.let {
            languageAdapter = MultiViewItemAdapter(listItems as ArrayList<Any>, this, preferences, it)
        }
        binding!!.topRightCorner.adapter = languageAdapter
    }

    /**
     * Clearing the application-wide callback stops this fragment from receiving further native ad
     * events.
     */
    override fun onAdClicked() {
        val context = activity
        if (context != null) {
            MyApplication.instance.nativeAdCallback = null
            if (1 == 0 && ActivityUtils.isAlive(context) && LanguageConfig.preloadEnabled) {
                val adUnit = context.getString(R.string.home_native)
                val adConfig = createAdConfig(context, adUnit, getAdSize())
                NativeAdLoader(context).loadAd2(adConfig) {}
            }
        }
    }

    /**
     * Hides the ad container when an ad arrives through the shared callback.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val context = activity
        if (context != null) {
            if (1 == 0 && ActivityUtils.isAlive(context) && LanguageConfig.onboardingShown) {
                val adUnit = context.getString(R.string.onboarding_native)
                loadNativeAd(context, nativeAd, createAdConfig(context, adUnit, getAdSize()))
            } else {
                binding!!.nativeAdContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the container and clears the application-wide callback so this fragment stops
     * receiving further ad events.
     */
    override fun onAdFailedToLoad() {
        binding!!.nativeAdContainer.visibility = View.GONE
        MyApplication.instance.nativeAdCallback = null
    }


}
