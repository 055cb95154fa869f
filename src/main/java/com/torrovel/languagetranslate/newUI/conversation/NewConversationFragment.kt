/*
 * Builds the conversation start screen: language labels and flags, a card previewing the ongoing
 * conversation, navigation buttons and an ad area. When AdPolicy.isAdsAllowed() is true,
 * onViewCreated loads a Yandex banner through the shared AdStateHolder. Otherwise it shows a
 * Google native ad through NativeAdManager. The fragment registers itself with MyApplication as
 * the ad callback, so later ad events arrive through showYandexBannerAd,
 * hideYandexBannerContainer, showNativeAd and hideNativeAd. Language labels are read from
 * AppFlags.languageItems at the indices stored in languagePrefs, and they are re-read when
 * refreshLanguageSelection is called. A coroutine collects the view model's ongoingConversation
 * flow and shows or hides the preview card.
 */
package com.torrovel.languagetranslate.newUI.conversation

import adevents.AdEventListener

import ads.AdStateHolder

import app.ui.populateNativeAd

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import banner.BannerAdListener

import base.BaseFragment

import callbacks.FragmentCallback

import clickutils.setOnClick

import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView

import databinding.NewConversationBinding

import extensions.applyPressEffect
import extensions.enable
import extensions.visibleAnimation

import config.AppFlags

import app.translation.viewmodel.HistoryViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import languages.LanguageSelectionDialogFragment

import actions.AdLayoutType
import ads4.NativeAdConfig
import nativeads.NativeAdManager

import adpolicy.AdPolicy

import app.conversation.ui.ConversationViewModel

@SuppressLint("NotifyDataSetChanged")
class NewConversationFragment : BaseFragment(), AdEventListener, FragmentCallback, BannerAdListener {

    private var pendingLangType: String = ""
    /**
     * Assigned in onCreateView, so any use before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NewConversationBinding

    /** Fragment-scoped. */
    private val conversationViewModel: ConversationViewModel by viewModels()

