/*
 * Runs one home-screen button's action, chosen by kind, when the object is invoked as a
 * no-argument function. Each call reads the fragment's preferences, whose source and target
 * positions index AppConfig.languageList for speech, the swap and the tap-to-translate service.
 * The static showLanguages redraws both language labels from those positions, so it must run after
 * they change.
 */
package app.home

import ads3.InterstitialAdManager
import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.databinding.TranslatorBinding
import app.language3.AppConfig
import app.model2.TranslationModel
import app.speech2.UiHelper
import app.utils.KeyboardUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.permissionAnim.FloatingPermissionActivity
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import com.torrovel.languagetranslate.ui.home.HomeFragment
import permissions.PermissionRequester

/**
 * The older home screen's buttons; [kind] picks the action: 0 swap the languages, 1 share the
 * translation, 2 copy it, 3 copy the input, 4/5 speak the input/translation, 6 bookmark the
 * translation, 7 clear the input, 8 voice input, 9 start typing, 10/11 switch tap-to-translate,
 * 12 switch the theme, 13 leave the input mode.
 */
class HomeViewAction private constructor(
    private val kind: Int,
    private val binding: TranslatorBinding,
    private val fragment: HomeFragment,
    private val activity: FragmentActivity
) : () -> Unit {
    /**
     * This constructor always builds kind 0, the swap; the other three take the same values in
     * other orders and pass kind through.
     */
    constructor(binding: TranslatorBinding, activity: FragmentActivity, fragment: HomeFragment) : this(0, binding, fragment, activity)
    constructor(fragment: HomeFragment, activity: FragmentActivity, binding: TranslatorBinding, kind: Int) : this(kind, binding, fragment, activity)
    constructor(binding: TranslatorBinding, fragment: HomeFragment, activity: FragmentActivity, kind: Int) : this(kind, binding, fragment, activity)
    constructor(activity: FragmentActivity, fragment: HomeFragment, binding: TranslatorBinding, kind: Int) : this(kind, binding, fragment, activity)

    /**
     * Both are read and trimmed on every access, so an action sees the field's current text, and
     * text of only spaces counts as empty.
     */
    private val input get() = binding.inputText.text.toString().trim()
    private val output get() = binding.outputText.text.toString().trim()

    override fun invoke() {
        val prefs = fragment.getPreferences()
        when (kind) {
            0 -> {
                // The source is kept before it is overwritten, so the positions trade places:
                // source 3 and target 7 become source 7 and target 3.
                val source = prefs.getSourceLanguagePosition()
                prefs.setInputLanguageIndex(prefs.getTargetLanguagePosition())
                prefs.setOutputLanguageIndex(source)
                // The labels are redrawn only after both positions are saved, so they show the
                // swapped pair.
                showLanguages(fragment, binding)
                // The translation becomes the new input, which the input's text watcher translates.
                if (output.isNotEmpty()) binding.inputText.setText(output)
            }
            // With no translation nothing opens; otherwise a chooser titled with the app's name
            // offers to send the text as plain text.
            1 -> if (output.isNotEmpty()) {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, output)
                fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.app_name)))
            }
            2 -> copy(output)
            3 -> copy(input)
            // The saved position must lie inside languageList; empty input does nothing.
            4 -> if (input.isNotEmpty()) fragment.speak2(input, AppConfig.languageList[prefs.getSourceLanguagePosition()].id)
            5 -> if (output.isNotEmpty()) fragment.speak2(output, AppConfig.languageList[prefs.getTargetLanguagePosition()].id)
            6 -> {
                // The bookmark works only once a saved insert id exists and there is a
                // translation; the model passed carries just that id, with empty strings, false
                // and 0L elsewhere, and HomeSpeechCallback kind 6 handles the result.
                val id = HomeFragment.savedInsertId
                if (id != null && output.isNotEmpty()) {
                    fragment.viewModel.loadTranslation(TranslationModel(id, "", "", "", "", false, 0L), HomeSpeechCallback(binding, fragment, 6))
                }
            }
            7 -> fragment.resetUi(activity)
            // Asks for the microphone, and HomeRecordPermissionTask kind 0 handles the answer.
            8 -> PermissionRequester.request(activity, arrayOf(Manifest.permission.RECORD_AUDIO), null, HomeRecordPermissionTask(fragment, 0))
            9 -> KeyboardUtils.showKeyboard(binding.inputText, activity)
            10 -> binding.tapSwitchBtn.performClick()
            11 -> switchTapToTranslate(prefs.isTapTranslateEnabled())
            // The theme switch waits behind an interstitial ad; HomeEventHandler kind 0 runs when
            // the ad is dismissed.
            12 -> InterstitialAdManager.showAd(activity, screenName = "home_theme", dismissCallback = HomeEventHandler(fragment, activity, binding, 0))
            13 -> fragment.resetUi(activity)
        }
    }

    /**
     * Empty text is not copied; the nothingToSave message is shown instead.
     */
    private fun copy(text: String) {
        if (text.isNotEmpty()) fragment.copyToClipboard(text)
        else fragment.showToast(fragment.getString(R.string.nothingToSave))
    }

    /** Stops tap-to-translate, or starts it when its permissions are there; else opens the permission guide. */
    private fun switchTapToTranslate(enabled: Boolean) {
        val prefs = fragment.getPreferences()
        // The same intent stops the service or, with the language ids added, starts it.
        val service = Intent(activity, TouchTranslatorService::class.java)
        if (enabled) {
            activity.stopService(service)
            prefs.setTapTranslateEnabled(false)
        } else if (UiHelper.isTapTranslateAllowed(activity) && Settings.canDrawOverlays(activity)) {
            service.putExtra("sourceLang", AppConfig.languageList[prefs.getSourceLanguagePosition()].id)
            service.putExtra("targetLang", AppConfig.languageList[prefs.getTargetLanguagePosition()].id)
            activity.startService(service)
            prefs.setTapTranslateEnabled(true)
        } else {
            val guide = Intent(activity, FloatingPermissionActivity::class.java)
            // With the overlay already allowed, the guide shows the accessibility steps; otherwise
            // it shows the display-over-apps steps.
            if (Settings.canDrawOverlays(activity)) guide.putExtra("showAccessibilityAnimation", true)
            else guide.putExtra("showDisplayOtherAppsAnimation", true)
            activity.startActivity(guide)
        }
        // The switch and icon follow the saved flag after every branch, so when only the guide
        // opened, the flag is unchanged and the switch shows off again.
        val on = prefs.isTapTranslateEnabled()
        binding.tapSwitchBtn.isChecked = on
        binding.tapSwitchIv.isSelected = on
    }

    companion object {
        /** Shows the chosen source and target languages' names and flags. */
        @JvmStatic
        fun showLanguages(fragment: HomeFragment, binding: TranslatorBinding) {
            val prefs = fragment.getPreferences()
            val source = AppConfig.languageList[prefs.getSourceLanguagePosition()]
            val target = AppConfig.languageList[prefs.getTargetLanguagePosition()]
            binding.inputLangTv.text = source.name
            // The flag goes on the start side; 0 leaves the other sides without a drawable.
            binding.inputLangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(source.flag, 0, 0, 0)
            binding.inputLangName.text = source.name
            binding.outputLangTv.text = target.name
            binding.outputLangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(target.flag, 0, 0, 0)
            binding.outputLangName.text = target.name
        }
    }
}
