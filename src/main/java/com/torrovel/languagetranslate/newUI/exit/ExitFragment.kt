/*
 * Shows an exit screen where the user can either close the app's task or go back, and fills it
 * with an exit card and one banner. The view setup first clears the shared YandexExitBanner state.
 * It then wires back and button handling, launches the card update, and picks a banner network
 * from the device time zone. The fragment registers itself as the listener for whichever banner
 * loader it starts. The public show and hide methods then change the banner views, and the AdMob
 * ones also clear that listener.
 */
package com.torrovel.languagetranslate.newUI.exit

import admobads.AdMobExitBanner
import app.callbacks.ExitUiUpdater
import app.speech2.TranslationFragment
import app.analytics.setSafeOnClickListener
import screens.FragmentHolder
import app.ads.manager.TimeZoneChecker
import utils.isFragmentAttached
import yandexads.YandexExitBanner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.mobile.ads.banner.BannerAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.databinding.FragmentExitBinding

class ExitFragment : TranslationFragment() {
    /**
     * Set only between onCreateView and onDestroyView, so every later callback checks it for null
     * and does nothing once the view is gone.
     */
    var binding: FragmentExitBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("exit")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentExitBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // YandexExitBanner holds static state that outlives this view, so the stored banner view
        // is dropped here rather than kept tied to a destroyed layout.
        if (YandexExitBanner.isYandexShown) {
            YandexExitBanner.yandexBannerView = null
            YandexExitBanner.isYandexShown = false
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removes any listener and shown banner left by an earlier instance before the reset, so a
        // previous fragment no longer receives banner callbacks.
        YandexExitBanner.yandexListener = null
        if (YandexExitBanner.isYandexShown) {
            YandexExitBanner.yandexBannerView = null
            YandexExitBanner.isYandexShown = false
        }
        YandexExitBanner.reset()

        logScreenView("new_exit_fragment")
        activity?.let { activity ->
            // Fragment-scoped exit handling
            registerBackPressed { findNavController().popBackStack() }

            binding?.btnExit?.also { btnExit ->
                btnExit.setSafeOnClickListener(activity, "new_tap_to_exit_clicked") {
                    // finishAffinity closes this activity and those below it in the same task,
                    // leaving the app rather than just this screen.
                    activity.finishAffinity()
                }
            }

            binding?.btnCross?.also { btnCross ->
                btnCross.setSafeOnClickListener(activity, "new_exit_cross_clicked") {
                    findNavController().popBackStack()
                }
            }
        }
        // The exit card fills the native slot; the banners are requested below. Both run as
        // children of the view lifecycle scope, so leaving the screen cancels them.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding?.let { binding ->
                val nativeLoader = async { ExitUiUpdater(this@ExitFragment).update() }
                val bannerLoader = async { }

                nativeLoader.await()
                bannerLoader.await()
            }
        }


        // Banner setup needs a non-null activity; without one, the method ends after the card job
        // has been launched.
        val activity1 = activity ?: return
        binding?.let { binding ->
            if (TimeZoneChecker.containsRussiaTimeZone()) {
                binding.adContainer.root.visibility = View.VISIBLE
                binding.bannerAdContainer.visibility = View.GONE
                YandexExitBanner.yandexListener = this
                val yandexContainer = binding.adContainer.yandexAdContainerView
                // Loads only into an empty slot, so a container that already holds a banner is
                // left as is.
                if (yandexContainer.childCount == 0) {
                    YandexExitBanner.loadExitBanner(activity1, yandexContainer) { }
                }
            } else {
                binding.adContainer.root.visibility = View.GONE
                binding.bannerAdContainer.visibility = View.VISIBLE
                FragmentHolder.adMobListener = this
                this.binding?.let { binding ->
                    val bannerAdContainer = binding.bannerAdContainer
                    AdMobExitBanner.loadExitBanner(activity1, bannerAdContainer) { }
                }
            }
        }
    }

    /**
     * Collapses the AdMob container only when its frame holds no ad, so a banner already shown
     * stays visible; in both cases the fragment stops listening.
     */
    fun hideAdContainer() {
        binding?.let { binding ->
            val frameLayout = binding.bannerAdContainer.adFrame
            if (frameLayout != null && frameLayout.childCount == 0) {
                binding.bannerAdContainer.visibility = View.GONE
            }
        }
        FragmentHolder.adMobListener = null
    }

    fun showAdMobBanner() {
        binding?.let { binding ->
            if (isFragmentAttached()) {
                val bannerAdContainer = binding.bannerAdContainer
                val frameLayout = bannerAdContainer.adFrame
                // Attaches the shared banner only when the frame is empty and the view has no
                // parent, because an Android View can have one parent and addView throws
                // otherwise.
                if (frameLayout.childCount == 0) {
                    val adView = AdMobExitBanner.exitBannerAdView
                    if (adView?.parent == null) {
                        bannerAdContainer.visibility = View.VISIBLE
                        frameLayout.removeAllViews() // Ensure no leftovers
                        frameLayout.addView(adView)
                        bannerAdContainer.loadingText.visibility = View.GONE
                        // Reassigning layoutParams after changing the height makes the container
                        // lay out again at WRAP_CONTENT once the loading text is hidden.
                        bannerAdContainer.layoutParams.apply {
                            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            bannerAdContainer.layoutParams = this
                        }
                    }
                }
            }
        }
        // Cleared whether or not a banner was attached, so each registration leads to at most one
        // show attempt.
        FragmentHolder.adMobListener = null
    }

    fun hideBannerLayout() {
        binding?.adContainer?.let { frameBinding ->
            frameBinding.root.visibility = View.GONE
        }
    }

    fun showYandexBanner(bannerAd: BannerAdView) {
        binding?.let { binding ->
            binding.adContainer.let { adContainerBinding ->
                val yandexContainer = adContainerBinding.yandexAdContainerView
                // always false, so the banner is never attached
                if (yandexContainer.childCount == 0 && false) {
                    yandexContainer.visibility = View.VISIBLE
                    adContainerBinding.serviceAdapter.root.visibility = View.GONE
                    yandexContainer.addView(bannerAd)
                    yandexContainer.layoutParams = yandexContainer.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // Marks the banner as shown, which makes onViewCreated and onDestroyView drop
                    // the stored view.
                    YandexExitBanner.isYandexShown = true
                }
            }
        }
    }
}
