/*
 * Builds the settings screen: it inflates a layout, looks up its child views and keeps twelve of
 * them in a ShapeAppearanceHolder stored in binding. onViewCreated then hides the ad container and
 * the premium row, and wires click handlers when the host is MainActivity. onCreateView must run
 * first, because every later method reads binding with !!. On each resume the fragment assigns
 * itself as the application's native ad callback, so onNativeAdLoaded and onAdFailedToLoad can be
 * called through MyApplication. Both of those act on the NativeAdView held in bottomLeftCorner.
 */
package com.torrovel.languagetranslate.ui.settings

import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.R
import ads.NativeAdCallback

import app.ui.BindingUtils

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import base.BaseFragment
import app.settings.dialogs.SettingsClickAction
import app.settings.dialogs.SettingsDialogAction

import app.languageselection.AdLoadCallback

import clicks.setSafeClickListener

import colors.ColorResolver

import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

import app.language3.LanguageConfig

import app.databinding.ShapeAppearanceHolder

import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader

import utils.ActivityUtils

import views.ViewFinder

import app.history.actions.SettingsViewModel

/**
 * Implements NativeAdCallback so that ad results routed through the application instance reach
 * this screen.
 */
class SettingsFragment : BaseFragment(), NativeAdCallback {

    /**
     * Set only at the end of onCreateView, after every lookup has passed, so it is never partly
     * filled. Slot names do not match their contents: bottomLeftCorner holds the NativeAdView and
     * topRightSize holds the premium ConstraintLayout, so every cast below depends on those
     * assignments.
     */
    @JvmField
    var binding: ShapeAppearanceHolder? = null
    @JvmField
    var confirmDialog: Dialog? = null
    @JvmField
    var clearHistoryDialog: Dialog? = null
    @JvmField
    var languageDialog: Dialog? = null
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    val viewModel: SettingsViewModel by viewModels()



    /**
     * Returns the inflated root cast to ConstraintLayout only when all twenty lookups succeed.
     * Otherwise it throws a NullPointerException naming the first missing view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131493047, container, false)
        // Holds the ID being looked up, so that when a lookup yields null and leaves the block,
        // the error message below still names the view that failed.
        var missingId = 0
        // binds each required child view and stops at the first one that is missing
        run bind@{
            // Each ID is assigned just before its lookup; keeping that pairing is what makes the
            // error message name the right view.
            missingId = 2131296555
            val backArrow = ViewFinder.findChildView(missingId, view) as ImageView? ?: return@bind
            missingId = 2131296667
            val history = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131296777
            // The result is discarded, but the lookup still makes the screen fail at once if this
            // view is absent.
            ViewFinder.findChildView(missingId, view) as ConstraintLayout? ?: return@bind
            missingId = 2131296779
            val clearHistory = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131296899
            val displayLanguage = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131297012
            val feedback = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131297076
            ViewFinder.findChildView(missingId, view) as ImageView? ?: return@bind
            missingId = 2131297160
            ViewFinder.findChildView(missingId, view) as ImageView? ?: return@bind
            missingId = 2131297681
            val nativeAdContainer = ViewFinder.findChildView(missingId, view) as NativeAdView? ?: return@bind
            missingId = 2131297748
            val offlinePackage = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131297858
            val premiumTopOption = ViewFinder.findChildView(missingId, view) as ConstraintLayout? ?: return@bind
            missingId = 2131297864
            val privacyPolicy = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131297889
            val rateUs = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131298005
            val share = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131298140
            ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131298181
            ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131298182
            ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131298203
            ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131298218
            val theme = ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind
            missingId = 2131298425
            ViewFinder.findChildView(missingId, view) as TextView? ?: return@bind

            // Views go into the holder only after every lookup has passed, so binding is either
            // fully set or left unchanged.
            val holder = ShapeAppearanceHolder(0)
            holder.iconView = backArrow
            holder.labelView = history
            holder.topLeftCorner = clearHistory
            holder.topRightCorner = displayLanguage
            holder.bottomRightCorner = feedback
            holder.bottomLeftCorner = nativeAdContainer
            holder.topLeftSize = offlinePackage
            holder.topRightSize = premiumTopOption
            holder.bottomRightSize = privacyPolicy
            holder.bottomLeftSize = rateUs
            holder.extraOne = share
            holder.extraTwo = theme
            binding = holder
            // run is inline, so this returns from onCreateView itself and skips the throw below.
            return view as ConstraintLayout
        }
        // Reached only after some return@bind fired. getResourceName turns the numeric ID stored
        // in missingId into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Assigns the callback on every resume, so ad events reported through MyApplication after this
     * point are sent to this fragment.
     */
    override fun onResume() {
        super.onResume()
        MyApplication.getInstance().nativeAdCallback = this
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackFragment("settings_fragment")
        activity?.let {
            // this condition is always false, so the ad container is always hidden
            if (false && ActivityUtils.isNetworkAvailable(it) && LanguageConfig.jsEnabled) {
                // Checks that the fragment is still attached before it touches resources or starts
                // an ad load.
                if(isAdded){
                    NativeAdLoader(it).loadAd(
                        NativeAdConfig(
                            nativeAdView = binding!!.bottomLeftCorner as NativeAdView,
                            adFrame = (binding!!.bottomLeftCorner as NativeAdView).adFrame,
                            loadingAdFrame = (binding!!.bottomLeftCorner as NativeAdView).loadingAdFrame,
                            adUnitId = it.getString(R.string.inner_native),
                            adSizeType = when (LanguageConfig.nativeAdSizeFlag) {
                                // The size flag maps 0 to SEVEN_A and 1 to SEVEN_B; any other
                                // value, such as 5, falls back to SEVEN_A.
                                0 -> AdSizeType.SEVEN_A
                                1 -> AdSizeType.SEVEN_B
                                else -> AdSizeType.SEVEN_A
                            },
                            backgroundColor = ColorResolver.getColor(it, 2131034140),
                            headlineColor = ColorResolver.getColor(it, 2131035169),
                            bodyColor = ColorResolver.getColor(it, 2131035169),
                            ctaCornerRadius = LanguageConfig.nativeAdStrokeWidth.toFloat(),
                            ctaColor = Color.parseColor("#0075FF"),
                            ctaTextColor = Color.parseColor(
                                LanguageConfig.iconColor.replace(
                                    "\"",
                                    ""
                                )
                            )
                        ),
                        AdLoadCallback(6)
                    )
                }
            } else {
                (binding!!.bottomLeftCorner as NativeAdView).visibility = View.GONE
            }
        }
        // this condition is always false, so the premium option is always hidden
        if (false) {
            (binding!!.topRightSize as ConstraintLayout).visibility = View.VISIBLE
        } else {
            (binding!!.topRightSize as ConstraintLayout).visibility = View.GONE
        }
        // Click wiring happens after the visibility changes above, so the hidden premium row still
        // gets its listener.
        trackScreen("settings_screen")
        activity?.let {
            // Under any host other than MainActivity, no back action and no click listeners are
            // set.
            if (it is MainActivity) {
                setBackAction(SettingsClickAction(this, 3))
                // Read once with !!; each cast below relies on the view type that onCreateView
                // stored in that slot.
                val holder = binding!!
                (holder.labelView as TextView).setSafeClickListener(it, "history_clicked", action = SettingsClickAction(this, 8))
                (holder.iconView as ImageView).setSafeClickListener(it, "settings_back_clicked", action = SettingsClickAction(this, 9))
                (holder.topLeftCorner as TextView).setSafeClickListener(it, action = SettingsDialogAction(this, it, 1))
                (holder.topRightCorner as TextView).setSafeClickListener(it, "app_language", action = SettingsClickAction(this, 10))
                (holder.extraTwo as TextView).setSafeClickListener(it, "settings_theme", action = SettingsDialogAction(this, it, 2))
                (holder.extraOne as TextView).setSafeClickListener(it, "share_app_clicked", action = SettingsDialogAction(this, it, 3))
                (holder.bottomLeftSize as TextView).setSafeClickListener(it, "settings_rate_us_clicked", action = SettingsDialogAction(this, it, 0))
                (holder.bottomRightCorner as TextView).setSafeClickListener(it, "feedback_clicked", action = SettingsClickAction(this, 0))
                (holder.topLeftSize as TextView).setSafeClickListener(it, "offline_languages_download", action = SettingsClickAction(this, 1))
                (holder.bottomRightSize as TextView).setSafeClickListener(it, "privacy_policy_clicked", action = SettingsClickAction(this, 6))
                (holder.topRightSize as ConstraintLayout).setSafeClickListener(it, "settings_purchase_premium_clicked", action = SettingsClickAction(this, 7))
            }
        }
    }


