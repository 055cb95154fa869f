package com.torrovel.languagetranslate.newUI.phrasesDisplay

import phrases.ui.PhrasesAdapter
import app.dao.NativeAdBinding
import app.ads3.AdState
import ads.NativeAdCallback
import adevents.AdEventListener
import adrequests.AdRequestHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import bindings.FragmentBinding
import app.ui.helpers2.ClickTracker
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import app.databinding.FloatingActivityBinding
import listeners.DictionaryEventListener
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.ui.languageSelection.LanguageSelectionFragment
import app.model2.NewPhraseListModel
import app.model2.TranslationModel
import app.ui.BindingUtils
import ads4.AdSizeType
import ui.phrases.PhraseSearchListener
import ui.phrases.PhrasesBaseFragment
import app.ads.manager.TimeZoneChecker
import app.language3.LanguageConfig
import app.translation.viewmodel.HistoryViewModel

class InnerPhrasesDisplayFragment : PhrasesBaseFragment(),
    DictionaryEventListener,
    NativeAdCallback,
    AdEventListener {

    private val phrasesViewModel: HistoryViewModel by viewModels()
    private var binding: FragmentBinding? = null
    private var adRequestHelper: AdRequestHelper? = null
    private lateinit var adNativeBinding: NativeAdBinding
    private var adLoader: PhrasesAdapter? = null
    private var categories = ArrayList<NewPhraseListModel>()

    private var isPremium = false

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
        binding = FragmentBinding.bind(view)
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
                // Each loaded flag is reset together with its ad, so AdState never reports a
                // loaded banner or interstitial whose object is null.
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
        // The same time zone check decides the premium flag, so it is true exactly when the cached
        // ads were dropped above.
        isPremium = TimeZoneChecker.containsRussiaTimeZone()

        bindPhrasesHeader()
        populateCategories()

        activity?.let { activityV ->
            if (activityV is MainActivity) {
                // Adapter setup runs only while the view binding exists and the host is
                // MainActivity; otherwise the list keeps no adapter.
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
                            // The list's own size is treated as independent of its item content,
                            // so item changes do not trigger a new layout pass of the RecyclerView
                            // itself.
                            setHasFixedSize(true)
                        }
                    }
                    // categories must hold at least one entry here; only the first category's
                    // phrases are shown, and an empty list would throw IndexOutOfBoundsException.
                    adLoader?.submitList(categories[0].phraseList)
                }
            }
        }

        activity?.let { activity ->
            if (activity is MainActivity) {
                binding?.let { binding ->
                    onBackToPhrases {
                        deactivateSearchView(binding)
                    }
                    // The back arrow repeats the same action registered with onBackToPhrases just
                    // above, so both paths close the search view the same way.
                    ClickTracker.setOnTrackedClickListener(binding.backArrowBtn, activity, "phrases_display_back_clicked") {
                        onBackToPhrases {
                            deactivateSearchView(binding)
                        }
                    }
                    ClickTracker.setOnTrackedClickListener(binding.btnSearch, activity, "phrases_display_search_clicked") {
                        activateSearchView(binding)
                    }

                    val searchListener = PhraseSearchListener(binding, this, activity)

                    binding.searchView.setOnQueryTextListener(searchListener)

                    binding.exitBinding.apply {
                        with(inputSelectionLang) {
                            ClickTracker.setOnTrackedClickListener(inputSelectionLang, activity, "phrases_display_languages_from_clicked") {
                                showLanguageSelectionDialog(activity, "input")
                            }
                        }
                        with(outputSelectionLang) {
                            ClickTracker.setOnTrackedClickListener(outputSelectionLang, activity, "phrases_display_languages_to_clicked") {
                                showLanguageSelectionDialog(activity, "output")

                            }
                        }

                        ClickTracker.setOnTrackedClickListener(languageSwap, activity, "phrases_display_languages_swap_clicked") {
                            // Both labels are read at click time, so the swap always uses the
                            // languages currently shown, not those from when the view was created.
                            val inputLang = binding.inputLang.text.toString()
                            val outputLang = binding.outputLang.text.toString()
                            onLanguageSwapClicked(inputLang, outputLang)
                        }
                    }
                }
            }
        }
        android.support.v4.media.session.a_2.p().adEventListener = this
    }

    override fun bindPhraseDialog(dialogBinding: FloatingActivityBinding, model: TranslationModel) {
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
                adMobNativeBinding.root.visibility = View.GONE
                container.addView(bannerAdView)
                container.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Marked as loaded only after the view is attached, so the flag matches what is on
                // screen.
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
        // Index 1 is taken as the ad row. The adapter needs at least two items, or removeAt throws
        // IndexOutOfBoundsException.
        adLoader?.let {
            it.items.removeAt(1)
            it.notifyDataSetChanged()
        }
    }

    override fun refreshPhrases() {
        bindPhrasesHeader()
        // The header is rebound first so the header and list reflect the same state after refresh.
        adLoader?.notifyDataSetChanged()
    }

    override fun removeAdItem() {
        adNativeBinding.yandexBinding.root.visibility = View.GONE
        adLoader?.let {
            // Same index 1 rule as in onAdFailedToLoad: the ad row is expected right after the
            // first item.
            it.items.removeAt(1)
            it.notifyDataSetChanged()
        }
    }

    fun showLanguageSelectionDialog(activity: MainActivity, langType: String) {
        // The dialog is shown only if the fragment container is available; otherwise the click
        // does nothing.
        if (AdLayoutUtils.isContainerAvailable(this@InnerPhrasesDisplayFragment, R.id.fragment_container)) {
            val languageBottomSheetFragment = LanguageSelectionFragment().apply {
                // "input" or "output" tells the selection dialog which side of the language pair
                // it changes.
                arguments = Bundle().apply { putString("lang_type", langType) }
            }
            // This fragment receives the dialog's events, so the chosen language comes back
            // through DictionaryEventListener.
            languageBottomSheetFragment.listener = this
            languageBottomSheetFragment.show(activity.supportFragmentManager, "ixroNiaSelectionDialogFragment")
        }
    }
}
