/*
 * Runs a multi-language translation screen. It inflates its view binding and wires click, focus
 * and text listeners to small action objects. It lists the target languages, which live in the
 * activity-scoped CaptureViewModel, through a suggestion adapter. In onViewCreated it picks one of
 * three ad placements (a Yandex banner, a native ad or a standard banner), and later ad callbacks
 * fill or hide those containers. The binding exists only between onCreateView and onDestroyView,
 * so every callback checks it for null. The view model's item list outlives the view; onDestroy
 * clears it and sets needsDefaultLanguage, so the next instance adds the default output language
 * again.
 */
package com.torrovel.languagetranslate.newUI.lanvaRo

import com.torrovel.languagetranslate.common.app.MyApplication
import app.ads.manager.TimeZoneChecker
import app.ads3.AdState
import app.conversation.ui.SwitchingTextWatcher
import app.databinding.FragmentLanvaRoBinding
import app.language2.LanguageSelectionListener
import app.language3.LanguageConfig
import app.model2.CountryModel
import base.BaseFragment
import app.lanvaro.FocusChangeLambda
import app.lanvaro.resetLanguageSelection
import app.lanvaro.InputActionLambda
import app.lanvaro.LanvaRoAction
import app.lanvaro.ToolbarActionLambda
import app.ui.BindingUtils
import app.ui.helpers2.ClickTracker
import logging.AppLogger
import ads2.BannerAdManager
import app.callbacks.TranslationResultCallback
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import app.ui.adapter.LanguageSuggestionAdapter
import adevents.AdEventListener
import listeners.DictionaryEventListener
import callbacks.AdHolder
import ads.NativeAdCallback
import utils.ActivityUtils
import app.capture.CaptureViewModel
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.j
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.torrovel.languagetranslate.R
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import java.util.ArrayList

/**
 * Implements several callback interfaces so the language list, ad loaders and translation code can
 * all call back into this one instance.
 */