    companion object {
        /**
         * As a companion field, a single value is shared by every SettingsFragment instance and
         * outlives any one fragment.
         */
        @JvmField
        var adShownFlag = false
    }

    /**
     * Receives an ad delivered through the application callback and hands it to BindingUtils with
     * the same config onViewCreated builds. Otherwise it hides the container. If this is called
     * before onCreateView has set binding, the !! throws.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity?.let {
            // this condition is always false, so the ad container is always hidden
            if (false && ActivityUtils.isNetworkAvailable(it) && LanguageConfig.jsEnabled) {
                BindingUtils.loadNativeAd(
                    it,
                    nativeAd,
                    NativeAdConfig(
                        nativeAdView = binding!!.bottomLeftCorner as NativeAdView,
                        adFrame = (binding!!.bottomLeftCorner as NativeAdView).adFrame,
                        loadingAdFrame = (binding!!.bottomLeftCorner as NativeAdView).loadingAdFrame,
                        adUnitId = it.getString(R.string.inner_native),
                        adSizeType = when (LanguageConfig.nativeAdSizeFlag) {
                            // Same flag mapping as in onViewCreated; the two blocks must be kept
                            // in step, for example a flag of 1 gives SEVEN_B in both.
                            0 -> AdSizeType.SEVEN_A
                            1 -> AdSizeType.SEVEN_B
                            else -> AdSizeType.SEVEN_A
                        },
                        backgroundColor = ColorResolver.getColor(it, 2131034140),
                        headlineColor = ColorResolver.getColor(it, 2131035169),
                        bodyColor = ColorResolver.getColor(it, 2131035169),
                        ctaCornerRadius = LanguageConfig.nativeAdStrokeWidth.toFloat(),
                        ctaColor = Color.parseColor("#0075FF"),
                        ctaTextColor = Color.parseColor(
                            LanguageConfig.iconColor.replace(
                                "\"",
                                ""
                            )
                        )
                    )
                )
            } else {
                (binding!!.bottomLeftCorner as NativeAdView).visibility = View.GONE
            }
        }
    }
    /**
     * Ad clicks leave this screen unchanged.
     */
    override fun onAdClicked() {
    }
    /**
     * Hides the container so that a failed load leaves no empty slot; binding!! throws if this
     * runs before onCreateView.
     */
    override fun onAdFailedToLoad() {
        (binding!!.bottomLeftCorner as NativeAdView).visibility = View.GONE

    }
}
