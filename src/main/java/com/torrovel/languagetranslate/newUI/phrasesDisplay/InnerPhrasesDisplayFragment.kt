/*
 * Shows one category's phrase groups in a list, with a header, the current language pair and a
 * search view, and handles the screen's native ad callbacks. onCreateView binds the layout.
 * onViewCreated may clear the ads cached in AdState, fills the header and language labels, and
 * loads the groups named by the "phrases_sub_type" argument. It then gives the first group's
 * phrases to a PhrasesAdapter and wires the back, search, language and swap clicks through
 * ClickTracker. Ad callbacks later update adNativeBinding and remove the adapter's item at
 * position 1. binding is non-null only from onCreateView until onDestroyView.
 */
package com.torrovel.languagetranslate.newUI.phrasesDisplay

import ads.NativeAdCallback
import app.translation.viewmodel.HistoryViewModel
import listeners.DictionaryEventListener
import adrequests.AdRequestHelper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import ui.phrases.PhrasesBaseFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView
import ads4.AdSizeType
import ads4.NativeAdConfig
import phrases.ui.PhrasesAdapter
import adevents.AdEventListener
import v4.BookmarkStore
import app.language3.LanguageConfig
import app.extensions.getNavController
import yd.hasViewWithId
import java.util.Locale
import app.ads3.AdState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.updateLayoutParams
import app.ui.helpers2.ClickTracker
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import app.databinding.FloatingActivityBinding
import app.util2.AdLayoutUtils
import app.language.LanguageSelectionDialog as LanguageSelectionFragment
import app.model2.NewPhraseListModel
import app.model2.TranslationModel
import app.ui.BindingUtils
import ui.phrases.PhraseSearchListener
import app.ads.manager.TimeZoneChecker
import p6.PhrasesBinding
import app.databinding.FragmentInnerPhrasesDisplayBinding
import app.databinding.NativeAdPhrasesBinding

/**
 * The fragment is handed to PhrasesAdapter, set as AdState.adListener and set as the language
 * dialog's listener, so ad and language events come back to it through these interfaces.
 */