class LanvaRoFragment : BaseFragment(), LanguageSelectionListener, DictionaryEventListener,
    NativeAdCallback, AdEventListener, TranslationResultCallback {


    /**
     * Non-null only between onCreateView and onDestroyView, so any code reaching it from an ad or
     * list callback must handle null.
     */
    var binding: FragmentLanvaRoBinding? = null

    /**
     * Scoped to the host activity, so the language list survives this fragment's view being
     * recreated while the activity lives.
     */
    val viewModel: CaptureViewModel by activityViewModels()

    /**
     * Built on first access; requireActivity throws if the fragment is detached then, so the first
     * use must come while attached, as in onViewCreated.
     */
    private val adapter: LanguageSuggestionAdapter by lazy {
        LanguageSuggestionAdapter(requireActivity(), this, viewModel, "multi_translation")
    }


    override fun onLanguageClicked(position: Int, item: CountryModel) {
    }

    /**
     * After removing the item, the checked marks are rebuilt from whatever the view model list
     * still holds.
     */
    override fun onLanguageRemoved(position: Int, item: CountryModel) {
        adapter.removeItem(item)
        adapter.updateChecked(viewModel.getItems())
    }

    override fun onAdClicked() {
    }

    /**
     * Returns early if detached or the view is gone. It renders only when useCache is set and
     * startIndex is 1, the same condition under which onViewCreated requested the native ad;
     * otherwise the native container is hidden.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val activity = activity ?: return
        val mBinding = binding ?: return
        if (LanguageConfig.useCache && LanguageConfig.startIndex == 1) {
            val adConfig = binding?.let {
                buildNativeAdConfig(
                    activity,
                    activity.getString(R.string.native_ad_multi_fragment),
                    when (LanguageConfig.viewCount) {
                        1 -> AdSizeType.SEVEN_B
                        0 -> AdSizeType.SEVEN_A
                        else -> AdSizeType.SEVEN_A
                    }
                )
            }
            // The config is null when the binding was cleared, in which case nothing is rendered.
            if (adConfig != null) {
                BindingUtils.loadNativeAd(activity, nativeAd, adConfig)
            }
        } else {
            mBinding.nativeAdContainer.visibility = View.GONE
        }

    }

    /**
     * Points the config at the binding's native container frames and returns null once the view is
     * destroyed. The CTA colour comes from Color.parseColor on LanguageConfig.primaryColor, which
     * throws IllegalArgumentException for a string it cannot parse.
     */
    fun buildNativeAdConfig(
        activity: FragmentActivity,
        adUnitId: String,
        layoutType: AdSizeType
    ): NativeAdConfig? {
        val b = binding ?: return null
        return NativeAdConfig(
            nativeAdView = b.nativeAdContainer,
            adFrame = b.nativeAdContainer.adFrame,
            loadingAdFrame = b.nativeAdContainer.loadingAdFrame,
            adSizeType = layoutType,
            adUnitId = adUnitId,
            backgroundColor = ContextCompat.getColor(activity, R.color.native_ad_content_background),
            cornerRadius = 20f,
            headlineColor = ContextCompat.getColor(activity, R.color.native_ad_bg),
            borderWidth = 0,
            borderColor = 0,
            bodyColor = ContextCompat.getColor(activity, R.color.native_ad_bg),
            ctaCornerRadius = 0.5f,
            ctaColor = Color.parseColor(LanguageConfig.primaryColor),
            ctaTextColor = ContextCompat.getColor(activity, R.color.white)
        )

    }

    override fun onYandexBannerLoaded(bannerAdView: BannerAdView) {
        binding?.bottomAdUnitYandex?.let { yandexBinding ->
            val container = yandexBinding.yandexAdContainerView
            // The second operand is constant, so this branch never runs
            if (container.childCount == 0 && 1 == 0) {
                container.visibility = View.VISIBLE
                yandexBinding.yandexLoadingLayout.root.visibility = View.GONE
                container.addView(bannerAdView)
                container.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                AdState.isBannerLoaded = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val newBinding = FragmentLanvaRoBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    /**
     * Resets the shared view model when the fragment itself goes away, not just its view, so a
     * later instance starts with an empty list and re-adds the default language.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.needsDefaultLanguage = true
        viewModel.getItems().clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before the binding is cleared, since destroyAds reads it and returns early on
        // null.
        destroyAds()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes this fragment through the companion object's instance field.
        instance = this
        arguments?.getBoolean("show_lang_selection")
        // Registers this fragment on the application object as its native ad callback.
        MyApplication.getInstance().nativeAdCallback = this
        trackScreen("multi_translation_screen")
    }

    companion object {
        var instance: LanvaRoFragment? = null
    }

    /** Lets go of the screen's ad views while the binding is still set (banner, Yandex banner, native frame). */
    private fun destroyAds() {
        val b = binding ?: return
        b.bannerAdContainer.adFrame.removeAllViews()
        b.bottomAdUnitYandex.yandexAdContainerView.removeAllViews()
        b.nativeAdContainer.adFrame.removeAllViews()
    }

    /** Shows the languages to translate into (the view model's items) as chosen in the list. */
    fun showSelectedLanguages() = adapter.updateChecked(viewModel.getItems())

    /** The languages picked in the multi-language dialog become the languages to translate into. */
    fun updateLanguage(languages: ArrayList<CountryModel>) {
        // Copies first, so that if the caller passed the view model's own list, clearing it does
        // not also empty the source before addAll.
        val picked = ArrayList<Any?>(languages)
        viewModel.getItems().clear()
        viewModel.getItems().addAll(picked)
        adapter.updateChecked(viewModel.getItems())
    }

    /** After the dialog closes: removals are applied and the default language comes back if none is left. */
    suspend fun resetLanguageSelected() = resetLanguageSelection(this)

    fun showMessage(message: String) = showToast(message)

    /**
     * Uses only the first suggestion, which must be a String or the cast throws, and turns each
     * '#' into a space, so "hello#world" becomes "hello world". A null or empty list shows a toast
     * instead.
     */
    override fun onSuggestionSelected(text: ArrayList<Any>?) {

        if (!text.isNullOrEmpty()) {
            val selectedText = if ('#' in text[0] as String) {
                (text[0] as String).replace("#", " ")
            } else {
                text[0] as String
            }
            binding?.let {
                // The cursor position decides the prefix. If the cursor sits at 5 after "abcde",
                // the previous char is not a space, so " hello world" is inserted; at position 0
                // or right after a space, the text goes in unchanged.
                val selectionStart = it.editText.selectionStart
                // Prefix a space unless the cursor already follows one
                if (selectionStart != 0 && it.editText.text[selectionStart - 1] == ' ') {
                    it.editText.text.insert(selectionStart, selectedText)
                } else if (selectionStart != 0 && it.editText.text[selectionStart - 1] != ' ') {
                    it.editText.text.insert(selectionStart, " $selectedText")
                } else {
                    it.editText.text.insert(selectionStart, selectedText)
                }
            }

        } else {
            val errorMessage = getString(R.string.sorry_no_text_found)
            showToast(errorMessage)
        }
    }

    /**
     * Sets the same fallback-language header that onViewCreated sets.
     */
    override fun refreshHeader() {
        binding?.apply {
            (titleView as TextView).text = LanguageConfig.englishFallback.name
            imageTwo.setImageResource(LanguageConfig.englishFallback.flag)
        }
    }

    override fun hideLanguageCard() {
        binding?.bottomAdUnitYandex?.root?.visibility = View.GONE
    }


    /**
     * Adds the shared BannerAdManager view only when the frame is empty and the view has no
     * parent, because a View can have just one parent and addView would throw otherwise.
     */
    override fun showBannerAd() {
        val b = binding
        if (b != null && ActivityUtils.isAttached(this)) {
            val container = b.bannerAdContainer
            if (container.adFrame.childCount == 0 && BannerAdManager.bannerAdView?.parent == null) {
                container.visibility = View.VISIBLE
                container.adFrame.addView(BannerAdManager.bannerAdView)
                container.loadingText.visibility = View.GONE
            }
        }

        // Clears the holder's target whether or not the banner was attached.
        AdHolder.target = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            AppLogger.setLightStatusBar(activity, true)
        }

        activity?.let { activity ->
            AppLogger.applyWindowInsets(activity)
        }
        logScreen("new_multi_translation_fragment")
        // Ads state is loaded before a placement is chosen below.
        AdState.load()
        val currentActivity = activity
        val b = binding

        if (currentActivity != null && b != null) {
            // When the time-zone check passes, only the Yandex unit is shown and the native and
            // banner containers are hidden.
            if (TimeZoneChecker.containsRussiaTimeZone()) {
                b.bottomAdUnitYandex.root.visibility = View.VISIBLE
                b.nativeAdContainer.visibility = View.GONE
                b.bannerAdContainer.visibility = View.GONE

                // The listener is registered before show is called.
                AdState.setListener(this@LanvaRoFragment)

                val container = b.bottomAdUnitYandex.yandexAdContainerView
                // Only asks AdState to fill the container when it has no child yet, so an existing
                // banner is not stacked with another.
                if (container.childCount == 0) {
                    AdState.show(currentActivity, container)
                }
            } else {
                // startIndex 1 selects the native ad path; any other value selects the standard
                // banner.
                if (LanguageConfig.startIndex == 1) {
                    b.bannerAdContainer.visibility = View.GONE
                    b.bottomAdUnitYandex.root.visibility = View.GONE
                    b.nativeAdContainer.visibility = View.VISIBLE
                    activity?.let { currentActivity ->
                        binding?.let { b ->
                            if (LanguageConfig.useCache) {
                                val cfg = buildNativeAdConfig(
                                    currentActivity,
                                    currentActivity.getString(R.string.native_ad_multi_fragment),
                                    when (LanguageConfig.viewCount) {
                                        1 -> AdSizeType.SEVEN_B
                                        0 -> AdSizeType.SEVEN_A
                                        else -> AdSizeType.SEVEN_A
                                    }
                                )
                                if (cfg != null) {
                                    NativeAdLoader(currentActivity).loadAdForScreen(
                                        "new_multi_translation", cfg
                                    )
                                }
                            } else {
                                b.nativeAdContainer.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    b.bannerAdContainer.visibility = View.VISIBLE
                    b.bottomAdUnitYandex.root.visibility = View.GONE
                    b.nativeAdContainer.visibility = View.GONE

                    activity?.let { bannerActivity ->
                        AdHolder.setSettingsFragment(this@LanvaRoFragment)
                        binding?.let { BannerAdManager.loadBanner(bannerActivity, it.bannerAdContainer, "multi") }
                    }
                }
            }

        }

        // The header shows the fallback language's name and flag; groupView and titleView are cast
        // to their concrete view types.
        binding?.apply {
            (titleView as TextView).text = LanguageConfig.englishFallback.name
            imageTwo.setImageResource(LanguageConfig.englishFallback.flag)

        }
        activity?.let { activity ->
            binding?.apply {
                // The system back callback and the back button both use LanvaRoAction and differ
                // only by code, 0 versus 1.
                addBackCallback(
                    LanvaRoAction(
                        this@LanvaRoFragment,
                        0
                    )
                )
                ClickTracker.trackClick(
                    btnBack, activity,
                    trackLabel = "multi_translation_back_clicked",
                    action = LanvaRoAction(this@LanvaRoFragment, 1)
                )
                val focusChangeListener = FocusChangeLambda(activity, this)
                editText.onFocusChangeListener = focusChangeListener

                editText.addTextChangedListener(
                    SwitchingTextWatcher(this, 3)
                )
                // InputActionLambda code 0 is for refresh and 1 for the mic; ToolbarActionLambda
                // codes 0, 1 and 2 go to add language, translate and the source-language picker.
                ClickTracker.trackClick(
                    btnRefresh,
                    activity,
                    trackLabel = "multi_translation_refresh_clicked",
                    action = InputActionLambda(this@LanvaRoFragment, activity, this, 0)
                )
                ClickTracker.trackClick(
                    btnAddLanguage,
                    activity,
                    trackLabel = "multi_language_add_language_new",
                    action = ToolbarActionLambda(this@LanvaRoFragment, activity, 0)
                )

                ClickTracker.trackClick(
                    btnTranslate,
                    activity,
                    trackLabel = "multi_language_translate-clicked_new",
                    action = ToolbarActionLambda(this@LanvaRoFragment, activity, 1)
                )
                ClickTracker.trackClick(
                    inputSelectionLang,
                    activity,
                    trackLabel = "multi_language_translate_from_new",
                    action = ToolbarActionLambda(this@LanvaRoFragment, activity, 2)
                )
                ClickTracker.trackClick(
                    micInputTextIv,
                    activity,
                    trackLabel = "multi_language_mic_clicked_new",
                    action = InputActionLambda(this@LanvaRoFragment, activity, this, 1)
                )
            }
        }
        (binding?.groupView as RecyclerView?)?.apply {
            this.adapter = this@LanvaRoFragment.adapter
            this.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_fade_anim_slide)
        }
        // Marks whatever languages the view model already holds, for example after the view is
        // recreated.
        adapter.updateChecked(viewModel.getItems())
        // Translate and refresh start disabled every time the view is created.
        binding?.btnTranslate?.isEnabled = false
        binding?.btnRefresh?.isEnabled = false
        if (viewModel.needsDefaultLanguage) {
            j.q(getAppPreferences().preferences, "lanvaRoOutputLanguage", 195)

            // Reads the stored index, default 0, and takes that element's id. find then returns
            // the first language with the same id, which is that element unless an earlier one
            // shares its id. An index outside the list throws IndexOutOfBoundsException.
            val outputLanguage = LanguageConfig.supportedLanguages.find {
                it.id == LanguageConfig.supportedLanguages[
                    getAppPreferences().preferences.getInt("lanvaRoOutputLanguage", 0)
                ].id
            }
            // Skips adding when the list already contains an equal language, so repeated view
            // creation does not duplicate the default.
            if (outputLanguage != null && !viewModel.getItems().contains(outputLanguage)) {
                viewModel.getItems().add(outputLanguage)
            }

            (binding?.groupView as RecyclerView?)?.apply {
                // The adapter is set again and refreshed so the newly added default shows as
                // checked.
                adapter = this@LanvaRoFragment.adapter
            }
            adapter.updateChecked(viewModel.getItems())
        }
    }

    /**
     * Hides the banner container only when its frame holds no child, so a banner already on screen
     * stays visible.
     */
    override fun onAdFrameEmpty() {
        val b = binding
        if (b != null && b.bannerAdContainer.adFrame?.childCount == 0) {
            binding?.bannerAdContainer?.visibility = View.GONE
        }

        AdHolder.target = null
    }

    override fun onAdFailedToLoad() {
        // A failed native load hides its container.
        binding?.nativeAdContainer?.visibility = View.GONE
    }
}
