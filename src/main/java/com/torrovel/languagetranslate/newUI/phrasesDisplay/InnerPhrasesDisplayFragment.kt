package com.torrovel.languagetranslate.newUI.phrasesDisplay

import ads.NativeAdCallback
import app.translation.viewmodel.HistoryViewModel
import listeners.DictionaryEventListener
import adrequests.AdRequestHelper
import M3.NativeAdBinding
import X1.FragmentBinding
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

class InnerPhrasesDisplayFragment  : PhrasesBaseFragment(), DictionaryEventListener, NativeAdCallback , AdEventListener  {

    private var binding: FragmentBinding? =null

    private var adLoader: PhrasesAdapter? = null
    private lateinit var adRequestHelper: AdRequestHelper

    /**
     * Both view models are scoped to this fragment, so their state is dropped when the fragment is
     * destroyed.
     */
    private val phrasesViewModel: HistoryViewModel by viewModels()
    private val sharedViewModel: BookmarkStore by viewModels()
    private var selectedPhraseIndex: Int = 0
    private var phrases: ArrayList<StorageEntity> = ArrayList()
    private var categories: ArrayList<CategoryEntity> = arrayListOf()
    private var isPremium = false

    private var adBinding: NativeAdBinding? = null
    companion object {
        const val NO_VALUE = 0
        // Extension function to handle locale-specific string loading
        private fun Context.getLocalizedString(languageCode: Locale, resId: Int): String {
            val config = Configuration(resources.configuration).apply {
                setLocale(languageCode)
            }
            // Builds a context whose configuration carries the given locale, so the string
            // resolves from that locale's resources rather than the app's current one; the
            // original resources configuration is copied first and left unchanged.
            return createConfigurationContext(config).resources.getString(resId)
        }

        // Extension function to create NativeAdConfig in a concise form
        private fun NativeAdBinding.createNativeAdConfig(
            activity: FragmentActivity,
            adUnitId: String,
            adSizeType: AdSizeType
        ): NativeAdConfig {
            // Binds the native ad slot's own views into the config; the cast assumes
            // nativeAdContainer is a NativeAdView and throws ClassCastException otherwise.
            return NativeAdConfig(
                nativeAdView = nativeAdContainer as NativeAdView,
                adContainer = nativeAdContainer.adFrame,
                loadingAdFrame = nativeAdContainer.loadingAdFrame,
                size = adSizeType,
                adUnitId = adUnitId,
                loadingViewBackgroundColor = ContextCompat.getColor(activity, R.color.admob_dark_bg),
                cornerRadius = 20f,
                videoBackgroundColor = ContextCompat.getColor(activity, R.color.AppWhite),
                textColor = ContextCompat.getColor(activity, R.color.AppWhite),
                progressBarSize = 0.5f,
                shimmerColorResId = Color.parseColor(LanguageConfig.primaryColor),
                adMarkBackgroundColor = ContextCompat.getColor(activity, R.color.admob_button_bg)
            )
        }
    }


    override fun onAdClicked() {
    }

    /*
   Backpress handling
    */
    fun handleBackPress() {

        // Back handling acts only when the home landing view is present; otherwise the press is
        // ignored here.
        if (hasViewWithId(R.id.homelandingFragment)) {
            // Handle search view visibility logic
            binding?.apply {
                // The first back press only closes an open search view and restores the grouped
                // list; only a later press with search hidden leaves the screen.
                if (searchView.isVisible) {
                    searchView.isVisible = false
                    viewGroups.isVisible = true
                } else {
                    getNavController()?.q()
                }
            }
        }

    }
    /*
     Set header
     */

    private fun setupPhrasesUI() {
        binding?.apply {
            // The header shows the "phrases_type" argument as passed; with no arguments or no such
            // key the text is set to null.
            val phraseHeaderType = arguments?.getString("phrases_type")
            phrasesHeader.text = phraseHeaderType
            // The language labels and flags are fixed to English and Spanish regardless of the
            // chosen phrase category.
            exitBinding.apply {
                englishLabel.text = LanguageConfig.englishDefault.name
                spanishLabel.text = LanguageConfig.spanishLanguage.name
                englishFlag.setImageResource(LanguageConfig.englishDefault.iconRes)
                spanishFlag.setImageResource(LanguageConfig.spanishLanguage.iconRes)

            }
        }
    }

}