class InnerPhrasesDisplayFragment : PhrasesBaseFragment(),
    DictionaryEventListener,
    NativeAdCallback,
    AdEventListener {

    val phrasesViewModel: HistoryViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; code that may run after the view is gone
     * reaches it through binding?. and does nothing then.
     */
    var binding: FragmentInnerPhrasesDisplayBinding? = null
    private var adRequestHelper: AdRequestHelper? = null
    /**
     * Read by the ad callbacks and removeAdItem; if any of them runs before this is initialised,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var adNativeBinding: NativeAdPhrasesBinding
    /**
     * Stays null unless onViewCreated runs inside a MainActivity with a bound view, so the
     * adLoader?. calls below are skipped in that case.
     */
    var adLoader: PhrasesAdapter? = null
    /**
     * populateCategories replaces this list wholesale; if it comes back empty, categories[0] in
     * onViewCreated throws IndexOutOfBoundsException.
     */
    var categories = ArrayList<NewPhraseListModel>()
    /** The phrase group picked in the group tabs. */
    var selectedCategory = 0

    var isPremium = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenCreate("inner_phrases_display")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_inner_phrases_display, container, false)
        binding = FragmentInnerPhrasesDisplayBinding.bind(view)
        // The !! cannot fail here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("new_phrases_display_fragment")
        // Drop cached ads
        if (TimeZoneChecker.containsRussiaTimeZone()) {
            AdState.apply {
                if (bannerLoaded) {
                    bannerAd = null
                    bannerLoaded = false
                }
                if (interstitialLoaded) {
                    interstitialAd = null
                    interstitialLoaded = false
                }
                nativeAd = null
                rewardedAd = null
            }
        }
        // isPremium takes the same result as the check that decides whether the cached ads are
        // cleared.
        isPremium = TimeZoneChecker.containsRussiaTimeZone()

        setupPhrasesUI()
        // Must run before categories[0] is read below; a null context leaves categories as it was.
        populateCategories()

        activity?.let { activityV ->
            if (activityV is MainActivity) {
                binding?.let { binding ->
                    adLoader = PhrasesAdapter(activityV, this, this)
                    with(binding) {
                       val layoutAnimation =
                            AnimationUtils.loadLayoutAnimation(
                                requireActivity(),
                                R.anim.layout_animation
                            )

                        phrasesList.apply {
                            adapter = adLoader
                            this.layoutAnimation = layoutAnimation
                            // Tells the RecyclerView that changes to its items don't change its
                            // own size.
                            setHasFixedSize(true)
                        }
                    }
                    // Group 0 is shown first, matching selectedCategory's starting value of 0.
                    adLoader?.submitList(categories[0].phraseList)
                }
            }
        }

        activity?.let { activity ->
            if (activity is MainActivity) {
                binding?.let { binding ->
                    onBackToPhrases {
                        // Both the initial call and the back arrow pass a lambda that hides the
                        // search view.
                        deactivateSearchView(binding)
                    }
                    ClickTracker.setOnTrackedClickListener(binding.backArrowBtn, activity, "phrases_display_back_clicked") {
                        onBackToPhrases {
                            deactivateSearchView(binding)
                        }
                    }
                    ClickTracker.setOnTrackedClickListener(binding.btnSearch, activity, "phrases_display_search_clicked") {
                        activateSearchView(binding)
                    }

                    // One listener receives every query text change of the search view, with the
                    // binding, the fragment and the activity to work on.
                    val searchListener = PhraseSearchListener(binding, this, activity)

                    binding.searchView.setOnQueryTextListener(searchListener)

                    binding.exitBinding.apply {
                        with(inputSelectionLang) {
                            ClickTracker.setOnTrackedClickListener(inputSelectionLang, activity, "phrases_display_languages_from_clicked") {
                                // "input" or "output" becomes the dialog's "lang_type" argument.
                                showLanguageSelectionDialog(activity, "input")
                            }
                        }
                        with(outputSelectionLang) {
                            ClickTracker.setOnTrackedClickListener(outputSelectionLang, activity, "phrases_display_languages_to_clicked") {
                                showLanguageSelectionDialog(activity, "output")

                            }
                        }

                        ClickTracker.setOnTrackedClickListener(languageSwap, activity, "phrases_display_languages_swap_clicked") {
                            // The swap uses the labels' current text, so it acts on what is on
                            // screen.
                            val inputLang = binding.inputLang.text.toString()
                            val outputLang = binding.outputLang.text.toString()
                            onLanguageSwapClicked(inputLang, outputLang)
                        }
                    }
                }
            }
        }
        AdState.adListener = this
    }

    override fun bindPhraseDialog(dialogBinding: FloatingActivityBinding, model: TranslationModel) {
        // The base dialog binding is deferred until checkExists invokes its callback.
        phrasesViewModel.checkExists(model) { exists ->
            super.bindPhraseDialog(dialogBinding, model)
        }
    }
    override fun onBannerAdLoaded(bannerAdView: BannerAdView) {
        with(adNativeBinding.yandexBinding) {
            val container = yandexAdContainerView
            // Yandex banner display is turned off
            if (container.childCount == 0 && false) { // Ensure we only add one banner
                container.visibility = View.VISIBLE
                adNativeBinding.nativeAdContainer.visibility = View.GONE
                container.addView(bannerAdView)
                container.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                AdState.bannerLoaded = true
            }
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        activity?.let { activity ->
            if (!LanguageConfig.youtubeEnabled) {
                adNativeBinding.nativeAdContainer.visibility = View.GONE
            } else {
                BindingUtils.loadNativeAd(
                    activity, ad, createNativeAdConfig(
                        binding = adNativeBinding,
                        activity = activity,
                        adKey = activity.getString(R.string.native_key_7),
                        backAdSize = when (LanguageConfig.zoomLevel) {
                            // zoomLevel 0 gives SEVEN_A, 1 gives SEVEN_B, and any other value, for
                            // example 2, falls back to SEVEN_A.
                            0 -> AdSizeType.SEVEN_A
                            1 -> AdSizeType.SEVEN_B
                            else -> AdSizeType.SEVEN_A
                        }
                    )
                )
            }
        }
    }


    override fun onAdFailedToLoad() {
        adNativeBinding.nativeAdContainer.visibility = View.GONE
        adLoader?.let {
            // Removes whatever sits at index 1, then redraws the whole list; each later call
            // removes the next item that has moved into that slot, and a list with fewer than two
            // items throws IndexOutOfBoundsException.
            it.items.removeAt(1)
            it.notifyDataSetChanged()
        }
    }

    override fun refreshPhrases() {
        // Re-applies the header and language labels before every item is redrawn.
        setupPhrasesUI()
        adLoader?.notifyDataSetChanged()
    }

    override fun removeAdItem() {
        // Hides the Yandex container rather than the native one, then drops the adapter's item at
        // index 1 in the same way as onAdFailedToLoad.
        adNativeBinding.yandexBinding.root.visibility = View.GONE
        adLoader?.let {
            it.items.removeAt(1)
            it.notifyDataSetChanged()
        }
    }

    fun showLanguageSelectionDialog(activity: MainActivity, langType: String) {
        // The dialog is shown only while this screen is the current destination; otherwise the
        // click does nothing.
        if (AdLayoutUtils.isContainerAvailable(this@InnerPhrasesDisplayFragment, R.id.innerPhrasesDisplayFragment)) {
            val languageBottomSheetFragment = LanguageSelectionFragment().apply {
                arguments = Bundle().apply { putString("lang_type", langType) }
            }
            // The dialog's selection is reported back to this fragment through
            // DictionaryEventListener.
            languageBottomSheetFragment.listener = this
            languageBottomSheetFragment.show(activity.supportFragmentManager, "ixroNiaSelectionDialogFragment")
        }
    }

    val sharedViewModel: BookmarkStore by viewModels()
    var selectedPhraseIndex: Int = 0
    var phrases: ArrayList<Int> = ArrayList()

    /**
     * Loads the resource with the given locale, whatever locale the app is using.
     */
    fun getLocalizedString(context: Context, locale: Locale, resId: Int): String = context.getLocalizedString(locale, resId)

    /** Fills the groups of the phrase category picked by the "phrases_sub_type" argument. */
    private fun populateCategories() {
        val context = context ?: return
        // A missing arguments bundle and a missing key both give 0.
        val index = arguments?.getInt("phrases_sub_type") ?: 0
        // Each group becomes a NewPhraseListModel that keeps the group's title and phrases.
        categories = ArrayList(PhrasesBinding(context).category(index).map { NewPhraseListModel(it.title, it.phrases) })
    }

    /** Bookmarks the phrase, or removes its bookmark; the change is saved to the translations. */
    fun toggleFavourite(model: TranslationModel, screen: String) {
        // null and false both become true, and true becomes false.
        model.isFavourite = model.isFavourite != true
        sharedViewModel.save(model)
        // For example, the screen "phrases" logs "phrases_bookmarked" or
        // "phrases_bookmark_removed".
        logEvent(screen + if (model.isFavourite == true) "_bookmarked" else "_bookmark_removed")
        val message = if (model.isFavourite == true) R.string.bookmark_added_in_favourite else R.string.bookmark_removed_from_history
        // The toast is shown only while the fragment is attached to an activity.
        activity?.let { showToast(it.getString(message)) }
    }

    private var adBinding: NativeAdPhrasesBinding? = null
    companion object {
        const val NO_VALUE = 0
        // Extension function to handle locale-specific string loading
        private fun Context.getLocalizedString(languageCode: Locale, resId: Int): String {
            // Works on a copy, so the context's own configuration is left unchanged.
            val config = Configuration(resources.configuration).apply {
                setLocale(languageCode)
            }
            return createConfigurationContext(config).resources.getString(resId)
        }

        /**
         * Java callers see a static createNativeAdConfigOf; Kotlin callers end up in the extension
         * below.
         */
        @JvmStatic
        @JvmName("createNativeAdConfigOf")
        fun createNativeAdConfig(binding: NativeAdPhrasesBinding, activity: FragmentActivity, adKey: String, backAdSize: AdSizeType) =
            binding.createNativeAdConfig(activity, adKey, backAdSize)

        // Extension function to create NativeAdConfig in a concise form
        fun NativeAdPhrasesBinding.createNativeAdConfig(
            activity: FragmentActivity,
            adUnitId: String,
            adSizeType: AdSizeType
        ): NativeAdConfig {
            // The cast throws ClassCastException if nativeAdContainer is not a NativeAdView.
            // Color.parseColor throws IllegalArgumentException if primaryColor cannot be parsed as
            // a colour.
            return NativeAdConfig(
                nativeAdView = nativeAdContainer as NativeAdView,
                adFrame = nativeAdContainer.adFrame,
                loadingAdFrame = nativeAdContainer.loadingAdFrame,
                adSizeType = adSizeType,
                adUnitId = adUnitId,
                backgroundColor = ContextCompat.getColor(activity, R.color.admob_dark_bg),
                cornerRadius = 20f,
                headlineColor = ContextCompat.getColor(activity, R.color.AppWhite),
                bodyColor = ContextCompat.getColor(activity, R.color.AppWhite),
                ctaCornerRadius = 0.5f,
                ctaColor = Color.parseColor(LanguageConfig.primaryColor),
                ctaTextColor = ContextCompat.getColor(activity, R.color.admob_button_bg)
            )
        }
    }


    /**
     * Ad clicks need no handling on this screen.
     */
    override fun onAdClicked() {
    }

    /*
   Backpress handling
    */
    fun handleBackPress() {

        // Acts only when hasViewWithId finds this screen's id. An open search view is closed and
        // viewGroups shown again; otherwise the back stack is popped. A null binding makes the
        // press do nothing.
        if (hasViewWithId(R.id.innerPhrasesDisplayFragment)) {
            // Handle search view visibility logic
            binding?.apply {
                if (searchView.isVisible) {
                    searchView.isVisible = false
                    viewGroups.isVisible = true
                } else {
                    getNavController()?.popBackStack()
                }
            }
        }

    }
    /*
     Set header
     */

    private fun setupPhrasesUI() {
        binding?.apply {
            // With no "phrases_type" argument the header is set to null, which a TextView shows as
            // empty text.
            val phraseHeaderType = arguments?.getString("phrases_type")
            phrasesHeader.text = phraseHeaderType
            // The language labels and flags show the current pair (englishDefault and
            // spanishLanguage) whatever the chosen phrase category.
            exitBinding.apply {
                englishLabel.text = LanguageConfig.englishDefault.name
                spanishLabel.text = LanguageConfig.spanishLanguage.name
                englishFlag.setImageResource(LanguageConfig.englishDefault.flag)
                spanishFlag.setImageResource(LanguageConfig.spanishLanguage.flag)

            }
        }
    }
}
