/*
 * Lets the user pick the app's language from a searchable list in which the stored language is
 * moved to the top and starts selected. onViewCreated first chooses an ad. When
 * TimeZoneChecker.containsRussiaTimeZone() is true it loads a banner through AdState; otherwise it
 * loads a native ad. It then fills the list and wires the back, Done, search and row handlers. Row
 * taps flip the selected flags on the shared languageList and set languageSelected. Done turns
 * those flags into preferences.languageFrom, navigates and recreates the activity. binding is null
 * outside the view lifecycle, so every view access goes through it null-safely.
 */
package com.torrovel.languagetranslate.newUI.appLanguages

import ads.NativeAdCallback
import com.torrovel.languagetranslate.newUI.appLanguages.QueryTextListener as SearchQueryListener
import app.navigation.NavigationHelper
import app.language2.LanguageSelectionListener
import ads4.NativeAdConfig
import ads4.AdSizeType
import ads4.NativeAdLoader
import app.ui.BindingUtils
import app.model2.CountryModel
import app.ads3.AdState
import adevents.AdEventListener
import app.ads.manager.TimeZoneChecker
import app.speech2.TranslationFragment
import languagelist.LanguageListAdapter
import app.language3.LanguageConfig
import app.ui.helpers2.ClickTracker
import app.util2.AdLayoutUtils
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import app.databinding.ExitBinding
import app.databinding.NewAppLanguagesBinding

