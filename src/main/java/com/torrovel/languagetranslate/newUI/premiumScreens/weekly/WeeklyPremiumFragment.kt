/*
 * Shows a weekly subscription offer screen. onCreate reads the launch arguments, and onViewCreated
 * then builds the screen: it clears cached ads when AdsManager asks for it, shows the current
 * billing state in the switch and texts, fills in the weekly price and a fixed review list, and
 * wires the back, continue, close and switch handlers. AppState.shouldNavigateToHome is false
 * while the view is alive and becomes true when the view is destroyed. The binding exists only
 * between onCreateView and onDestroyView, so most steps use binding?. and are skipped when it is
 * null.
 */
package com.torrovel.languagetranslate.newUI.premiumScreens.weekly

import C3.AdsManager
import F3.BaseScreenFragment
import J3.AnalyticsTracker
import M3.AppState
import a6.SwitchChangeListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import g2.PricePreferences
import n8.applySystemBarInsets
import n8.enableEdgeToEdge
import v3.BillingStatusChecker
import y5.ReviewAdapter
import y5.ReviewItem
import adcache.AdCache
import app.databinding.WeeklyPremiumBinding

class WeeklyPremiumFragment : BaseScreenFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold views after
     * they are torn down.
     */
    private var binding: WeeklyPremiumBinding? = null
    private var isSubscribed = false
    private var fromSplash = false
    /**
     * Kept as a field rather than a local, so a recreated view reuses the same adapter instance
     * and does not build a new one.
     */
    private val adapterLazy = lazy { ReviewAdapter() }

    /**
     * Stays "" only when the fragment has no arguments at all, and then the close button takes the
     * non-settings branch.
     */
    private var screenName: String? = ""

    private val reviews = listOf(
        ReviewItem(
            "#6A9F39", "P", "#FFFFFF", "Pat Sample",
            "It is very useful when you need it in certain times for translating language.",
            "January 23, 2025"
        ),
        ReviewItem(
            "#6A9F39", "P", "#FFFFFF", "plain review user",
            "Super",
            "April 18, 2025"
        ),
        ReviewItem(
            "#F1F1F1", "49", "#171525", "Robin Example",
            "It is a best application for translation. It can also translate into voice in any language.",
            "July 29, 2020"
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fromSplash = it.getBoolean("fromSplash", false)
            // A missing key falls back to "settings", which makes the close button use the plain
            // close path.
            screenName = it.getString("screen_name", "settings")
            AppState.currentPremiumScreenSource = screenName.toString()
        }
        logScreen("weekly_premium")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter.
        binding = WeeklyPremiumBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Set before the binding is released. Since onViewCreated and onResume reset it to false,
        // it reads true only once this view is gone.
        AppState.shouldNavigateToHome = true
        binding = null
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
        AppState.shouldNavigateToHome = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppState.shouldNavigateToHome = false
        activity?.enableEdgeToEdge()
        activity?.applySystemBarInsets()
        AnalyticsTracker.logEvent("weekly_premium_screen")

        // Release cached ads
        if (AdsManager.shouldClearAds()) {
            // Each loaded flag is cleared together with its ad, so the cache never reports an ad
            // as loaded after it has been dropped.
            if (AdCache.isPrimaryAdLoaded) {
                AdCache.primaryAd = null
                AdCache.isPrimaryAdLoaded = false
            }
            if (AdCache.isSecondaryAdLoaded) {
                AdCache.secondaryAd = null
                AdCache.isSecondaryAdLoaded = false
            }
            AdCache.pendingAd = null
            AdCache.preloadedAd = null
        }

        activity?.let { activity ->
            val isSubscribe = BillingStatusChecker.isSubscribed(activity)
            // The switch state is set here, before the listener is attached further down, so this
            // first programmatic change does not reach SwitchChangeListener.
            if (isSubscribe) {
                isSubscribed = true
                binding?.planSwitch?.isChecked = true
                showPremiumActiveState(activity)
            } else {
                isSubscribed = false
                binding?.planSwitch?.isChecked = false
                showPremiumInactiveState(activity)
            }
            binding?.let { binding ->
                val tvDynamicText: TextView = binding.tvWeeklyPrice
                val price = PricePreferences(activity).getProductPriceInfo("weekly", null)
                // For example, a stored price of "2.99" gives "2.99/week".
                tvDynamicText.text = "${price?.price}/week"
            }
        }
        if (fromSplash) {
            activity?.let { activity ->
                AnalyticsTracker.postEvent(activity, "splash_premium_display")
            }
        }

        binding?.let { binding ->
            val reviewAdapter by adapterLazy
            binding.rvReviews.apply {
                adapter = reviewAdapter
                setHasFixedSize(true)
            }

            reviewAdapter.submitList(reviews)
        }

        activity?.let { activity ->
            binding?.apply {
                // Back uses the same close call as the settings branch of the cross button,
                // without the onboarding or splash flags.
                handleBackPress {
                    PremiumFlowHelper.handlePremiumCloseButton(
                        activity, requireContext(),
                        screenName
                    )
                }

                // The event name is prefixed by the source, so a screenName of "settings" logs
                // "settings_premium_continue_clicked".
                AnalyticsTracker.setClickWithEvent(
                    btnContinue,
                    activity,
                    screenName + "_premium_continue_clicked"
                ) {
                    // The product id "weekly" is the same key used to look up the displayed price,
                    // and screenName is passed as the analytics scope.
                    PremiumFlowHelper.startWeeklyPurchaseFlow(
                        activity = activity,
                        fragment = this@WeeklyPremiumFragment,
                        productId = "weekly",
                        analyticScope = screenName,
                        context = requireContext(),
                    )
                }
                AnalyticsTracker.setClickWithEvent(
                    binding!!.btnCross,
                    activity,
                    screenName + "_premium_cross_clicked"
                ) {
                    // Only the "settings" source closes plainly. Any other source, including
                    // splash, asks the helper to show onboarding and passes along whether the
                    // screen came from splash.
                    val isFromSettingsScreen = screenName == "settings"
                    if (isFromSettingsScreen) {
                        PremiumFlowHelper.handlePremiumCloseButton(
                            requireActivity(), requireContext(),
                            screenName
                        )
                    }else{
                        PremiumFlowHelper.handlePremiumCloseButton(
                            requireActivity(), requireContext(),
                            screenName,
                            isShowOnboarding = true,
                         isFromSplash = fromSplash
                        )

                    }
                }

                // Attached last, after the initial isChecked value is in place, so the listener
                // only reacts to later toggles.
                val onCheckedChangeListener =
                    SwitchChangeListener(activity, this@WeeklyPremiumFragment)
                binding?.planSwitch?.setOnCheckedChangeListener(onCheckedChangeListener)

            }
        }

    }




    /**
     * Formats the weekly price into premium_text1 and puts the premium icon on the continue
     * button. It does nothing if the view has already been destroyed.
     */
    fun showPremiumInactiveState(activity: FragmentActivity) {
        binding?.let { binding ->
            binding.tvPriceInfo.text = getString(R.string.premium_text1, PricePreferences(activity).getProductPriceInfo(
                "weekly", null)?.price )

            val beRichImg = ContextCompat.getDrawable(activity, R.drawable.premium_icon)
            binding.btnContinue.icon = beRichImg
            binding.tvTitle.text = activity.resources.getString(R.string.Be_Rich)
            binding.tvSubtitle.text = activity.resources.getString(R.string.Get_a_Premium_Access)
            binding.tvOptionText.text = activity.resources.getString(R.string.Get)
            binding.btnContinue.text = activity.resources.getString(R.string.Continue)
            binding.tvFooterText.text = activity.resources.getString(R.string.Get)

        }
    }

    /**
     * Uses premium_text2 for the price line and clears the button icon, so an icon set earlier by
     * showPremiumInactiveState does not remain.
     */
    fun showPremiumActiveState(activity: FragmentActivity) {
        binding?.let { binding ->
            binding.tvPriceInfo.text = getString(R.string.premium_text2, PricePreferences(activity).getProductPriceInfo(
                "weekly", null)?.price)
            binding.tvTitle.text = activity.resources.getString(R.string.your_brilliant_translation_status)
            binding.tvSubtitle.text = activity.resources.getString(R.string.you_full_shine)

            binding.tvOptionText.text = activity.resources.getString(R.string.you_afraid)
            binding.btnContinue.text = activity.resources.getString(R.string.get_pro_now)
            binding.tvFooterText.text = activity.resources.getString(R.string.you_afraid)
            binding.btnContinue.icon = null
        }
    }

}
