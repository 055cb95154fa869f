/*
 * Runs one of thirty private handlers chosen by the integer kind, each casting target and argument
 * to the concrete fragment, dialog, adapter, binding or activity type it expects, so a kind paired
 * with the wrong objects fails with a ClassCastException at the first cast. Control goes from
 * invoke through the when into exactly one handler, and nothing is kept between calls. The state
 * the handlers share is the global fields of LanguageConfig and the preferences reached through
 * fragments and dialogs. Several handlers check the current navigation destination first and do
 * nothing when another screen is showing.
 */
package app.ui.actions

import K6.l_2
import ads3.InterstitialAdManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers2.ClickTracker
import consent.ConsentHelper
import app.databinding.FeatureOnboardingBinding
import app.databinding.FeedbackBinding
import app.databinding.FloatingActivityBinding
import app.databinding.FullViewBinding
import app.databinding.NewHomeBinding
import app.databinding.PhrasesBinding
import app.databinding.ShapeAppearanceHolder
import app.dispatch.DispatchRunnable
import feedback.screenshots.ScreenshotViewHolder
import feedback.screenshots.ScreenshotsAdapter
import app.history.actions.SettingsResetCoroutine
import app.history.hilt.ClearSelectedCoroutine
import app.history.hilt.RemoveSelectedCoroutine
import app.home.callbacks.HomeAdCallback
import app.language.LanguageSelectionDialog
import app.language.LoadLanguagesJob
import app.language2.LanguagePickerDialog
import app.language3.LanguageConfig
import recycler.LanguageListAdapter
import recycler.LanguageViewHolder
import app.util2.AdLayoutUtils
import app.listeners.LanguageDeleteListener
import mainfragment.MainFragmentAdCallback
import app.model2.CombinedConversation
import app.model2.TranslationModel
import app.offline.ui2.OfflineLanguageViewHolder
import app.offline.ui2.OfflineLanguagesAdapter
import app.onboarding.ExploreAppAction
import base.BaseFragment
import app.speech2.DismissDialogAction
import app.steps.MainDirections
import app.ui.language.MultiLanguageDialog
import app.upgrade.UpgradeDialogFragment
import utils.ActivityUtils
import views.ViewFinder
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import com.torrovel.languagetranslate.newUI.exit.ExitFragment
import com.torrovel.languagetranslate.newUI.feedback.NewFeedbackFragment
import com.torrovel.languagetranslate.newUI.fullView.FullViewFragment
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import com.torrovel.languagetranslate.newUI.main.MainFragment
import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment
import com.torrovel.languagetranslate.newUI.lanvaRo.LanvaRoFragment
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import com.torrovel.languagetranslate.newUI.onBoardings.FeatureOnboardingFragment
import com.torrovel.languagetranslate.newUI.onBoardings.LanguageOnboardingFragment
import com.torrovel.languagetranslate.ui.languageSelection.LanguageSelectionFragment
import com.torrovel.languagetranslate.ui.multi_language.MultipleTranslationFragment
import com.torrovel.languagetranslate.ui.permissions.PermissionsFragment
import com.torrovel.languagetranslate.ui.phrases.PhrasesMainFragment
import com.torrovel.languagetranslate.ui.premium.PremiumFragment
import com.torrovel.languagetranslate.ui.settings.SettingsFragment
import com.torrovel.languagetranslate.ui.startingSteps.StepOneFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.databinding.FragmentFeatureOnboardingBinding
import app.databinding.FragmentInputConversationBinding
import app.databinding.FragmentMultipleTranslationBinding
import app.databinding.FragmentNewHistoryBinding
import app.databinding.LanguageBarBinding
import app.databinding.SheetConversationMenuBinding

