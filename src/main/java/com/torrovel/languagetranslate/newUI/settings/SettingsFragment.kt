/*
 * Wires each settings row through setSafeClickListener with an analytics name. Screen changes go
 * through open, which navigates only while this screen is the current destination. Leaving goes
 * through leave, which hands an InterAdCallback to either the consent flow or the interstitial.
 * The theme dialog and rate sheet are kept in fields, so reopening one replaces the old one and
 * onDestroyView closes both. The rate sheet's choice sits in selectedIndex, which the rate button
 * reads to choose between the store step and feedback.
 */
package com.torrovel.languagetranslate.newUI.settings

import ads3.InterstitialAdManager
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ads.manager.TimeZoneChecker
import app.databinding.RateEmotionsBinding
import app.databinding.RateUsBinding
import app.databinding.ThemeDialogBinding
import app.settings.EmotionAction
import app.settings.InterAdCallback
import app.settings.dialogs.ThemeOptionAction
import app.ui.BindingUtils
import app.ui.actions.ActionDispatcher
import base.BaseFragment
import clicks.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import consent.ConsentHelper

/**
 * The settings screen of the new design (fragment_settings rows): app language, theme, offline
 * languages, history, feedback, rate us (emotions sheet), share and privacy policy. Leaving it goes
 * through the interstitial step; the premium row and the ad slot stay hidden.
 */
