/*
 * Shows the app language picker: the current language gets its own row with a circular flag and a
 * check mark, and every other language from LanguageConfig.allLanguages fills a recycler view
 * through MultiViewItemAdapter. onViewCreated must fill the lateinit list in setupLanguageList
 * before setupAdapter reads it. For non-premium users who are online, with touchEnabled set, a
 * native ad is requested. Because the fragment registers itself as the app's nativeAdCallback, a
 * loaded ad comes back to onNativeAdLoaded and a failure hides the container. Picking a list entry
 * unchecks the current-language row, and the next button recreates the activity.
 */
package com.torrovel.languagetranslate.ui.appLanguages

import com.torrovel.languagetranslate.common.app.MyApplication
import app.listing.MultiViewItemAdapter
import ads.NativeAdCallback
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.speech2.TranslationFragment
import clicks.setDebouncedClick
import com.bumptech.glide.Glide
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.common.Constants
import com.google.android.gms.ads.nativead.NativeAd
import app.language3.LanguageConfig
import app.databinding.AppLanguagesBinding
import app.ui.BindingUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import listeners.LanguageSelectListener
import app.model2.CountryModel
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import network.isInternetOn
import app.ui.actions.SearchQueryListener

class AppLanguageFragment : TranslationFragment(), LanguageSelectListener, NativeAdCallback {
    lateinit var binding: AppLanguagesBinding
    lateinit var list: ArrayList<CountryModel>
    var adapter: MultiViewItemAdapter? = null
    var cachedLanguages: ArrayList<CountryModel>? = null


    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppLanguagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set again on each resume so that ad results reach this fragment even if another screen
        // took over the shared callback while this one was paused.
        MyApplication.getInstance().nativeAdCallback = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("app_languages_fragment",)

        // The current-language row starts checked; onLanguageSelected clears the check and tapping
        // the row sets it again.
        binding.selectedCheck.isSelected = true
        val getCountry = LanguageConfig.allLanguages
        // Both setup calls index allLanguages with this value, so it must be in range or indexing
        // throws.
        val selectedLanguageIndex = preferences.getSelectedLanguageIndex()
        setupSelectedLanguageUI(getCountry, selectedLanguageIndex)
        setupLanguageList(getCountry, selectedLanguageIndex)

        activity?.let {
            if (!Constants.IS_PREMIUM && it.isInternetOn() && LanguageConfig.touchEnabled) {
                // The ad is requested only while the fragment is added and attached, so the
                // loader does not fill a view that is going away.
                if (isAdded && !isDetached) {
                    val config = NativeAdConfig(
                        nativeAdView = binding.nativeAdContainer,
                        adFrame = binding.nativeAdContainer.adFrame,
                        loadingAdFrame = binding.nativeAdContainer.loadingAdFrame,
                        adUnitId = it.getString(R.string.NATIVE_GRID),
                        adSizeType = when (LanguageConfig.updateInterval) {
                            0 -> AdSizeType.SEVEN_A
                            1 -> AdSizeType.SEVEN_B
                            else -> AdSizeType.SEVEN_A
                        },
                        backgroundColor = ContextCompat.getColor(it, R.color.lightSurface),
                        headlineColor = ContextCompat.getColor(it, R.color.lightOnSurface),
                        bodyColor = ContextCompat.getColor(it, R.color.lightOnSurface),
                        ctaCornerRadius = LanguageConfig.dividerAlpha.toFloat(),
                        ctaColor = parseColor(LanguageConfig.dividerColor),
                        ctaTextColor = Color.parseColor(LanguageConfig.iconColor.replace("\"", "")),
                    )
                    // The completion lambda is empty, so nothing happens here when loading
                    // finishes.
                    NativeAdLoader(it).load(config) {}
                }
            } else {
                binding.nativeAdContainer.visibility = View.GONE
            }
        }