class NewAppLanguagesFragment : TranslationFragment(),
    LanguageSelectionListener, NativeAdCallback, AdEventListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that arrive after the view is
     * gone, such as ad results, find it null and change nothing.
     */
    var binding: NewAppLanguagesBinding? = null
    /**
     * Holds every language, never a filtered subset. search() builds a new filtered list from the
     * same CountryModel objects, so selected flags set while filtering stay on these entries.
     */
    val languageList = ArrayList<CountryModel>()
    var languageAdapter: LanguageListAdapter? = null

    /**
     * Shows the languages whose name contains [query] (any case); with no match the list gives way
     * to the "no language found" placeholder.
     */
    fun search(query: String) {
        // The query is trimmed and matched case-insensitively, so " fr " matches "French". An
        // empty query is contained in every name and returns the whole list.
        val matches = languageList.filter { it.name.contains(query.trim(), ignoreCase = true) }
        languageAdapter?.submitList(matches)
        binding?.apply {
            noLanguageFoundPlaceHolder.visibility = if (matches.isEmpty()) View.VISIBLE else View.GONE
            rvLanguages.visibility = if (matches.isEmpty()) View.GONE else View.VISIBLE
            rvView.visibility = if (matches.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    var pendingLanguages = arrayListOf<CountryModel>()
    /**
     * Set by any row tap, even one that deselects the row. Done reads it, and while it is false
     * Done leaves preferences.languageFrom unchanged.
     */
    var languageSelected = false

    private companion object {
        /**
         * The row the stored language is moved to on open. Done also falls back to this row when
         * no row is selected.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("new_app_languages")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = NewAppLanguagesBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logScreenView("new_app_languages_fragment")
        AdState.initialize()

        // Starts selected. A row tap clears it, and tapping selectedLayout itself sets it again.
        binding?.selectedLayout?.isSelected = true

        MyApplication.getInstance().adEventListener = this
        activity?.let { safeActivity ->
            binding?.apply {
                val isRussiaTimeZone = TimeZoneChecker.containsRussiaTimeZone()
                val nativeAdContainer = nativeAdContainer
                val adContainer = adContainer


                // Exactly one ad area is shown: the banner container on this branch, the native
                // container on the other.
                if (isRussiaTimeZone) {
                    adContainer.root.isVisible = true
                    nativeAdContainer.isVisible = false

                    // Routes AdState's ad callbacks to this fragment.
                    AdState.listener = this@NewAppLanguagesFragment

                    val bannerAdContainerView = adContainer.yandexAdContainerView
                    // A banner is requested only while the container has no child views.
                    if(bannerAdContainerView.childCount == 0){
                        AdState.loadBanner(safeActivity, bannerAdContainerView) {}
                    }

                } else {
                    adContainer.root.isVisible = false
                    nativeAdContainer.isVisible = true

                    activity?.let { context ->
                        binding?.let { safeBinding ->
                            if (LanguageConfig.reviewPrompt) {
                                val nativeAdTitle = context.getString(R.string.native_ad_28)

                                // Maps spacing to a size: 1 gives SIX_B, 2 gives SEVEN_A, 3 gives
                                // ONE_A, and any other value, e.g. 0 or 7, gives SEVEN_A.
                                // onNativeAdLoaded repeats this mapping, so the request and the
                                // binding use the same size.
                                val spacingType = when (LanguageConfig.spacing) {
                                    1 -> AdSizeType.SIX_B
                                    2 -> AdSizeType.SEVEN_A
                                    3 -> AdSizeType.ONE_A
                                    else -> AdSizeType.SEVEN_A
                                }

                                // This is null when the view is gone, and then nothing is loaded.
                                val adConfig = buildNativeAdConfig(context, nativeAdTitle, spacingType)

                                adConfig?.let { config ->
                                    NativeAdLoader(context).loadAdForScreen("new_app_languages", config)
                                }

                            } else {
                                safeBinding.nativeAdContainer.isVisible = false
                            }
                        }
                    }

                }
            }

        }

        // languageList outlives the view, so it is cleared before refilling to avoid duplicate
        // entries when the view is created again.
        languageList.clear()
        languageList.addAll(LanguageConfig.getLanguages())


        // preferences.languageFrom must be a valid index into getLanguages(). The match is made by
        // id. Example: with stored index 5, that entry moves to row 0 and former indexes 0 to 4
        // shift to rows 1 to 5. Row positions therefore differ from getLanguages() indexes, which
        // is why Done maps the chosen row back by id with indexOfFirst.
        val selectedLanguage =
            languageList.find { it.id == LanguageConfig.getLanguages()[preferences.languageFrom].id }

        if (selectedLanguage != null) {
            languageList.remove(selectedLanguage)
        }

        if (selectedLanguage != null) {
            languageList.add(DEFAULT_INDEX, selectedLanguage)
        }


        // Clears every flag so that only the stored language starts selected.
        languageList.forEach {
            it.selected = false
        }

        selectedLanguage?.selected = true
        // This local adapter is copied into the field only after the list is submitted.
        val languageAdapter = LanguageListAdapter(requireContext(), this)
        binding?.rvLanguages?.adapter = languageAdapter
        val layoutAnimationController =
            AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_fall_down)
        binding?.rvLanguages?.layoutAnimation = layoutAnimationController

        languageAdapter.submitList(languageList)

        this@NewAppLanguagesFragment.languageAdapter = languageAdapter

        // The back, Done, search and row handlers are wired only when the host is MainActivity.
        activity?.let {
            if (it is MainActivity) {
                binding?.apply {

                    // The system back press and the arrow share handleBackPress, so back first
                    // closes an open search.
                    registerBackPressed { handleBackPress() }

                    ClickTracker.setClickListener(backArrowBtn, it, "app_language_screen_back_new",
                        clickAction = { handleBackPress() }
                    )

                    // Clears every row's flag but leaves languageSelected as it was. If a row was
                    // tapped before, Done then finds no selected row.
                    ClickTracker.setClickListener(
                        selectedLayout,
                        clickAction = {
                            selectedLayout.isSelected = true
                            languageList.forEach { language ->
                                language.selected = false
                            }

                            this@NewAppLanguagesFragment.languageAdapter?.notifyDataSetChanged()
                        }
                    )


                    ClickTracker.setClickListener(
                        btnDone, it, "app_language_screen_next_new",
                        clickAction = {
                            if (languageSelected) {
                                // The tapped row is stored; with none selected, the top row (the
                                // language stored before, moved there on open).
                                preferences.languageFrom = LanguageConfig.getLanguages().indexOfFirst { language -> language.id == (languageList.find { it.selected } ?: languageList[DEFAULT_INDEX]).id }
                                // Reset once the choice is stored, so the flag covers only taps
                                // made since the last Done.
                                languageSelected = false
                            }
                            val direction = NewAppLanguagesFragmentDirections
                                .actionNewAppLanguagesFragmentToNewTranslatorFragment()
                            NavigationHelper.applyWithResultTracking(it, direction, tag = "AppLang")
                            // The activity comes back in the stored language (MainActivity.attachBaseContext).
                            it.recreate()
                        }
                    )


                    // Swaps the normal header for the search group and expands the search field.
                    ClickTracker.setClickListener(
                        btnSearch,
                        clickAction = {
                            viewGroupsSearch.visibility = View.VISIBLE
                            viewGroups.visibility = View.GONE
                            searchView.isIconified = false
                        }
                    )

                    // Both callbacks treat empty text alike: all rows, with the list forced
                    // visible. The forced visibility overrides search(""), which would show the
                    // placeholder if languageList were empty.
                    val listener = object : SearchQueryListener() {
                        override fun onMyQueryTextChange(text: String?) {
                            if (text.isNullOrEmpty()) {
                                search("")
                                noLanguageFoundPlaceHolder.visibility = View.GONE
                                rvLanguages.visibility = View.VISIBLE
                                rvView.visibility = View.VISIBLE
                            } else {
                                search(text)
                            }
                        }

                        override fun onMyQueryTextSubmit(text: String?) {
                            if (text.isNullOrEmpty()) {
                                search("")
                                noLanguageFoundPlaceHolder.visibility = View.GONE
                                rvLanguages.visibility = View.VISIBLE
                                rvView.visibility = View.VISIBLE
                            } else {
                                search(text)
                            }
                        }
                    }

                    searchView.setOnQueryTextListener(listener)
                }
            }
        }
    }

    override fun bindLanguageItem(language: CountryModel, bnd: ExitBinding) {}

    fun handleBackPress() {
        val binding: NewAppLanguagesBinding = binding ?: return

        binding.apply {
            // Decides by searchView's own visibility flag.
            val isSearchActive = searchView.isVisible

            if (isSearchActive) {
                viewGroupsSearch.visibility = View.GONE
                viewGroups.visibility = View.VISIBLE

                noLanguageFoundPlaceHolder.isVisible = false
                rvLanguages.isVisible = true
                rvView.isVisible = true

                // Empties the query without submitting it.
                searchView.setQuery("", false)
            } else {
                // If no NavController is found, the back press does nothing.
                AdLayoutUtils.findNavController(this@NewAppLanguagesFragment)?.navigateUp()
            }
        }

    }


    /**
     * Toggles the tapped row and clears every other row by id, so at most one row stays selected.
     * Example: tapping the same row twice leaves none selected with languageSelected true, and
     * Done then stores the top row.
     */
    override fun onLanguageClicked(position: Int, language: CountryModel) {
        languageSelected = true
        activity?.let {
            ClickTracker.trackClick(it, "language_clicked_new_" + "${language.name}",)
        }
        binding?.selectedLayout?.isSelected = false
        language.selected = !language.selected
        languageList.forEach {
            if (language.id != it.id) {
                it.selected = false
            }
        }

        // Several rows may have changed, so every row is redrawn.
        languageAdapter?.notifyDataSetChanged()
    }

    /**
     * Hides the native area so no empty frame remains.
     */
    override fun onAdFailedToLoad() {
        binding?.apply {
            nativeAdContainer.isVisible = false
        }
    }

    /**
     * Returns early once the fragment has no activity. Otherwise it builds the same config as the
     * request and hands the ad to BindingUtils.loadNativeAd.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val context = activity ?: return

        binding?.let { safeBinding ->
            if (LanguageConfig.reviewPrompt) {
                val nativeAdTitle = context.getString(R.string.native_ad_28)

                val spacingType = when (LanguageConfig.spacing) {
                    1 -> AdSizeType.SIX_B
                    2 -> AdSizeType.SEVEN_A
                    3 -> AdSizeType.ONE_A
                    else -> AdSizeType.SEVEN_A
                }

                val adConfig = buildNativeAdConfig(context, nativeAdTitle, spacingType)

                adConfig?.let { config ->
                    BindingUtils.loadNativeAd(context, ad, config)
                }

            } else {
                safeBinding.nativeAdContainer.isVisible = false
            }
        }
    }

    override fun onAdClicked() {}

    /**
     * With the branch disabled, the delivered banner is never attached here and
     * AdState.bannerShown is not set by this method.
     */
    override fun onBannerAdLoaded(bannerView: BannerAdView) {
        binding?.adContainer?.let {
            val bannerAdContainerView = it.yandexAdContainerView
            // The constant false operand keeps this branch switched off.
            if(bannerAdContainerView.childCount == 0 && false) {
                bannerAdContainerView.isVisible = true
                it.adLayout.root.isVisible = false
                bannerAdContainerView.addView(bannerView)
                bannerAdContainerView.updateLayoutParams {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                AdState.bannerShown = true
            }
        }
    }

    /**
     * Hides the whole banner container, not just the banner.
     */
    override fun hideBannerAd() {
        binding?.adContainer?.let {
            it.root.isVisible = false
        }
    }

    /**
     * Returns null without a view. The title string is passed as adUnitId. primaryColor must be a
     * string Color.parseColor accepts, such as "#RRGGBB"; otherwise parseColor throws
     * IllegalArgumentException. A border width of 0 with color 0 draws no border.
     */
    fun buildNativeAdConfig(
        activity: FragmentActivity,
        title: String,
        adSizeType: AdSizeType
    ): NativeAdConfig? {

        return binding?.nativeAdContainer?.let { nativeAdContainer ->

            NativeAdConfig(
                nativeAdView = nativeAdContainer,
                adFrame = nativeAdContainer.adFrame,
                loadingAdFrame = nativeAdContainer.loadingAdFrame,
                adSizeType = adSizeType,
                adUnitId = title,
                backgroundColor = ContextCompat.getColor(activity, R.color.scroller_thumb_color),
                cornerRadius = 20f,
                headlineColor = ContextCompat.getColor(activity, R.color.white),
                borderWidth = 0,
                borderColor = 0,
                bodyColor = ContextCompat.getColor(activity, R.color.white),
                ctaCornerRadius = 0.5f,
                ctaColor = Color.parseColor(LanguageConfig.primaryColor),
                ctaTextColor = ContextCompat.getColor(activity, R.color.dark_green),
            )

        }

    }


}