    /** Activity-scoped. */
    private val historyViewModel: HistoryViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, while trackScreenView in onViewCreated runs again each
        // time the view is recreated, for example when returning from the back stack.
        trackScreen("new_conversation")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_new_conversation, container, false)
        binding = NewConversationBinding.bind(view)
        return view
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onPause() {
        super.onPause()
        // Stops any speech still playing so it does not carry on after the fragment is paused.
        if (tts.isSpeaking) tts.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreenView("new_conversation_fragment")

        // Clear the shared banner state
        if (AdPolicy.isAdsAllowed()) {
            // A banner attached by an earlier screen is forgotten here, so bannerAttached is false
            // again until showYandexBannerAd attaches a banner into this fragment's container.
            if (AdStateHolder.bannerAttached) {
                AdStateHolder.bannerAd = null
                AdStateHolder.bannerAttached = false
            }
            // Cleared first so no stale fragment stays registered, then set again below only when
            // ads are allowed.
            AdStateHolder.activeFragment = null
        }

        // Register this fragment as the app's ad callback
        MyApplication.getInstance().setAdCallback(this)

        // The ad setup is skipped entirely if the fragment is not attached to an activity.
        activity?.let { activity ->
            with(binding) {
                if (AdPolicy.isAdsAllowed()) {
                    yandexAd.root.apply { visibility = View.VISIBLE }
                    nativeAdContainer.apply { visibility = View.GONE }
                    AdStateHolder.activeFragment = this@NewConversationFragment
                    val bannerContainer1 = yandexAd.yandexAdContainerView
                    // The empty-container check keeps a second banner from loading when the view
                    // already holds one; the loaded banner arrives later through
                    // showYandexBannerAd, which is why the completion lambda is empty.
                    if (bannerContainer1.childCount == 0) {
                        // Load a banner into the empty container
                        AdStateHolder.loadBanner(activity, bannerContainer1) {}
                    }

                } else {
                    yandexAd.root.apply { visibility = View.GONE }
                    // Made visible first and then hidden again in the else branch when the new
                    // native layout flag is off, so the container stays visible only on the
                    // NativeAdManager path.
                    nativeAdContainer.apply { visibility = View.VISIBLE }
                    this@NewConversationFragment.activity?.let { act ->
                        if (AppFlags.newNativeAdLayout) {
                            NativeAdManager(act)
                                .show(
                                    "new_conversation",
                                    createNativeAdConfig(
                                        act, act.getString(R.string.google_native),
                                        when (AppFlags.nativeAdLayoutVariant) {
                                            // Only variant 1 selects SEVEN_B; any other value,
                                            // including 0 or negative numbers, falls back to
                                            // SEVEN_A.
                                            1 -> AdLayoutType.SEVEN_B
                                            else -> AdLayoutType.SEVEN_A
                                        }
                                    )
                                )
                        } else {
                            nativeAdContainer.apply { visibility = View.GONE }
                        }
                    }
                }
            }
        }

        // Fills the labels and flags before the click handlers are attached.
        updateLanguageLabels()

        (activity as? MainActivity)?.let { activity ->
            binding.run {
                inputSelectionLang.setOnClick {
                    showLanguageSelectionDialog(activity, AppConstants.LanguageTypes.INPUT)
                }
                outputSelectionLang.setOnClick {
                    showLanguageSelectionDialog(activity, AppConstants.LanguageTypes.OUTPUT)
                }
                // Both cup layouts trigger the same swap, so tapping either side has the same
                // effect.
                inputCupLayout.setOnClick {
                    swapInputOutputLanguage(activity)
                }
                outputCupLayout.setOnClick {
                    swapInputOutputLanguage(activity)
                }
                bookmarkedSentencesLayout.setOnClick {
                    findNavController()
                        .navigate(NewConversationFragmentDirections.actionNewConversationFragmentToBookmarkedSentencesFragment())
                }
                btnSettings.setOnClick {
                    findNavController()
                        .navigate(NewConversationFragmentDirections.actionNewConversationFragmentToSettingsFragment())
                }
                // This overload also receives the activity and an event name, unlike the other
                // setOnClick calls here.
                btnStartNewConversation.setOnClick(activity, "conversation_start_clicked_new") {
                    findNavController().navigate(
                        NewConversationFragmentDirections.actionNewConversationFragmentToConversationFragment()
                    )
                }
                btnViewHistory.setOnClick {
                    findNavController()
                        .navigate(NewConversationFragmentDirections.actionNewConversationFragmentToHistoryFragment())
                }
                historyBinding.btnViewDetails.setOnClick {
                    findNavController()
                        .navigate(NewConversationFragmentDirections.actionNewConversationFragmentToHistoryDetailFragment())
                }

            }
        }

        // Collection is tied to the view lifecycle, so it is cancelled when the view is destroyed.
        // Each emission is read on IO, and views are touched only inside withContext(Main).
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            conversationViewModel.ongoingConversation.collect { ongoingConversation ->
                if (ongoingConversation != null && ongoingConversation.messages.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        binding.historyBinding.apply {
                            tvSessionTitle.text = ongoingConversation.title
                            tvMessageCount.text =
                                "${ongoingConversation.messages.size} messages"
                            tvTimeAgo.text =
                                Utils.getDisplayDateOnly(ongoingConversation.timestamp)
                        }
                        binding.rvOngoingMessages.apply {
                            // A new adapter is created on every emission. takeLast(3) limits the
                            // preview: with 5 messages it shows messages 3 to 5, and with 2 it
                            // shows both.
                            adapter = ConversationHistoryAdapter().apply {
                                this.submitList(ongoingConversation.messages.takeLast(3))
                            }
                        }
                        binding.tvOngConversation.isVisible = true
                        binding.ongConversationCard.isVisible = true
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        binding.tvOngConversation.isVisible = false
                        binding.ongConversationCard.isVisible = false
                    }
                }
            }
        }

        // Applied on every view creation, after the listeners and the collector are in place.
        with(binding) {
            dropdownInput.visibleAnimation()
            dropdownOutput.visibleAnimation()
            btnStartNewConversation.applyPressEffect()
            ivInputFlag.applyPressEffect()
            ivOutputFlag.applyPressEffect()
            ivForward.enable()
        }
    }

    /**
     * Shows the loaded banner when the Yandex container is still empty.
     */
    override fun showYandexBannerAd(bannerAdView: BannerAdView) {
        with(binding) {
            val bannerContainer = yandexAd.yandexAdContainerView
            // The banner is added only into an empty container, and only while the Yandex banner
            // flag is not disabled; otherwise the incoming BannerAdView is left unattached.
            if (bannerContainer.childCount == 0 && !AppFlags.yandexBannerDisabled) {
                bannerContainer.visibility = View.VISIBLE
                // Hides the placeholder layout that sits in place of the banner.
                yandexAd.bannerLayout.root.visibility = View.GONE
                bannerContainer.addView(bannerAdView)
                val lp = bannerContainer.layoutParams
                // The layout params are reassigned so the new WRAP_CONTENT height takes effect,
                // letting the container size itself to the banner.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bannerContainer.layoutParams = lp
                // onViewCreated reads this flag on the next view creation to reset the shared
                // banner state.
                AdStateHolder.bannerAttached = true
            }
        }
    }

    override fun hideYandexBannerContainer() {
        with(binding) {
            // Hides the whole Yandex block, including the placeholder, not just the inner
            // container.
            yandexAd.root.visibility = View.GONE
        }
    }

    override fun onAdClosed() {}

    /**
     * Re-reads the stored language indices, so labels and flags follow a change made in the
     * selection dialog.
     */
    override fun refreshLanguageSelection() {
        updateLanguageLabels()
    }

    override fun showNativeAd(nativeAd: NativeAd) {
        activity?.let { activity ->
            with(binding) {
                // Uses the same flag and variant mapping as onViewCreated. It populates the ad
                // object passed in instead of loading one through NativeAdManager.
                if (AppFlags.newNativeAdLayout) {
                    val config = createNativeAdConfig(
                        activity, activity.getString(R.string.google_native),
                        when (AppFlags.nativeAdLayoutVariant) {
                            1 -> AdLayoutType.SEVEN_B
                            else -> AdLayoutType.SEVEN_A
                        }
                    )
                    populateNativeAd(activity, nativeAd, config)
                } else {
                    nativeAdContainer.apply {
                        visibility = View.GONE
                    }
                }

            }
        }
    }

    override fun hideNativeAd() {
        with(binding) {
            nativeAdContainer.visibility = View.GONE
        }
    }

    private fun updateLanguageLabels() {
        with(binding) {
            // The stored indices are used directly, so an index outside languageItems throws
            // IndexOutOfBoundsException.
            val languages = AppFlags.languageItems
            // Update text labels
            inputLangName.text = languages[languagePrefs.inputLanguageIndex].label
            outputLangName.text = languages[languagePrefs.outputLanguageIndex].label
            // Update circular flag icons
            ivInputFlag.setImageResource(languages[languagePrefs.inputLanguageIndex].flagResId)
            ivOutputFlag.setImageResource(languages[languagePrefs.outputLanguageIndex].flagResId)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun showLanguageSelectionDialog(
        activity: FragmentActivity,
        langType: String
    ) {
        val languageSelection = LanguageSelectionDialogFragment()
        val bundle = Bundle()
        // The dialog receives INPUT or OUTPUT under the "lang_type" argument key to tell which
        // side is being changed.
        bundle.putString("lang_type", langType)
        languageSelection.arguments = bundle
        languageSelection.show(
            activity.supportFragmentManager,
            "newLanguageSelectionDialogFragment"
        )
        // The callback is assigned after show(); this fragment supplies refreshLanguageSelection
        // through FragmentCallback.
        languageSelection.callback = this@NewConversationFragment

    }

    /**
     * All three views come from nativeAdContainer, so the binding must already exist when this is
     * called. adButtonBorderColor is parsed from a string flag, and Color.parseColor throws
     * IllegalArgumentException if that string is not a valid colour.
     */
    private fun createNativeAdConfig(
        activity: FragmentActivity,
        adUnitId: String,
        adLayoutType: AdLayoutType
    ) = NativeAdConfig(
        adContainer = binding.nativeAdContainer,
        adFrame = binding.nativeAdContainer.adFrame,
        loadingIndicator = binding.nativeAdContainer.loadingAdFrame,
        adLayoutType = adLayoutType,
        adUnitId = adUnitId,
        adBackgroundColor = ContextCompat.getColor(activity, R.color.bg_color),
        adRadius = 20f,
        adBorderColor = ContextCompat.getColor(activity, R.color.tab_stroke_color),
        adPrimaryTextColor = ContextCompat.getColor(activity, R.color.tab_stroke_color),
        adButtonBorderWidth = 0.5f,
        adButtonBorderColor = Color.parseColor(AppFlags.adBackgroundColor),
        adStarColor = ContextCompat.getColor(activity, R.color.text_color)
    )

}