        // list was filled by setupLanguageList above; moving this call before it would throw
        // UninitializedPropertyAccessException.
        setupAdapter(list)
        activity?.let { context ->
            binding.run {
                nextArrowBtn.setDebouncedClick(context, "app_language_screen_next") {
                    requireActivity().recreate()
                }

                // Checks the current-language row again and redraws every list row so their
                // selection state is refreshed.
                languageSelectedLayout.setDebouncedClick(context,  run = {
                    binding.selectedCheck.isSelected = true
                    adapter?.notifyDataSetChanged()
                })

                backArrowAppLanguages.setDebouncedClick(context, "app_language_screen_back") {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                searchView.setOnQueryTextListener(SearchQueryListener(binding, this@AppLanguageFragment, 9))
            }
        }
        logEventAnalytics("app_languages")
    }

    private fun setupSelectedLanguageUI(
        countries: ArrayList<CountryModel>,
        selectedIndex: Int
    ) {
        binding.selectedLanguageName.text = countries[preferences.getSelectedLanguageIndex()].name

        // Glide is given the application context, so this image load is not tied to the fragment's
        // lifecycle.
        Glide.with(MyApplication.getInstance())
            .load(countries[selectedIndex].flag)
            .transform(CircleCrop())
            .into(binding.flagImage)
    }

    private fun setupLanguageList(
        countries: ArrayList<CountryModel>,
        selectedIndex: Int
    ) {
        // Rebuilt on each call, so a second call does not add duplicate entries.
        list = ArrayList()

        // countries is allLanguages when called from onViewCreated, so this copies the whole list:
        // 40 languages give 40 entries before the current one is removed. If no id matches,
        // nothing is removed.
        for (i in countries.indices) {
            list.add(LanguageConfig.allLanguages[i])
        }

        // The current app language is shown on its own row, so it is left out of the list
        list.firstOrNull { it.id == countries[selectedIndex].id }
            ?.let { list.remove(element = it) }

    }

    fun setupAdapter(
        languageList: ArrayList<CountryModel>
    ) {
        preferences.getSelectedLanguageIndex()
        activity?.let {
            // The adapter gets its own ArrayList copy of the languages. If there is no activity,
            // the adapter is not rebuilt, and the recycler view gets the previous value, which is
            // null on the first call.
            adapter = MultiViewItemAdapter(
                ArrayList<Any>(languageList),
                this,
                preferences,
                it
            )
        }
        binding.languageRecyclerView.adapter = adapter
    }

    /**
     * Records in preferences that the language changed, unchecks the current-language row, clears
     * its background (resource 0) and redraws the list.
     */
    override fun onLanguageSelected(selectedView: View, code: String) {
        preferences.setLanguageChanged(true)
        binding.selectedCheck.isSelected = false
        binding.languageSelectedLayout.setBackgroundResource(0)
        adapter?.notifyDataSetChanged()
    }

    override fun onAdClicked() {
    }

    override fun onAdFailedToLoad() {
        binding.nativeAdContainer.visibility = View.GONE
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity?.let {
            // The conditions are checked again because premium status or connectivity may have
            // changed while the ad was loading. If they no longer hold, the container is hidden
            // and the ad is not shown.
            if (!Constants.IS_PREMIUM && it.isInternetOn() && LanguageConfig.touchEnabled) {
                val config = NativeAdConfig(
                    nativeAdView = binding.nativeAdContainer,
                    adFrame = binding.nativeAdContainer.adFrame,
                    loadingAdFrame = binding.nativeAdContainer.loadingAdFrame,
                    adUnitId = it.getString(R.string.NATIVE_GRID),
                    adSizeType = when (LanguageConfig.updateInterval) {
                        0 -> AdSizeType.SEVEN_A
                        1 -> AdSizeType.SEVEN_B
                        else -> AdSizeType.SEVEN_A
                    },
                    backgroundColor = ContextCompat.getColor(it, R.color.lightSurface),
                    headlineColor = ContextCompat.getColor(it, R.color.lightOnSurface),
                    bodyColor = ContextCompat.getColor(it, R.color.lightOnSurface),
                    ctaCornerRadius = LanguageConfig.dividerAlpha.toFloat(),
                    ctaColor = parseColor(LanguageConfig.dividerColor),
                    ctaTextColor = Color.parseColor(LanguageConfig.iconColor.replace("\"", "")),
                )
                // The config is built the same way as in onViewCreated, so the loaded ad is drawn
                // with the same layout and colors as the request.
                BindingUtils.loadNativeAd(it, nativeAd, config)
            } else {
                binding.nativeAdContainer.visibility = View.GONE
            }
        }
    }
}