class SettingsFragment : BaseFragment() {
    /** The emotion picked in the rate-us sheet: 1 angry .. 5 love, 0 none yet. */
    var selectedIndex = 0
    /**
     * Kept so that reopening first dismisses the sheet still showing, and so onDestroyView can
     * close it; it stays null until the sheet is first opened.
     */
    private var rateSheet: BottomSheetDialog? = null
    private var themeDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreen("new_settings_screen")
        // The !! makes a layout without one of these ids fail at once with a NullPointerException;
        // the ad slot and premium row are hidden every time the view is created.
        view.findViewById<View>(R.id.nativeAdContainer)!!.visibility = View.GONE
        view.findViewById<View>(R.id.premium_top_option)!!.visibility = View.GONE
        // Outside MainActivity no row gets a listener, since every handler needs that activity.
        val activity = activity as? MainActivity ?: return
        // System back and the on-screen arrow share leave, so both take the same ad step.
        setBackAction { leave(activity) }
        view.findViewById<View>(R.id.back_arrow_settings)!!.setSafeClickListener(activity, "settings_back_clicked") { leave(activity) }
        view.findViewById<View>(R.id.display_language)!!.setSafeClickListener(activity, "app_language") { open(R.id.newAppLanguagesFragment) }
        view.findViewById<View>(R.id.offlinePackage)!!.setSafeClickListener(activity, "offline_languages_download") { open(R.id.offlineLanguagesFragment) }
        // History opens on its text tab here, while the conversation screen's action passes
        // conversation.
        view.findViewById<View>(R.id.btnHistory)!!.setSafeClickListener(activity, "history_clicked") { open(R.id.mainHistoryFragment, bundleOf("fragment_type" to "text")) }
        view.findViewById<View>(R.id.clearHistory)!!.visibility = View.GONE
        view.findViewById<View>(R.id.feedback)!!.setSafeClickListener(activity, "feedback_clicked") { open(R.id.feedbackFragment) }
        view.findViewById<View>(R.id.theme)!!.setSafeClickListener(activity, "settings_theme") { showThemeDialog(activity) }
        view.findViewById<View>(R.id.rateUs)!!.setSafeClickListener(activity, "settings_rate_us_clicked") { showRateSheet(activity) }
        view.findViewById<View>(R.id.shareApp)!!.setSafeClickListener(activity, "share_app_clicked") { shareApp(activity) }
        view.findViewById<View>(R.id.privacyPolicy)!!.setSafeClickListener(activity, "privacy_policy_clicked") {
            try {
                // If no app handles ACTION_VIEW, startActivity throws ActivityNotFoundException,
                // which the catch prints and swallows.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/examplestudio/home")))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The back step: the interstitial (or the consent flow in its region) first, then proceedAfterAd. */
    private fun leave(activity: MainActivity) {
        // When the time-zone check matches, the consent flow gets callback kind 1; otherwise the
        // interstitial runs with kind 0 under the settings_back screen name.
        if (TimeZoneChecker.containsRussiaTimeZone()) {
            ConsentHelper.show(activity, false, InterAdCallback(this, activity, 1))
        } else {
            InterstitialAdManager.showAd(activity, screenName = "settings_back", dismissCallback = InterAdCallback(this, activity, 0))
        }
    }

    /** Leaves the settings screen once the ad step is over. */
    fun proceedAfterAd(activity: MainActivity) {
        // The destination check keeps a late ad callback from popping whatever screen is on top
        // after the user has already moved on.
        if (isCurrentDestination(R.id.newSettingsFragment)) getNavController()?.popBackStack()
    }

    private fun open(destination: Int, args: Bundle? = null) {
        // This uses the same guard as proceedAfterAd: a second tap, or a click after navigation
        // has started, finds another destination current and is ignored.
        if (isCurrentDestination(R.id.newSettingsFragment)) getNavController()?.navigate(destination, args)
    }

    private fun showThemeDialog(activity: MainActivity) {
        val binding = ThemeDialogBinding.inflate(layoutInflater)
        // A theme dialog that is still showing is dismissed, so only one exists at a time.
        themeDialog?.dismiss()
        val dialog = Dialog(activity)
        themeDialog = dialog
        dialog.setContentView(binding.root)
        dialog.window?.let { BindingUtils.setWindowBackgroundColor(it, 0) }
        dialog.window?.setLayout(-1, -2)
        // Preselects the stored mode using the check indices 0, 2 and 4; an unknown stored value
        // preselects nothing.
        when (getPreferences().getThemeMode()) {
            "system" -> ThemeOptionAction(binding, 0).invoke()
            "day" -> ThemeOptionAction(binding, 2).invoke()
            "night" -> ThemeOptionAction(binding, 4).invoke()
        }
        // Each option's check and text pass neighbouring indices (even for the check, odd for the
        // text), so both can be tapped.
        binding.systemThemeCheck.setOnClickListener { ThemeOptionAction(binding, 0).invoke() }
        binding.systemThemeText.setOnClickListener { ThemeOptionAction(binding, 1).invoke() }
        binding.lightThemeCheck.setOnClickListener { ThemeOptionAction(binding, 2).invoke() }
        binding.lightThemeText.setOnClickListener { ThemeOptionAction(binding, 3).invoke() }
        binding.darkThemeCheck.setOnClickListener { ThemeOptionAction(binding, 4).invoke() }
        binding.darkThemeText.setOnClickListener { ThemeOptionAction(binding, 5).invoke() }
        binding.cancelThemeDialogBtn.setSafeClickListener(activity, "theme_dialogue_cancel") { dialog.dismiss() }
        binding.okThemeDialogBtn.setSafeClickListener(activity) {
            dialog.dismiss()
            // The stored value is written before the night mode is applied, so a recreated activity reads it.
            when {
                // Example: with lightThemeCheck selected, OK logs theme_dark_to_light_change,
                // stores day and sets MODE_NIGHT_NO. The first selected check in this order wins,
                // and with none selected OK only dismisses.
                binding.systemThemeCheck.isSelected -> applyTheme(activity, "system", "theme_system", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                binding.lightThemeCheck.isSelected -> applyTheme(activity, "day", "theme_dark_to_light_change", AppCompatDelegate.MODE_NIGHT_NO)
                binding.darkThemeCheck.isSelected -> applyTheme(activity, "night", "theme_light_to_dark_change", AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
        dialog.show()
    }

    private fun applyTheme(activity: MainActivity, theme: String, event: String, nightMode: Int) {
        activity.logEvent(event)
        getPreferences().setTheme(theme)
        // setDefaultNightMode can recreate started activities when the mode changes, so this call
        // comes last.
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /** The rate-us sheet: five emotions, then 4 or 5 opens the store listing and lower goes to feedback. */
    private fun showRateSheet(activity: MainActivity) {
        val emotions = RateEmotionsBinding.inflate(layoutInflater)
        val buttons = RateUsBinding.inflate(layoutInflater)
        // Both bindings are stacked in one vertical LinearLayout that becomes the sheet's content.
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        content.addView(emotions.root)
        content.addView(buttons.root)
        rateSheet?.dismiss()
        val sheet = BottomSheetDialog(activity)
        rateSheet = sheet
        sheet.setContentView(content)
        // Reset so that the rate button does nothing until an emotion is picked in this sheet.
        selectedIndex = 0
        listOf(emotions.angryEmoji, emotions.sadEmoji, emotions.notbadEmoji, emotions.happyEmoji, emotions.loveEmoji)
            .forEachIndexed { emotion, icon ->
                icon.setOnClickListener { EmotionAction(emotions, this, emotions, activity, emotion).invoke() }
            }
        buttons.rateUsBtn.setSafeClickListener(activity, "rate_us_dialogue_clicked") {
            when {
                // Example: 5 or 4 goes to ActionDispatcher kind 23; 2 logs newrate_us_at_2.0,
                // closes the sheet and opens feedback; 0 matches no branch and does nothing.
                selectedIndex >= 4 -> ActionDispatcher(this, sheet, activity, 23).invoke()
                selectedIndex > 0 -> {
                    activity.logEvent("newrate_us_at_$selectedIndex.0")
                    sheet.dismiss()
                    open(R.id.feedbackFragment)
                }
            }
        }
        buttons.noThanksBtn.setSafeClickListener(activity, "rate_us_back_clicked") { sheet.dismiss() }
        sheet.show()
    }

    private fun shareApp(activity: FragmentActivity) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // The shared text is the store listing for this app's own package name; a null title
            // gives the system chooser its default heading.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${activity.packageName}")
            activity.startActivity(Intent.createChooser(shareIntent, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Marks the picked emotion (1..5): it stays opaque, the others fade. */
    fun highlightSelectedIcon(binding: RateEmotionsBinding, index: Int) {
        // The index is 1-based: index 3 leaves notbadEmoji selected at alpha 1 and the other four
        // at 0.5, while 0 fades all five.
        listOf(binding.angryEmoji, binding.sadEmoji, binding.notbadEmoji, binding.happyEmoji, binding.loveEmoji)
            .forEachIndexed { i, icon ->
                icon.isSelected = i + 1 == index
                icon.alpha = if (i + 1 == index) 1f else 0.5f
            }
    }

    override fun onDestroyView() {
        // Both dialogs are attached to the activity's window, so they are closed here rather than
        // left to outlive the view.
        rateSheet?.dismiss()
        themeDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun setEmotionsText(binding: RateEmotionsBinding, text: String) {
            binding.tvEmotions.text = text
        }

        @JvmStatic
        fun playFadeAnimation(activity: FragmentActivity, view: ImageView) {
            // Plays the platform's fade_in animation on the given icon, starting at once.
            view.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in))
        }
    }
}