// Runs one of several UI actions, chosen by kind, on target with argument as the second value.
class DispatchAction(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Function0<Unit> {

    /**
     * Any kind outside 0 to 28, negative values included, falls to invoke29, so kind 29 and kind
     * 99 do the same thing.
     */
    override fun invoke() {
        when (kind) {
            0 -> invoke0()
            1 -> invoke1()
            2 -> invoke2()
            3 -> invoke3()
            4 -> invoke4()
            5 -> invoke5()
            6 -> invoke6()
            7 -> invoke7()
            8 -> invoke8()
            9 -> invoke9()
            10 -> invoke10()
            11 -> invoke11()
            12 -> invoke12()
            13 -> invoke13()
            14 -> invoke14()
            15 -> invoke15()
            16 -> invoke16()
            17 -> invoke17()
            18 -> invoke18()
            19 -> invoke19()
            20 -> invoke20()
            21 -> invoke21()
            22 -> invoke22()
            23 -> invoke23()
            24 -> invoke24()
            25 -> invoke25()
            26 -> invoke26()
            27 -> invoke27()
            28 -> invoke28()
            else -> invoke29()
        }
    }

    /**
     * Stores the language marked selected in the dialog as the new input or output language,
     * according to languageType. If the pick equals the other side, the two sides swap so input
     * and output never end up equal. Example: input "en", output "fr", and "fr" is picked for
     * input: output becomes "en" and input becomes "fr". Any languageType other than "input" or
     * "output" changes nothing, but the activity is still notified and the dialog is still closed.
     */
    private fun invoke0() {
        val this_ = target as LanguageSelectorDialog
        val selectedItem = this_.items.find { it.selected }
        val languageName = selectedItem?.id
        // The selected item is in supportedLanguages whenever preferences are written, so this
        // find on its own id succeeds and countryCode is non-null inside that branch.
        val countryCode = LanguageConfig.supportedLanguages.find { it.id == languageName }?.id
        // indexOf matches whole items. With no selection (null) or an item outside
        // supportedLanguages it returns -1, and no preference is changed.
        if (LanguageConfig.supportedLanguages.indexOf(selectedItem) != -1) {
            when (this_.languageType) {
                "input" -> {
                    // Swap order matters: the old languageCode goes to regionCode and the old
                    // stored input is copied to the output before the input is overwritten.
                    // Writing the input first would copy the new value to both sides.
                    if (countryCode == this_.getPrefs().getNewOutputLanguage()) {
                        LanguageConfig.regionCode = LanguageConfig.languageCode
                        this_.getPrefs().setNewOutputLanguage(this_.getPrefs().getNewInputLanguage())
                        LanguageConfig.languageCode = countryCode!!
                        this_.getPrefs().setNewInputLanguage(countryCode)
                    } else {
                        this_.getPrefs().setNewInputLanguage(countryCode.toString())
                    }
                }
                "output" -> {
                    // Mirror of the input branch: the old regionCode and the stored output move to
                    // the input side before the output takes the new code.
                    if (countryCode == this_.getPrefs().getNewInputLanguage()) {
                        LanguageConfig.languageCode = LanguageConfig.regionCode
                        this_.getPrefs().setNewInputLanguage(this_.getPrefs().getNewOutputLanguage())
                        LanguageConfig.regionCode = countryCode!!
                        this_.getPrefs().setNewOutputLanguage(countryCode)
                    } else {
                        this_.getPrefs().setNewOutputLanguage(countryCode.toString())
                    }
                }
            }
        }
        (argument as MainActivity).onLanguageChanged()
        this_.dismiss()
    }

    /**
     * Leaves the exit screen for the main screen after resetting the interstitial manager. If
     * navigation throws, the task is finished and removed, which closes the app instead.
     */
    private fun invoke1() {
        val _t = target as ExitFragment
        try {
            InterstitialAdManager.reset()
            AdLayoutUtils.navigateSafely(_t, 2131296970, R.id.action_exitFragment_to_mainFragment, null, null, 12)
        } catch (ex: Exception) {
            (argument as FragmentActivity).finishAndRemoveTask()
        }
    }

    /**
     * Removes the screenshot whose row was tapped. The URI is read from this adapter's list at the
     * holder's position and removed from the fragment's list. The fragment's list is then copied
     * into the adapter held by the fragment's lazyValue, so the adapter mirrors the fragment.
     */
    private fun invoke2() {
        val _t = target as ScreenshotsAdapter
        val fragment = _t.listener
        val uri = _t.uris[(argument as ScreenshotViewHolder).adapterPosition]
        // remove drops only the first entry equal to this URI, so a duplicate URI stays listed.
        fragment.screenshots.remove(uri)
        val screenshotsAdapter = fragment.lazyValue.value
        val currentItems = fragment.screenshots
        // Clearing and refilling keeps the same list object, and notifyDataSetChanged then rebinds
        // every row.
        screenshotsAdapter.uris.apply { clear(); addAll(currentItems) }
        screenshotsAdapter.notifyDataSetChanged()
        // Once the last screenshot is gone the list is hidden. A null binding means the view is
        // gone, so the method returns without touching views.
        if (fragment.screenshots.size == 0) {
            val binding = fragment.binding ?: return
            (binding.rvScreenshots as RecyclerView).visibility = View.GONE
        }
    }

    /**
     * Builds a feedback email from the checked issue chips, the typed text and the screenshot
     * URIs, and offers it through an email chooser. With no chip checked it only shows a toast and
     * sends nothing.
     */
    private fun invoke3() {
        val _t = target as FeedbackBinding
        val checked = (_t.chipGroup as ChipGroup).checkedChipIds
        val fragment = argument as NewFeedbackFragment
        if (checked.size == 0) {
            fragment.showToast("Please select at least one issue")
        } else {
            val m = _t.chipGroup as ChipGroup
            val txtUser = _t.feedbackText as EditText
            val h = if (m.checkedChipIds.size <= 0) {
                txtUser.text.toString().trim().length < 8
            } else false
            if (!h) {
                val now = Calendar.getInstance()
                // The timestamp pattern gives day, full month name, four-digit year and 24-hour
                // time. The month name follows the device's default locale because no locale is
                // passed.
                val formatted = SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss").format(now.time)
                // The body is assembled in a fixed order: device fields, one "-" line per checked
                // chip label, the trimmed user text if any, one line per attached screenshot URI,
                // then the timestamp.
                var responseText = "Device Info:\n\nDevice:" + Build.DEVICE + "\nModel:" + Build.MODEL + "\nbrand:" + Build.BRAND + "\nmanufacturer :" + Build.MANUFACTURER
                responseText += "\n\nIssues marked by User:\n"
                for (id in checked) {
                    // Each checked id is looked up inside the chip group, and !! throws if an id
                    // does not resolve to a Chip there.
                    responseText += "\n-" + (m.findViewById<Chip>(id))!!.text.toString()
                }
                // Whitespace-only feedback counts as empty and adds no text section.
                if (txtUser.text.toString().trim().length > 0) {
                    responseText += "\n\nUser Text feedback:\n\n" + txtUser.text.toString().trim()
                }
                if (fragment.screenshots.isNotEmpty()) {
                    for (uri in fragment.screenshots) {
                        responseText += "\n\nAttached Image: $uri"
                    }
                }
                responseText = responseText + "\n\n " + formatted
                Log.d("responseText", "sendFeedback: $responseText")
                // Subject and body are percent-encoded with Uri.encode, so newlines, spaces and
                // colons survive inside the mailto URI.
                val mailto = "mailto:feedback@translator.example?subject=" + Uri.encode("Free Translator Feedback") + "&body=" + Uri.encode(responseText)
                // ACTION_SENDTO with a mailto URI targets only apps that handle email addresses.
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(mailto))
                try {
                    // Any exception from starting the chooser is logged and otherwise ignored, so
                    // the user gets no error message.
                    fragment.startActivity(Intent.createChooser(emailIntent, "Send email"))
                } catch (e: Exception) {
                    Log.i("info", e.toString())
                }
            } else {
                fragment.showToast(fragment.getString(R.string.please_describe_your_feedback_to_make_us_able_to_understand_correctly))
            }
        }
    }

    private fun invoke4() {
        for (item in LanguageConfig.extendedLanguages) {
            // The result of this comparison is not used.
            item.id == argument as String?
        }
        // Closes any open confirmation dialog. It then pops the back stack only while the fragment
        // is attached and languageSelectionFragment is still the current destination, so a late
        // call cannot pop an unrelated screen.
        val fragment = target as LanguageSelectionFragment
        fragment.confirmDialog?.dismiss()
        if (fragment.isAdded) {
            AdLayoutUtils.findNavControllerSafely(fragment)?.let { if (it.currentDestination?.id == R.id.languageSelectionFragment) AdLayoutUtils.findNavControllerSafely(fragment)?.popBackStack() }
        }
    }

    /**
     * Speaks the trimmed text of tvTF1. Empty or whitespace-only text shows a toast instead of
     * speaking.
     */
    private fun invoke5() {
        val _t = target as FullViewBinding
        val fragment = argument as FullViewFragment
        if ((_t.tvTF1 as TextView).text.toString().trim().length > 0) {
            fragment.speak((_t.tvTF1 as TextView).text.toString().trim())
        } else {
            fragment.showToast(fragment.getString(R.string.please_enter_some_text_to_speak))
        }
    }

    /**
     * Opens the language picker only when a nav controller is found and the current destination is
     * adContainerMoreDetails_inc. Otherwise the call does nothing.
     */
    private fun invoke6() {
        val fragment = target as MultipleTranslationFragment
        AdLayoutUtils.findNavControllerSafely(fragment)?.let {
            if (it.currentDestination?.id == R.id.adContainerMoreDetails_inc) {
                LanguagePickerDialog().show((argument as FragmentActivity).supportFragmentManager, "languageSelectionDialogFragment")
            }
        }
    }

    /**
     * Checks the multi-language input and navigates to the translation screen when there is text
     * and at least one target language.
     */
    private fun invoke7() {
        val _t = target as MultipleTranslationFragment
        AdLayoutUtils.findNavControllerSafely(_t)?.let {
            if (it.currentDestination?.id == R.id.adContainerMoreDetails_inc) {
                val binding = argument as FragmentMultipleTranslationBinding
                val inputEditText = binding.inputEditText as EditText
                // Missing target languages are reported before missing text. Example: blank text
                // with zero selected countries shows "Please select target languages".
                if (inputEditText.text.trim().length > 0 && _t.viewModel.selectedCountries.size != 0) {
                    // The untrimmed text is put in the view model before navigating, and the field
                    // is cleared only after the navigate call.
                    _t.viewModel.inputText = inputEditText.text.toString()
                    AdLayoutUtils.findNavControllerSafely(_t)?.navigate(R.id.action_multiLanguageFragment_to_multipleTranslationFragment, null, null)
                    inputEditText.setText("")
                } else if (_t.viewModel.selectedCountries.size == 0) {
                    _t.showToast("Please select target languages")
                } else {
                    _t.showToast("Please enter text")
                }
            }
        }
    }

    /**
     * Deletes the selected history entries in the background. Selected conversations take
     * priority, and selected texts are handled only when no conversation is selected. Both jobs
     * run on the IO dispatcher in the view lifecycle's scope. The argument is dismissed in every
     * case, right after the launch and without waiting for the deletion.
     */
    private fun invoke8() {
        val _t = target as NewHistoryFragment
        if (_t.conversationHistoryViewModel.selectedItems().isNotEmpty()) {
            val conversationList = _t.conversationHistoryViewModel.selectedItems()
            val pendingItems = _t.pendingItems as ArrayList<TranslationModel>
            val historyViewModel = _t.conversationHistoryViewModel
            // toInt() keeps only the low 32 bits of the Long id before it is passed to
            // deleteTranslation.
            val delete: suspend (TranslationModel) -> Unit = { historyViewModel.deleteTranslation(it.id.toInt()) }
            val conversationAdapter = _t.conversationAdapter
            _t.viewLifecycleOwner.lifecycleScope.launch(
                kotlinx.coroutines.Dispatchers.IO
            ) {
                // The !! on the adapter is checked inside the coroutine, so a null adapter throws
                // there and not in the caller.
                RemoveSelectedCoroutine(conversationList, pendingItems, delete, conversationAdapter!!, _t)()
            }
        } else if (_t.textHistoryViewModel.getSelectedTexts().isNotEmpty()) {
            val textList = _t.textHistoryViewModel.getSelectedTexts()
            val pendingTexts = _t.pendingTexts as ArrayList<CombinedConversation>
            val conversationViewModel = _t.pinViewModel
            _t.viewLifecycleOwner.lifecycleScope.launch(
                kotlinx.coroutines.Dispatchers.IO
            ) {
                ClearSelectedCoroutine(textList, pendingTexts, conversationViewModel, _t)()
            }
        }
        (argument as l_2).dismiss()
    }

    /**
     * Leaves selection mode on the history screen when nativeAdsHome is the current destination.
     * It hides the selection toolbar, shows the header, unselects select-all, clears both
     * selection collections and rebinds both lists.
     */
    private fun invoke9() {
        val _t = target as NewHistoryFragment
        if (AdLayoutUtils.isCurrentDestination(_t, R.id.nativeAdsHome)) {
            val binding = argument as FragmentNewHistoryBinding
            binding.selectedToolBar.visibility = View.GONE
            binding.clHeader.visibility = View.VISIBLE
            (binding.ivSelectAll as ImageView).isSelected = false
            _t.conversationHistoryViewModel.selectedItems().clear()
            _t.textHistoryViewModel.getSelectedTexts().clear()
            _t.conversationAdapter?.notifyDataSetChanged()
            _t.textAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Forwards a download tap for the row's language id and name to the listener. The row's icon
     * and progress bar are passed along with them. A null or empty item list makes the tap do
     * nothing.
     */
    private fun invoke10() {
        val _t = target as LanguageListAdapter
        val list: Collection<*>? = _t.items
        if (list != null && !list.isEmpty()) {
            val holder = argument as LanguageViewHolder
            holder.adapterPosition
            val items = _t.items
            // id and name are read from the same position, which is looked up twice.
            val id = items?.get(holder.adapterPosition)!!.id
            val name = items?.get(holder.adapterPosition)!!.name
            val binding = holder.binding
            (_t.listener as LanguageDeleteListener).onDownloadClick(id, name, binding.downloadIconIv as ImageView, binding.progressBarItem as ProgressBar)
        }
    }

    /**
     * Toggles auto-speak while inputConversationFragment is the current destination. The raw
     * preference defaults to true, so a never-set value counts as on and the first call turns it
     * off. The button's selected state is set to the new value.
     */
    private fun invoke11() {
        val fragment = target as InputConversationFragment
        if (AdLayoutUtils.isCurrentDestination(fragment, R.id.inputConversationFragment)) {
            val isAutoSpeak = fragment.getPreferences().sharedPreferences.getBoolean("autoSpeak", true)
            val autoSpeakIcon = (argument as FragmentInputConversationBinding).btnAutoSpeak
            if (isAutoSpeak) {
                fragment.getPreferences().setAutoSpeak(false)
                autoSpeakIcon.isSelected = false
            } else {
                fragment.getPreferences().setAutoSpeak(true)
                autoSpeakIcon.isSelected = true
            }
        }
    }

    /**
     * When the accessibility service is enabled and the fragment reports overlay permission,
     * starts the touch-translation service with the saved language pair, marks the floating
     * service enabled and returns to mainFragment. Otherwise it posts a follow-up action to the
     * scroll view's message queue instead.
     */
    private fun invoke12() {
        val context = argument as FragmentActivity
        val fragment = target as PermissionsFragment
        if (BaseFragment.isAccessibilityServiceEnabled(context) && fragment.overlayGranted) {
            val startActivityIntention = Intent(context, TouchTranslatorService::class.java)
            // Both branches put identical extras, so the supportedOffline flag does not change the
            // intent.
            if (fragment.getPreferences().sharedPreferences.getBoolean("supportedOffline", false)) {
                // The saved source and target indexes must lie within extendedLanguages, or the
                // lookup throws IndexOutOfBoundsException before the service starts.
                startActivityIntention.putExtra("sourceLang", LanguageConfig.extendedLanguages[fragment.getPreferences().getSourceLanguageIndex()].id)
                startActivityIntention.putExtra("targetLang", LanguageConfig.extendedLanguages[fragment.getPreferences().getTargetLanguageIndex()].id)
            } else {
                startActivityIntention.putExtra("sourceLang", LanguageConfig.extendedLanguages[fragment.getPreferences().getSourceLanguageIndex()].id)
                startActivityIntention.putExtra("targetLang", LanguageConfig.extendedLanguages[fragment.getPreferences().getTargetLanguageIndex()].id)
            }
            fragment.getPreferences().setFloatingServiceEnabled(true)
            context.startService(startActivityIntention)
            // With inclusive false, entries above mainFragment are popped and mainFragment stays
            // on top.
            AdLayoutUtils.findNavControllerSafely(fragment)?.let { it.popBackStack(R.id.mainFragment, false) }
        } else {
            // The !! throws if the fragment's binding has already been cleared.
            val binding = fragment.binding!!
            (binding.scrollView as ScrollView).post(DispatchRunnable(20, fragment, context))
        }
    }

    /**
     * Same input/output storing and swap rule as invoke0. Here the code comes from
     * ActivityUtils.getLanguageCode for the selected id and the activity passed in. Example:
     * output "de", "de" picked for input: the old input moves to output and input becomes "de".
     */
    private fun invoke13() {
        val _t = target as LanguageSelectionDialog
        val selectedItem = _t.languageItems.find { it.selected }
        val languageName = selectedItem?.id
        val languageCode = ActivityUtils.getLanguageCode(argument as FragmentActivity, languageName)
        if (LanguageConfig.supportedLanguages.indexOf(selectedItem) != -1) {
            when (_t.languageType) {
                "input" -> {
                    if (languageCode == _t.prefs.getNewOutputLanguage()) {
                        LanguageConfig.regionCode = LanguageConfig.languageCode
                        _t.prefs.setNewOutputLanguage(_t.prefs.getNewInputLanguage())
                        LanguageConfig.languageCode = languageCode!!
                        _t.prefs.setNewInputLanguage(languageCode)
                    } else {
                        _t.prefs.setNewInputLanguage(languageCode.toString())
                    }
                }
                "output" -> {
                    if (languageCode == _t.prefs.getNewInputLanguage()) {
                        LanguageConfig.languageCode = LanguageConfig.regionCode
                        _t.prefs.setNewInputLanguage(_t.prefs.getNewOutputLanguage())
                        LanguageConfig.regionCode = languageCode!!
                        _t.prefs.setNewOutputLanguage(languageCode)
                    } else {
                        _t.prefs.setNewOutputLanguage(languageCode.toString())
                    }
                }
            }
        }
        // The language reload starts only while the dialog still has an activity. Dismissal
        // follows immediately and does not wait for the job.
        _t.activity?.let { act ->
            coroutines.CoroutineBuilders.launch(_t.lifecycleScope, null, null, LoadLanguagesJob(act, _t, null), 3)
        }
        _t.dismiss()
    }

    /**
     * Swaps the phrase source and target indexes through a temporary and copies them into
     * LanguageConfig.zoomLevel and adLoadTimeout. The labels are then refreshed from
     * englishOnlyLanguages. Example: source 3 and target 7 become source 7 and target 3, so
     * zoomLevel is 7 and adLoadTimeout is 3.
     */
    private fun invoke14() {
        val _t = target as PhrasesMainFragment
        val tempZoom = _t.getPreferences().getPhraseSourceIndex()
        _t.getPreferences().setPhraseSourceIndex(_t.getPreferences().getPhraseTargetIndex())
        _t.getPreferences().setPhraseTargetIndex(tempZoom)
        LanguageConfig.zoomLevel = _t.getPreferences().getPhraseSourceIndex()
        LanguageConfig.adLoadTimeout = _t.getPreferences().getPhraseTargetIndex()
        val binding = argument as PhrasesBinding
        binding.sourceLanguageText.text = LanguageConfig.englishOnlyLanguages[_t.getPreferences().getPhraseSourceIndex()].name
        binding.targetLanguageText.text = LanguageConfig.englishOnlyLanguages[_t.getPreferences().getPhraseTargetIndex()].name
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the icon turns one full circle about its
        // own center over 800 ms.
        val rotate = RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f)
        rotate.duration = 800L
        binding.swapIcon.startAnimation(rotate)
    }

    /**
     * Dismisses the dialog first, then asks for the notification permission through the fragment's
     * launcher. A null launcher means no request is made.
     */
    private fun invoke15() {
        val dialog = target as AlertDialog
        dialog.dismiss()
        val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
        (argument as MainFragment).permissionLauncher?.launch(permissions.first())
    }

    /**
     * Acts only on mainFragment. From the home tab, with fadeEnabled, it shows an interstitial or
     * the consent helper depending on useYandexBanner, each with its own callback. Without
     * fadeEnabled it navigates straight to the exit screen. From the conversation, capture or more
     * tab it only switches to home. Example: the first call on capture selects home, and a second
     * call starts the exit path.
     */
    private fun invoke16() {
        val activity = argument as MainActivity
        val fragment = target as MainFragment
        if (AdLayoutUtils.isCurrentDestination(fragment, R.id.mainFragment)) {
            fragment.binding?.let { binding ->
                val bottomNavigationView = binding.bottomNavigation as BottomNavigationView
                when (bottomNavigationView.selectedItemId) {
                    R.id.home -> {
                        if (LanguageConfig.fadeEnabled) {
                            if (!fragment.useYandexBanner) {
                                InterstitialAdManager.showAd(activity, screenName = "exit_", screenCapFlag = true, dismissCallback = MainFragmentAdCallback(fragment, 2))
                            } else {
                                ConsentHelper.show(activity, true, MainFragmentAdCallback(fragment, 3))
                            }
                        } else {
                            AdLayoutUtils.navigateSafely(fragment, R.id.mainFragment, R.id.action_mainFragment_to_exitFragment, null, null, 12)
                        }
                    }
                    R.id.conversation -> bottomNavigationView.selectedItemId = R.id.home
                    R.id.capture -> bottomNavigationView.selectedItemId = R.id.home
                    R.id.more -> bottomNavigationView.selectedItemId = R.id.home
                }
            }
        }
    }

    /**
     * Same auto-speak toggle as invoke11, for the conversation menu button. It requires a nav
     * controller and mainConversationFragment as the current destination.
     */
    private fun invoke17() {
        val _t = target as MainConversationFragment
        val navController = AdLayoutUtils.findNavControllerSafely(_t)
        if (navController != null && _t.isCurrentDestination(R.id.mainConversationFragment)) {
            val isAutoSpeak = _t.getPreferences().sharedPreferences.getBoolean("autoSpeak", true)
            val autoSpeakIcon = (argument as SheetConversationMenuBinding).btnToggle
            if (isAutoSpeak) {
                _t.getPreferences().setAutoSpeak(false)
                autoSpeakIcon.isSelected = false
            } else {
                _t.getPreferences().setAutoSpeak(true)
                autoSpeakIcon.isSelected = true
            }
        }
    }

    private fun invoke18() {
        argument as MainActivity
        target as PremiumFragment
    }

    /**
     * Starts the settings reset on the view model's scope on the IO dispatcher, closes the dialog
     * and shows the confirmation toast. The toast appears at once, before the reset has finished,
     * because launch does not wait.
     */
    private fun invoke19() {
        val _t = target as SettingsFragment
        val viewModel = _t.viewModel
        coroutines.CoroutineBuilders.launch(viewModel.viewModelScope, kotlinx.coroutines.Dispatchers.IO, null, SettingsResetCoroutine(viewModel, null), 2)
        _t.clearHistoryDialog?.dismiss()
        _t.showToast((argument as MainActivity).resources.getString(R.string.all_settings_have_been_restored_to_their_default_values))
    }

    /**
     * Saves the app language index. An empty selection means follow the device language. The first
     * allLanguages entry whose id equals the device locale's language is stored, and nothing is
     * stored when none matches. Then, only on stepTwoFragment, it navigates to the agreement
     * screen, the voice screen or the main screen, in that order of preference, and recreates the
     * activity.
     */
    private fun invoke20() {
        val _t = target as StepOneFragment
        if (_t.languageAdapter!!.selected as String? == "") {
            for (i in 0 until LanguageConfig.allLanguages.size) {
                // Resources.getSystem() reports the device configuration, not any locale the app
                // has applied to its own resources.
                if (LanguageConfig.allLanguages[i].id == Resources.getSystem().configuration.locale.language) {
                    _t.getPreferences().setAppLanguageIndex(i)
                    break
                }
            }
        } else {
            // If no entry has the selected id, find returns null, indexOf gives -1, and -1 is the
            // index saved.
            val language = LanguageConfig.allLanguages.find { it.id == (_t.languageAdapter?.selected as String?)!! }
            val index = LanguageConfig.allLanguages.indexOf(language)
            _t.getPreferences().setAppLanguageIndex(index)
        }
        val destination = ActivityUtils.requireNavController(_t).currentDestination
        if (destination != null && destination.id == R.id.stepTwoFragment) {
            if (LanguageConfig.userConsent) {
                BaseFragment.navigateToDestination(_t, R.id.action_StepTwoFragment_to_agreementFragment)
            } else if (LanguageConfig.voiceEnabled) {
                BaseFragment.navigateToDestination(_t, R.id.action_StepTwoFragment_to_voiceFragment)
            } else {
                val directions = MainDirections()
                if (true) {
                    BaseFragment.navigateToDestination(_t, R.id.action_permissionsFragment_to_mainFragment)
                } else {
                    AdLayoutUtils.findNavControllerSafely(_t)?.navigate(directions)
                }
            }
            (argument as FragmentActivity).recreate()
        }
    }

    /**
     * Switches the language step back to the device-language option. It clears the selected flag,
     * sets the adapter's selection to "", which invoke20 reads as use the system locale,
     * highlights the option's views and rebinds the list.
     */
    private fun invoke21() {
        val _t = target as StepOneFragment
        _t.getPreferences().setAppLanguageSelected(false)
        _t.languageAdapter!!.selected = ""
        val binding = argument as ShapeAppearanceHolder
        (binding.bottomRightSize as ImageView).isSelected = true
        (binding.bottomRightCorner as ConstraintLayout).setBackgroundResource(R.drawable.chip_bg)
        _t.languageAdapter?.notifyDataSetChanged()
    }

    /**
     * Refreshes both sides of the home language bar and then writes the names and flags of
     * englishFallback and spanishFallback into it.
     */
    private fun invoke22() {
        val _t = target as NewHomeFragment
        // The language labels and flags are then set from LanguageConfig's current pair,
        // whatever the refresh calls produced.
        _t.refreshInputLanguage()
        _t.refreshOutputLanguage()
        val binding = argument as LanguageBarBinding
        (binding.inputLanguageName as TextView).text = LanguageConfig.englishFallback.name
        (binding.outputLanguageName as TextView).text = LanguageConfig.spanishFallback.name
        (binding.inputFlag as CircleImageView).setImageResource(LanguageConfig.englishFallback.flag)
        (binding.outputFlag as CircleImageView).setImageResource(LanguageConfig.spanishFallback.flag)
        // The swap icon and both language selectors are animated together, right after the labels
        // change.
        AdLayoutUtils.playSwapAnimation(binding.languageSwap as ImageView)
        AdLayoutUtils.playInputAnimation(binding.inputSelectionLang as ConstraintLayout)
        AdLayoutUtils.playOutputAnimation(binding.outputSelectionLang as ConstraintLayout)
    }

    /**
     * Builds a TranslationModel from the current input and output text and passes it to the word
     * view model with a HomeAdCallback. The model has id 0, "en" for both language fields, false
     * and a zero last field.
     */
    private fun invoke23() {
        val _t = target as NewHomeFragment
        val viewModel = _t.wordViewModel.value
        val binding = argument as NewHomeBinding
        // Locale.ROOT makes the lowercasing independent of the device locale, so the same text
        // always gives the same result.
        val sourceText = binding.inputText.text.toString().lowercase(Locale.ROOT)
        val translatedText = binding.outputText.text.toString().lowercase(Locale.ROOT)
        viewModel.loadTranslation(
            TranslationModel(0L, sourceText, translatedText, "en", "en", false, 0L),
            HomeAdCallback(_t, 0)
        )
    }

    /**
     * Asks for confirmation before deleting an offline language. An unbound holder (position -1)
     * is ignored. When showBanner is false only a toast is shown. English can never be removed.
     * The sheet is shown only when the host activity is MainActivity.
     */
    private fun invoke24() {
        val _t = target as OfflineLanguagesAdapter
        val fragment = _t.fragment
        val holder = argument as OfflineLanguageViewHolder
        if (holder.absoluteAdapterPosition == -1) return
        val language = _t.items[holder.absoluteAdapterPosition]
        if (LanguageConfig.showBanner) {
            if (language.id == "en") {
                fragment.showToast(fragment.getString(R.string.you_cannot_remove_english_language))
            } else {
                val activity = fragment.activity
                if (activity is MainActivity) {
                    val rootView = fragment.layoutInflater.inflate(R.layout.custom_sheet_dialog_2, null, false)
                    // Tracks which required view was not found in the inflated layout.
                    var missingId = R.id.ok_btn2
                    val btnCancel = ViewFinder.findViewInRoot(R.id.ok_btn2, rootView) as AppCompatButton?
                    if (btnCancel != null) {
                        missingId = R.id.save_btn2
                        val btnDelete = ViewFinder.findViewInRoot(R.id.save_btn2, rootView) as AppCompatButton?
                        if (btnDelete != null) {
                            missingId = R.id.textView22
                            if (ViewFinder.findViewInRoot(R.id.textView22, rootView) as TextView? != null) {
                                missingId = R.id.textView210
                                if (ViewFinder.findViewInRoot(R.id.textView210, rootView) as TextView? != null) {
                                    // All four views were found, so the inflated root is used as
                                    // the dialog's content. The dialog can be closed by back or by
                                    // touching outside.
                                    val layout = rootView as ConstraintLayout
                                    val dialog = Dialog(activity, 2132017448)
                                    dialog.setContentView(layout)
                                    dialog.setCancelable(true)
                                    dialog.setCanceledOnTouchOutside(true)
                                    AdLayoutUtils.setupDialogRoot(layout)
                                    dialog.show()
                                    val languageId = language.id
                                    // The event names embed the language id with a space before
                                    // the suffix. Example: id "fr" logs "offline_language_fr
                                    // _deleted_new".
                                    ClickTracker.setOnTrackedClick(btnDelete, activity, "offline_language_" + languageId + " _deleted_new", 0L, ActionDispatcher(dialog, languageId, fragment, 17), 4)
                                    ClickTracker.setOnTrackedClick(btnCancel, activity, "offline_language_" + languageId + " _not_deleted_new", 0L, DismissDialogFunction(dialog, 8), 4)
                                    // Returning here skips the missing-view exception below.
                                    return
                                }
                            }
                        }
                    }
                    // This is reached only when one of the four lookups failed.
                    val resourceName = rootView.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
            }
        } else {
            fragment.showToast(fragment.getString(R.string.no_internet_connection))
        }
    }

    /**
     * Speaks the trimmed input text with QUEUE_FLUSH, which drops any queued speech and starts
     * this text at once. Blank input shows a toast instead.
     */
    private fun invoke25() {
        val _t = target as FloatingActivityBinding
        val activity = argument as NewFloatingActivity
        if (_t.inputText.text.toString().trim().length > 0) {
            activity.t1.speak(_t.inputText.text.toString().trim(), android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            Toast.makeText(activity, activity.getString(R.string.please_enter_some_text_to_speak), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When the dialog was opened from the LanvaRo flow, shows the multi-language dialog bound to
     * the existing LanvaRoFragment.instance, or to a new LanvaRoFragment when none exists. The
     * upgrade dialog is dismissed in every case.
     */
    private fun invoke26() {
        val _t = target as UpgradeDialogFragment
        if (_t.fromLanvaRo) {
            val languageDialog = MultiLanguageDialog()
            languageDialog.translationFragment = LanvaRoFragment.instance ?: LanvaRoFragment()
            languageDialog.show((argument as FragmentActivity).supportFragmentManager, "languageSelectionDialogFragment")
        }
        _t.dismiss()
    }

    /**
     * Logs the back-press event and, only when the host is MainActivity, shows a dialog offering
     * to explore the app. Because it cannot be cancelled by back or by an outside touch, it closes
     * only through its cross button or its explore button.
     */
    private fun invoke27() {
        ClickTracker.logEvent(target as FragmentFeatureOnboardingBinding, "onboarding_screen_2_back_press")
        val fragment = argument as FeatureOnboardingFragment
        val activity = fragment.activity
        if (activity is MainActivity) {
            val bottomSheetBinding = FeatureOnboardingBinding.inflate(fragment.layoutInflater)
            val bottomSheetDialog = l_2(activity, R.style.BottomSheetDialogTheme)
            bottomSheetDialog.setContentView(bottomSheetBinding.root)
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            bottomSheetDialog.show()
            ClickTracker.setOnTrackedClick(bottomSheetBinding.btnCross, activity, "explore_app_dialog_cross_clicked", 0L, DismissDialogAction(bottomSheetDialog), 4)
            ClickTracker.setOnTrackedClick(bottomSheetBinding.btnExploreApp, activity, "explore_app_dialog_explore_clicked", 0L, ExploreAppAction(bottomSheetDialog, fragment), 4)
        }
    }

    /**
     * Highlights the option in topRightSize and clears the selected flag on every item of the
     * fragment's list. The list is then rebound if the adapter exists.
     */
    private fun invoke28() {
        ((target as ShapeAppearanceHolder).topRightSize as ConstraintLayout).isSelected = true
        val fragment = argument as LanguageOnboardingFragment
        for (item in fragment.items) {
            item.selected = false
        }
        fragment.adapter?.notifyDataSetChanged()
    }

    /**
     * Handles kind 29 and every kind without its own branch by passing the activity to the
     * fragment's applySelectionAndRestart.
     */
    private fun invoke29() {
        val activity = argument as MainActivity
        (target as LanguageOnboardingFragment).applySelectionAndRestart(activity)
    }
}
