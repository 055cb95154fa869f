/*
 * Builds and shows the settings screen's dialogs, plus a share chooser, selected by an integer
 * kind. For kinds 0 to 2 it inflates a new binding, lazily creates the matching Dialog stored on
 * the fragment, swaps in the content, wires the buttons through track and shows it. Each cancel
 * button uses a SettingsClickAction kind that dismisses that same fragment field: 2 for the rate
 * dialog, 5 for clear history and 4 for theme. The field names and kinds must therefore stay
 * paired. Any other kind shares the app's store link.
 */
package app.settings.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.databinding.SimpleDialogBinding
import app.ui.BindingUtils
import callbacks.DialogConfirmAction
import callbacks.HostAction
import extensions.track
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.settings.SettingsFragment
import app.databinding.RateUsDialogBinding
import app.databinding.ThemeDialogBinding

/**
 * host must be a MainActivity for kinds 0 to 2, where it is cast with as and a ClassCastException
 * would follow otherwise. The share branch needs it only as a Context.
 */
class SettingsDialogAction(
    val fragment: SettingsFragment,
    val host: FragmentActivity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val settingsFragment = fragment
                val activity = host as MainActivity
                val binding = RateUsDialogBinding.inflate(settingsFragment.layoutInflater)
                // The dialog is built only once and kept on the fragment; the binding inflated on
                // each call becomes its content, so the listeners below attach to the views shown.
                if (settingsFragment.languageDialog == null) {
                    settingsFragment.languageDialog = Dialog(activity)
                    settingsFragment.languageDialog?.setCancelable(true)
                    settingsFragment.languageDialog?.setCanceledOnTouchOutside(true)
                    settingsFragment.languageDialog?.window?.let { BindingUtils.setWindowBackgroundColor(it, 0) }
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen
                    // width and grows to fit its content.
                    settingsFragment.languageDialog?.window?.setLayout(-1, -2)
                }
                settingsFragment.languageDialog?.setContentView(binding.root)
                // Confirming hands this binding to DialogConfirmAction with kind 10. Declining
                // dismisses languageDialog through SettingsClickAction kind 2.
                binding.rateUsBtn.track(
                    activity,
                    "rate_us_dialogue_clicked",
                    action = DialogConfirmAction(settingsFragment, activity, binding, 10)
                )
                binding.noThanksBtn.track(
                    activity,
                    "rate_us_back_clicked",
                    action = SettingsClickAction(settingsFragment, 2)
                )
                settingsFragment.languageDialog?.show()
            }
            1 -> {
                val settingsFragment = fragment
                val activity = host as MainActivity
                val binding = SimpleDialogBinding.inflate(settingsFragment.layoutInflater)
                // Same build-once pattern, kept in clearHistoryDialog. OK runs HostAction 19, and
                // Cancel runs SettingsClickAction 5, which dismisses this field.
                if (settingsFragment.clearHistoryDialog == null) {
                    settingsFragment.clearHistoryDialog = Dialog(activity)
                    settingsFragment.clearHistoryDialog?.setCancelable(true)
                    settingsFragment.clearHistoryDialog?.setCanceledOnTouchOutside(true)
                    settingsFragment.clearHistoryDialog?.window?.let { BindingUtils.setWindowBackgroundColor(it, 0) }
                    settingsFragment.clearHistoryDialog?.window?.setLayout(-1, -2)
                }
                settingsFragment.clearHistoryDialog?.setContentView(binding.root)
                binding.simpleDialogOkBtn.track(activity, action = HostAction(19, settingsFragment, activity))
                binding.simpleDialogCancelBtn.track(activity, action = SettingsClickAction(settingsFragment, 5))
                settingsFragment.clearHistoryDialog?.show()
            }
            2 -> {
                val settingsFragment = fragment
                val activity = host as MainActivity
                val binding = ThemeDialogBinding.inflate(settingsFragment.layoutInflater)
                if (settingsFragment.confirmDialog == null) {
                    settingsFragment.confirmDialog = Dialog(activity)
                    settingsFragment.confirmDialog?.setCancelable(true)
                    settingsFragment.confirmDialog?.setCanceledOnTouchOutside(true)
                    settingsFragment.confirmDialog?.window?.let { BindingUtils.setWindowBackgroundColor(it, 0) }
                    settingsFragment.confirmDialog?.window?.setLayout(-1, -2)
                }
                settingsFragment.confirmDialog?.setContentView(binding.root)
                // Mark the currently saved theme option as selected
                val themeMode = settingsFragment.getPreferences().getThemeMode()
                // A stored mode other than these three strings leaves every option at the layout's
                // default selection. For each known mode, exactly one of the three checks ends up
                // selected.
                when (themeMode) {
                    "system" -> {
                        binding.systemThemeCheck.isSelected = true
                        binding.darkThemeCheck.isSelected = false
                        binding.lightThemeCheck.isSelected = false
                    }
                    "day" -> {
                        binding.lightThemeCheck.isSelected = true
                        binding.darkThemeCheck.isSelected = false
                        binding.systemThemeCheck.isSelected = false
                    }
                    "night" -> {
                        binding.darkThemeCheck.isSelected = true
                        binding.systemThemeCheck.isSelected = false
                        binding.lightThemeCheck.isSelected = false
                    }
                }
                // Both the check and the text of each option get a ThemeOptionAction, with indices
                // 0–1 for system, 2–3 for light and 4–5 for dark, all with an interval of 300.
                binding.systemThemeCheck.track(activity, interval = 300L, action = ThemeOptionAction(binding, 0))
                binding.systemThemeText.track(activity, interval = 300L, action = ThemeOptionAction(binding, 1))
                binding.lightThemeCheck.track(activity, interval = 300L, action = ThemeOptionAction(binding, 2))
                binding.lightThemeText.track(activity, interval = 300L, action = ThemeOptionAction(binding, 3))
                binding.darkThemeCheck.track(activity, interval = 300L, action = ThemeOptionAction(binding, 4))
                binding.darkThemeText.track(activity, interval = 300L, action = ThemeOptionAction(binding, 5))
                // OK passes this binding, the one now shown in confirmDialog, to
                // DialogConfirmAction together with the activity and fragment.
                binding.okThemeDialogBtn.track(
                    activity,
                    action = DialogConfirmAction(activity, settingsFragment, binding)
                )
                binding.cancelThemeDialogBtn.track(
                    activity,
                    "theme_dialogue_cancel",
                    action = SettingsClickAction(settingsFragment, 4)
                )
                settingsFragment.confirmDialog?.show()
            }
            else -> {
                // The link is built from the runtime package name. For a package com.example.app
                // it ends in id=com.example.app.
                val context: Context = host
                try {
                    val packageName = context.packageName
                    val playStoreLink = "https://play.google.com/store/apps/details?id=$packageName"
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    // No subject is set and the chooser has no title. Any exception from
                    // startActivity, such as no app accepting ACTION_SEND, is caught and printed.
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, null as String?)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, playStoreLink)
                    context.startActivity(Intent.createChooser(shareIntent, null))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
