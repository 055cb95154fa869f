/*
 * Shows the subscription offer and handles leaving it. A source name from the navigation arguments
 * is read first and becomes the prefix of every click tracking event. The purchase button hands
 * off to the activity's premium callbacks. The cross button, the continue-with-ads button and
 * system back all go through handlePremiumClose. That method either pops the screen or, when the
 * shared SettingsFragment flag is set, opens the translation screen and clears the flag.
 */
package com.torrovel.languagetranslate.ui.premium

import app.speech2.TranslationFragment
import premium.PremiumViewModel
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.settings.SettingsFragment
import clicks.setOnClickListenerWithTracker
import navigation.findNavControllerSafely
import app.databinding.FragmentPremiumBinding

class PremiumFragment : TranslationFragment() {

    private var _binding: FragmentPremiumBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: PremiumViewModel by navArgs()

    /**
     * Used only as a tracking event prefix; empty until onViewCreated copies it from the
     * navigation arguments.
     */
    var source = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPremiumBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the listeners are set up, because each event name is built once when its
        // listener is attached; with source "home" the purchase event is
        // "home_purchase_now_clicked".
        source = viewModel.source
        logScreenView("premium_fragment")

        activity?.let { activity ->
            if (activity is MainActivity) {

                registerBackPressed {
                    handlePremiumClose()
                }

                binding.continueBtn.setOnClickListenerWithTracker(
                    activity,
                    trackingEvent = "${source}_purchase_now_clicked"
                ) {
                    // The loading dialog is dismissed before the purchase flow starts; if
                    // premiumCallbacks is null, the click only does this.
                    activity.dismissLoadingDialog()
                    activity.premiumCallbacks?.purchaseSubscriptionProduct(
                        requireActivity()
                    )
                }

                binding.crossPremiumBtn.setOnClickListenerWithTracker(activity, trackingEvent = "${source}_premium_cross_btn_clicked") {
                    handlePremiumClose()
                }

                binding.continueWithAdsBtn.setOnClickListenerWithTracker(activity, trackingEvent = "${source}_continue_with_ads_clicked") {
                    handlePremiumClose()
                }
            }
        }

        trackScreen("premium_screen")
    }

    // Leaves the premium screen; when the settings flag is set, opens the translation screen instead of going back
    fun handlePremiumClose() {
        // Popping up to premiumFragment inclusively removes the premium screen from the back
        // stack, so back from the translation screen does not return here.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.premiumFragment, true)
            .build()
        // Acts only while the premium screen is still the current destination, so a second close
        // after navigation has already happened does nothing.
        if (findNavControllerSafely()?.currentDestination?.id == R.id.premiumFragment) {
            if (SettingsFragment.adShownFlag) {
                findNavControllerSafely()?.navigate(
                    R.id.gmaskedTranslationFragment,
                    null,
                    navOptions
                )
                // Cleared after navigating, so later closes simply go back.
                SettingsFragment.adShownFlag = false
            } else{
                findNavControllerSafely()?.popBackStack()
            }
        }
    }
}
