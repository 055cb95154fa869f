/*
 * Performs one of twenty-nine UI actions: keyboard-opening searches, text-to-speech playback,
 * toggling the floating translator service, offline model deletion, theme and rating choices, plan
 * purchases and select-all toggles. An instance holds three untyped slots and a case number, and
 * invoke picks the branch by that number. Each branch casts the slots to the exact types it needs
 * and works only on those objects and on shared singletons such as LanguageConfig, AdState and the
 * fragments' static selection lists. Every branch returns Unit. Whoever builds an instance must
 * put matching objects in the slots for the chosen case, because a mismatch only surfaces as a
 * ClassCastException when invoke runs.
 */
package app.ui.actions

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import com.torrovel.languagetranslate.newUI.appLanguages.NewAppLanguagesFragment
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment
import com.torrovel.languagetranslate.newUI.phrasesDisplay.InnerPhrasesDisplayFragment
import com.torrovel.languagetranslate.newUI.premiumScreens.brand.BrandUserPlanFragment
import com.torrovel.languagetranslate.newUI.premiumScreens.hesitant.HesitantUserPlanScreen
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment
import com.torrovel.languagetranslate.ui.more.MoreFragment
import com.torrovel.languagetranslate.ui.multi_language.MultipleTranslationFragment
import com.torrovel.languagetranslate.ui.prireRo.OfflinePackageFragment
import com.torrovel.languagetranslate.ui.permissions.PermissionsFragment
import com.torrovel.languagetranslate.ui.settings.SettingsFragment
import com.torrovel.languagetranslate.ui.startingSteps.StepThreeFragment
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.yandex.mobile.ads.impl.X_2
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tasks.TaskContext
import app.callbacks.CallbackDispatcher
import app.conversation.ui.ConversationAdapter
import app.conversation.ui.ReceivedMessageViewHolder
import app.conversation.ui.SentMessageViewHolder
import app.conversation.ui.TtsProgressListener
import app.model2.ConversationModel
import app.model2.TranslationModel
import app.language2.LanguagePickerDialog
import app.language3.LanguageConfig
import app.language.LanguageSelectionDialog
import app.floating.SpeechProgressListener
import app.speech2.TranslationFragment
import app.conversation3.SpeechRecognitionTask
import app.camera.CameraImageAnalyzer
import app.camera.DelayedPreviewClose
import app.databinding.FloatingActivityBinding
import app.databinding.SearchItemBinding
import app.databinding.ResultItemBinding
import app.databinding.FragmentNewOfflineLanguagesBinding
import app.languagelist.LanguageListDialog
import app.ui.language.MultiLanguageDialog
import app.ui.results.ResultViewHolder
import app.ui.results.ResultsAdapter
import app.databinding.QuickTranslateDialogBinding
import app.ads.manager.TimeZoneChecker
import app.offline.ui.LanguageListUpdater
import app.permissions.FloatingPermissionRunnable
import adtracking.TaggedCallback
import ads3.InterstitialAdManager
import app.ads3.AdState
import app.sheets.AppBottomSheet
import app.billing.LogTag
import utils.ActivityUtils
import app.ui.helpers2.ClickTracker
import app.util2.AdLayoutUtils
import permissions.PermissionRequester
import app.offline.DownloadSuccessHandler
import steptwo.StepHandler
import app.databinding.BrandUserPlanBinding
import app.databinding.FragmentConversationHistoryBinding
import app.databinding.FragmentHesitantUserPlanBinding
import app.databinding.FragmentInnerPhrasesDisplayBinding
import app.databinding.FragmentInputConversationBinding
import app.databinding.FragmentMoreBinding
import app.databinding.FragmentMultipleTranslationBinding
import app.databinding.LanguageBarBinding
import app.databinding.LanguageBottomSheetBinding
import app.databinding.LanguageDialogBinding
import app.databinding.LanguageSelectionBinding
import app.databinding.NewAppLanguagesBinding
import app.databinding.PhrasesBinding
import app.databinding.RateUsDialogBinding
import app.databinding.ThemeDialogBinding

/**
 * Runs one of several UI actions, chosen by [caseId], on the objects it was built with.
 */
class ActionDispatcher(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val caseId: Int
) : () -> Any? {

    /**
     * Builds the theme action: the fragment goes to primary, the binding to secondary and the
     * activity to tertiary, with caseId fixed at 11, which is the slot layout branch 11 casts to.
     */
    constructor(p0: MainActivity, p1: SettingsFragment, p2: ThemeDialogBinding)
            : this(p1, p2, p0, 11)

    /**
     * Reorders its arguments so the fragment lands in primary, p2 in secondary and the activity in
     * tertiary. That is the layout branch 25 expects when p2 is a TranslationModel and p3 is 25.
     */
    constructor(p0: TranslationFragment, p1: MainActivity, p2: Any?, p3: Int)
            : this(p0, p2, p1, p3)

    /**
     * Every branch returns Unit, so callers get no result, only side effects. Any caseId outside 0
     * to 27, negative values included, falls through to the else branch. Each cast throws
     * ClassCastException at this point, not at construction, if a slot holds the wrong type.
     */
    override fun invoke(): Any? {
        when (caseId) {
            // Switches a language-selection dialog into search mode. The search group is shown,
            // its SearchView takes focus and the keyboard is requested, and the normal group is
            // hidden.
            0 -> {
                val binding = primary as LanguageSelectionBinding
                (binding.viewGroupsSearch as Group).visibility = View.VISIBLE
                val searchView = binding.searchView as SearchView
                // isFocusedByDefault exists only from API 26, so older devices rely on the
                // requestFocus call alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    searchView.isFocusedByDefault = true
                }
                searchView.requestFocus()
                // fails fast when the dialog is missing
                secondary as LanguageSelectionDialog
                val activity = tertiary as MainActivity
                var imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The first request targets the search view with SHOW_FORCED. The second targets
                // whatever view the activity reports as focused, or a new unattached View when
                // nothing has focus, so currentFocus being null never throws here.
                imm.showSoftInput(searchView, InputMethodManager.SHOW_FORCED)
                imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(activity.currentFocus ?: View(activity), InputMethodManager.SHOW_IMPLICIT)
                (binding.viewGroups as Group).visibility = View.INVISIBLE
                return Unit
            }

            // Turns the floating chat translator on or off from the More screen. It acts only when
            // the host is MainActivity; any other host skips everything, including the click
            // timestamp.
            1 -> {
                val context = primary as FragmentActivity
                if (context is MainActivity) {
                    val intent = Intent(context, TouchTranslatorService::class.java)
                    val fragment = secondary as MoreFragment
                    // The toggle changes only when the accessibility service is enabled and
                    // overlays are allowed. If either is missing, control goes to the navigation
                    // branch instead.
                    if (TranslationFragment.isAccessibilityServiceEnabled(context)
                        && Settings.canDrawOverlays(fragment.requireActivity().applicationContext)
                    ) {
                        // The stored flag is read before it changes, so it picks the direction:
                        // false means this tap switches the service on.
                        val enabled = fragment.preferences.isFloatingEnabled()
                        val toggle = (tertiary as FragmentMoreBinding).floatingToggle as ImageView
                        if (!enabled) {
                            context.logEvent("chat_translator_clicked_toggle_on")
                            val languages = LanguageConfig.allLanguages
                            // The language ids come from allLanguages at the stored indices, so an
                            // index past the end of that list throws here.
                            intent.putExtra("sourceLang", languages[fragment.preferences.sourceLanguageIndex()].id)
                            intent.putExtra("targetLang", languages[fragment.preferences.targetLanguageIndex()].id)
                            // Any running instance is stopped first, so the start that follows
                            // carries the current source and target extras.
                            context.stopService(intent)
                            fragment.preferences.setFloatingEnabled(true)
                            // The icon state is read back from preferences after the write rather
                            // than set from a local value.
                            toggle.isSelected = fragment.preferences.isFloatingEnabled()
                            context.startService(intent)
                        } else {
                            context.logEvent("chat_translator_Clicked_toggle_off")
                            fragment.preferences.setFloatingEnabled(false)
                            toggle.isSelected = fragment.preferences.isFloatingEnabled()
                            // Stopping needs no extras; the intent names only the service class.
                            context.stopService(intent)
                        }
                    } else {
                        // Without the permissions, it navigates only when the current destination
                        // id equals the first constant; from any other destination, or with none,
                        // nothing happens.
                        val destination = ActivityUtils.findNavController(fragment).currentDestination
                        if (destination != null && destination.id == 2131297644) {
                            TranslationFragment.navigateToDestination(fragment, 2131297824)
                        }
                    }
                    // The click time is recorded on both the permitted and the unpermitted path,
                    // as long as the host is MainActivity.
                    ClickTracker.lastClickTime = SystemClock.elapsedRealtime()
                }
                return Unit
            }

            // Starts voice input on the multiple-translation screen. The keyboard is hidden twice,
            // once for the activity and once for the mic icon, and then RECORD_AUDIO is requested
            // with a SpeechRecognitionTask to run afterwards. Any exception is printed and
            // swallowed, so a failure leaves the screen as it was.
            2 -> {
                val fragment = primary as MultipleTranslationFragment
                val activity = secondary as FragmentActivity
                val binding = tertiary as FragmentMultipleTranslationBinding
                try {
                    fragment.hideKeyboard(activity)
                    val micIcon = binding.micInputTextIv as ImageView
                    fragment.hideKeyboardForView(micIcon, activity)
                    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                    PermissionRequester.request(fragment.context, permissions, null, SpeechRecognitionTask(activity, fragment))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }

            // Deletes a downloaded translation model. The dialog is dismissed first, then
            // secondary must be the language code string that TranslateRemoteModel.Builder takes.
            3 -> {
                (primary as Dialog).dismiss()
                val model = TranslateRemoteModel.Builder(secondary as String).build()
                val fragment = tertiary as OfflinePackageFragment
                // deleteDownloadedModel returns an asynchronous Task, so invoke returns before
                // deletion ends. The success listener, wrapping DownloadSuccessHandler, and the
                // failure listener, holding the fragment, run later with tags 9 and 10.
                val deleteTask = fragment.remoteModelManager.deleteDownloadedModel(model)
                deleteTask.addOnSuccessListener(LanguageDialogFragment(DownloadSuccessHandler(fragment, 0), 9))
                    .addOnFailureListener(LanguageDialogFragment(fragment, 10))
                return Unit
            }

            // Speaks a sent chat message. Row animation is turned off so the refreshes below don't
            // animate. If another message was selected, its speech is stopped and its speaking
            // flag cleared before this one becomes selected.
            4 -> {
                val ttsManager = primary as ConversationAdapter
                ttsManager.animateItems = false
                val current = ttsManager.selectedItem
                val model = secondary as ConversationModel
                val fragment = ttsManager.fragment
                // The comparison uses equals, so tapping the already selected message, or one
                // equal to it, skips the stop-and-refresh step.
                if (current != null && current != model) {
                    if (fragment.textToSpeech.isSpeaking) {
                        fragment.textToSpeech.stop()
                    }
                    // selectedItem still points at the previous message here, because the new one
                    // is assigned only afterwards; that ordering is what lets the old row's flag
                    // be cleared.
                    ttsManager.selectedItem?.isSpeaking = false
                    ttsManager.notifyDataSetChanged()
                }
                ttsManager.selectedItem = model
                val holder = tertiary as SentMessageViewHolder
                // The listener is registered before speaking, so progress callbacks for this
                // utterance reach this holder, with variant 0 for sent messages.
                fragment.textToSpeech.setOnUtteranceProgressListener(TtsProgressListener(model, ttsManager, holder, 0))
                // The output language string becomes the locale directly. If setLanguage does not
                // support it, the TTS engine keeps or reports its own fallback. speakText flushes
                // the queue, reuses one utterance id and waits for an engine that is not ready yet.
                fragment.speakText(model.toText.orEmpty(), model.outputLang.toString())

                return Unit
            }

            // Same flow as branch 4, but for a received message: the holder is a
            // ReceivedMessageViewHolder and the listener variant is 1.
            5 -> {
                val ttsManager = primary as ConversationAdapter
                ttsManager.animateItems = false
                val current = ttsManager.selectedItem
                val model = secondary as ConversationModel
                val fragment = ttsManager.fragment
                if (current != null && current != model) {
                    if (fragment.textToSpeech.isSpeaking) {
                        fragment.textToSpeech.stop()
                    }
                    ttsManager.selectedItem?.isSpeaking = false
                    ttsManager.notifyDataSetChanged()
                }
                ttsManager.selectedItem = model
                val holder = tertiary as ReceivedMessageViewHolder
                fragment.textToSpeech.setOnUtteranceProgressListener(TtsProgressListener(model, ttsManager, holder, 1))
                // A null translation is spoken as an empty string through orEmpty, and the
                // language string goes through unchanged.
                fragment.speakText(model.toText.orEmpty(), model.outputLang.toString())

                return Unit
            }

            // Emails the conversation from a bottom sheet, but only when the current destination
            // is one of the two listed ids. The sheet is dismissed only inside that check; from
            // any other destination nothing happens.
            6 -> {
                val conversation = primary as InputConversationFragment
                if (AdLayoutUtils.isCurrentDestination(conversation, R.id.txtDownload)
                    || AdLayoutUtils.isCurrentDestination(conversation, R.id.switchOffAds)
                ) {
                    val liveData = conversation.conversationLiveData
                    val count = liveData.value?.size
                    // The size comes from the LiveData's current value. A non-zero count hands the
                    // full list to emailGenerated; zero shows a toast instead.
                    if (count!! > 0) {
                        InputConversationFragment.emailGenerated(conversation, tertiary as MainActivity, liveData.value!!)
                    } else {
                        conversation.showToast("You haven\u2019t spoken anything yet")
                    }
                    (secondary as AppBottomSheet).dismiss()
                }
                return Unit
            }

            // Select-all toggle for the conversation screen, active only at the same two
            // destinations as branch 6. A null list does nothing.
            7 -> {
                val conversation = primary as InputConversationFragment
                if (AdLayoutUtils.isCurrentDestination(conversation, R.id.txtDownload)
                    || AdLayoutUtils.isCurrentDestination(conversation, R.id.switchOffAds)
                ) {
                    val items = conversation.conversationLiveData.value
                    if (items != null) {
                        val selectedItems = InputConversationFragment.selectedItems
                        val binding = secondary as FragmentInputConversationBinding
                        // Equality of sizes decides the branch. With 3 of 5 selected, all 5 are
                        // selected and the label is formatted with "5"; with 5 of 5, selection
                        // mode ends, the toolbar is hidden, the header is shown and the list is
                        // cleared.
                        if (selectedItems.size != items.size) {
                            binding.selectAllButton.isSelected = true
                            selectedItems.clear()
                            selectedItems.addAll(items)
                            conversation.conversationAdapter?.notifyDataSetChanged()
                            // The count is passed to the items_selected format as a string
                            // argument.
                            val quantifier = (tertiary as MainActivity).resources.getString(
                                R.string.items_selected,
                                selectedItems.size.toString()
                            )
                            binding.selectedCountText.text = quantifier
                        } else {
                            (binding.selectedToolBar as ConstraintLayout).visibility = View.GONE
                            binding.clHeader.visibility = View.VISIBLE
                            binding.selectAllButton.isSelected = false
                            selectedItems.clear()
                            conversation.conversationAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                return Unit
            }

            // Handles a tap on the accessibility permission checkbox. A checked box is unchecked
            // again, the system accessibility settings are opened and a FloatingPermissionRunnable
            // is scheduled on the main thread. An unchecked box only gets a pulse animation.
            8 -> {
                val observer = secondary as FragmentActivity
                val bar = primary as CheckBox
                val checked = bar.isChecked
                val binding = tertiary as PermissionsFragment
                if (checked) {
                    try {
                        // The box is reset before leaving, so it shows checked only after the
                        // permission check run by the scheduled runnable.
                        bar.isChecked = false
                        observer.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                        // More than 3000 MB schedules variant 0 after 800 ms; exactly 3000 or less
                        // schedules variant 1 after 2000 ms.
                        if (MainActivity.totalMemoryMb > 3000) {
                            Handler(Looper.getMainLooper()).postDelayed(FloatingPermissionRunnable(binding, 0), 800L)
                        } else {
                            Handler(Looper.getMainLooper()).postDelayed(FloatingPermissionRunnable(binding, 1), 2000L)
                        }
                    } catch (ignored: Exception) {
                    }
                    // The pending dialog is dismissed after the try block even when opening
                    // settings threw and the exception was ignored.
                    binding.pendingDialog?.dismiss()
                } else {
                    PermissionsFragment.pulseView(bar)
                }
                return Unit
            }

            // Same search-mode switch as branch 0, for a SearchItemBinding inside a
            // LanguageListDialog hosted by any FragmentActivity.
            9 -> {
                val binding = primary as SearchItemBinding
                (binding.viewGroupsSearch as Group).visibility = View.VISIBLE
                val searchView = binding.searchView as SearchView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    searchView.isFocusedByDefault = true
                }
                searchView.requestFocus()
                // fails fast when the dialog is missing
                secondary as LanguageListDialog
                val activity = tertiary as FragmentActivity
                var imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(searchView, InputMethodManager.SHOW_FORCED)
                imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(activity.currentFocus ?: View(activity), InputMethodManager.SHOW_IMPLICIT)
                (binding.viewGroups as Group).visibility = View.INVISIBLE
                return Unit
            }

            // Submits the rate-us dialog. The star value that decides the branch is read from the
            // dialog's RatingBar; the value in the logged event comes from the binding's target
            // RatingBar.
            10 -> {
                val dialog = primary as SettingsFragment
                val rating = dialog.languageDialog?.findViewById<RatingBar>(R.id.rating_bar)?.rating
                // The !! throws if the dialog or its rating_bar view is missing.
                val bar = rating!!
                val context = tertiary as MainActivity
                val ratingBar = (secondary as RateUsDialogBinding).target as RatingBar
                // A rating above 3.0 opens the store page; 3.0 or less goes to the feedback
                // screen. For example, 4.0 logs "rate_us_at_4.0" and opens the store.
                if (bar > 3.0f) {
                    context.logEvent("rate_us_at_" + ratingBar.rating)
                    val marketUrl = Uri.parse("market://details?id=" + context.packageName)
                    val webUrl = Intent(Intent.ACTION_VIEW, marketUrl)
                    // The market scheme is tried first. If no app handles it, the resulting
                    // ActivityNotFoundException sends the user to the web URL instead, and that
                    // second call has no catch of its own.
                    try {
                        dialog.startActivity(webUrl)
                    } catch (ignored: ActivityNotFoundException) {
                        val playUrl = Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                        dialog.startActivity(Intent(Intent.ACTION_VIEW, playUrl))
                    }
                } else {
                    context.logEvent("rate_us_at_" + ratingBar.rating)
                    TranslationFragment.navigateToDestination(dialog, R.id.feedbackFragmentNew)
                }
                // The dialog is dismissed on both paths, after navigating or opening the store.
                dialog.languageDialog?.dismiss()
                return Unit
            }

            // Applies the theme picked in the settings dialog. When
            // LanguageConfig.analyticsEnabled is set, an interstitial is shown first with
            // CallbackDispatcher(14) as its dismiss callback, and the confirm dialog is closed.
            11 -> {
                val context = tertiary as MainActivity
                if (LanguageConfig.analyticsEnabled) {
                    InterstitialAdManager.showAd(context, dismissCallback = CallbackDispatcher(14))
                }
                val dialog = primary as SettingsFragment
                dialog.confirmDialog?.dismiss()
                val binding = secondary as ThemeDialogBinding
                // The options are checked in the order system, light, dark, and the first selected
                // one wins. If none is selected, neither the stored theme nor the night mode
                // changes.
                if ((binding.systemOption as ImageView).isSelected) {
                    context.logEvent("theme_system")
                    dialog.preferences.setTheme("system")
                    // setDefaultNightMode applies to the app's AppCompat activities, so the chosen
                    // mode takes effect beyond this screen.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                } else if ((binding.lightOption as ImageView).isSelected) {
                    context.logEvent("theme_dark_to_light_change")
                    dialog.preferences.setTheme("day")
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else if ((binding.darkOption as ImageView).isSelected) {
                    context.logEvent("theme_light_to_dark_change")
                    dialog.preferences.setTheme("night")
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                return Unit
            }

            // Same search-mode switch as branch 0, for a LanguageDialogBinding inside a
            // MultiLanguageDialog.
            12 -> {
                val binding = primary as LanguageDialogBinding
                (binding.viewGroupsSearch as Group).visibility = View.VISIBLE
                val searchView = binding.searchView as SearchView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    searchView.isFocusedByDefault = true
                }
                searchView.requestFocus()
                // fails fast when the dialog is missing
                secondary as MultiLanguageDialog
                val activity = tertiary as FragmentActivity
                var imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(searchView, InputMethodManager.SHOW_FORCED)
                imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(activity.currentFocus ?: View(activity), InputMethodManager.SHOW_IMPLICIT)
                (binding.viewGroups as Group).visibility = View.INVISIBLE
                return Unit
            }

            // Same model deletion as branch 3, owned by StepThreeFragment. Success goes to
            // StepHandler variant 1 wrapped with tag 5, and failure goes to the fragment with tag
            // 6.
            13 -> {
                (primary as Dialog).dismiss()
                val model = TranslateRemoteModel.Builder(secondary as String).build()
                val fragment = tertiary as StepThreeFragment
                val deleteTask = fragment.remoteModelManager.deleteDownloadedModel(model)
                deleteTask.addOnSuccessListener(TaggedCallback(StepHandler(fragment, 1), 5))
                    .addOnFailureListener(TaggedCallback(fragment, 6))
                return Unit
            }

            // Speaks a translation from the results list through the fragment's shared
            // TextToSpeech. The listener uses variant 2 and gets the adapter, holder and row
            // binding.
            14 -> {
                val ttsManager = primary as ResultsAdapter
                val speech = ttsManager.fragment.textToSpeech
                val binding = tertiary as ResultItemBinding
                val holder = secondary as ResultViewHolder
                // A tap while the row has no adapter position (NO_POSITION, -1) is ignored.
                if (holder.absoluteAdapterPosition == -1) return Unit
                speech.setOnUtteranceProgressListener(TtsProgressListener(ttsManager, holder, binding, 2))
                val fragment = ttsManager.fragment
                val items = ttsManager.items
                // The language and text are read at the holder's current adapter position.
                val ttsLanguage = items[holder.absoluteAdapterPosition].outputLang?.let { Locale(it) }
                // A null output language passes a null locale to setLanguage.
                fragment.textToSpeech.setLanguage(ttsLanguage)
                // QUEUE_FLUSH drops whatever is queued or speaking. Every call uses the same
                // utterance id, so callbacks can't tell one request from the next.
                fragment.textToSpeech.speak(
                    items[holder.absoluteAdapterPosition].toText,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    "utteranceId"
                )
                return Unit
            }

            // Quick-translate toggle in the home screen's dialog. The permission check matches
            // branch 1, but the service starts without language extras and the icon is set
            // directly to the new value.
            15 -> {
                val context = tertiary as MainActivity
                val dialog = primary as NewHomeFragment
                if (TranslationFragment.isAccessibilityServiceEnabled(context) && Settings.canDrawOverlays(context.applicationContext)) {
                    val serviceIntent = Intent(context, TouchTranslatorService::class.java)
                    val enabled = dialog.preferences.isFloatingEnabled()
                    val toggle = (secondary as QuickTranslateDialogBinding).toggle as ImageView
                    if (!enabled) {
                        context.logEvent("quick_translate_enabled_new")
                        context.stopService(serviceIntent)
                        dialog.preferences.setFloatingEnabled(true)
                        toggle.isSelected = true
                        context.startService(serviceIntent)
                    } else {
                        context.logEvent("quick_translate_disabled_new")
                        dialog.preferences.setFloatingEnabled(false)
                        toggle.isSelected = false
                        context.stopService(serviceIntent)
                    }
                } else {
                    // Without the permissions, and only when TimeZoneChecker reports a match,
                    // every ad reference in AdState is dropped and the loaded flags are cleared
                    // before navigating to the floating screen.
                    if (TimeZoneChecker.containsRussiaTimeZone()) {
                        if (AdState.interstitialLoaded) {
                            AdState.interstitialAd = null
                            AdState.interstitialLoaded = false
                        }
                        if (AdState.appOpenLoaded) {
                            AdState.appOpenAd = null
                            AdState.appOpenLoaded = false
                        }
                        AdState.nativeAd = null
                        AdState.rewardedAd = null
                    }
                    // If no nav controller is found, navigation is skipped, but the quick dialog
                    // is still dismissed.
                    AdLayoutUtils.navControllerOrNull(dialog)?.navigate(R.id.newFloatingFragment, null, null)
                    dialog.quickDialog?.dismiss()
                }
                return Unit
            }

            // Same search-mode switch as branch 0, for the offline languages screen. Here the
            // keyboard is opened through TranslationFragment.showKeyboard and the fragment's own
            // helper instead of InputMethodManager calls.
            16 -> {
                val binding = primary as FragmentNewOfflineLanguagesBinding
                (binding.viewGroupsSearch as Group).visibility = View.VISIBLE
                val searchView = binding.searchView as SearchView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    searchView.isFocusedByDefault = true
                }
                searchView.requestFocus()
                val activity = tertiary as FragmentActivity
                val dialog = secondary as NewOfflineLanguagesFragment
                TranslationFragment.showKeyboard(searchView, activity)
                dialog.showKeyboardForActivity(activity)
                (binding.viewGroups as Group).visibility = View.INVISIBLE
                return Unit
            }

            // Same model deletion as branch 3, owned by NewOfflineLanguagesFragment. Success goes
            // to LanguageListUpdater variant 1 with tag 16, and failure goes to the fragment with
            // tag 17.
            17 -> {
                (primary as Dialog).dismiss()
                val model = TranslateRemoteModel.Builder(secondary as String).build()
                val fragment = tertiary as NewOfflineLanguagesFragment
                val deleteTask = fragment.remoteModelManager.deleteDownloadedModel(model)
                deleteTask.addOnSuccessListener(TaggedCallback(LanguageListUpdater(fragment, 1), 16))
                    .addOnFailureListener(TaggedCallback(fragment, 17))
                return Unit
            }

            // Speaks the floating window's translation. The non-empty check reads the displayed
            // output text, while the spoken text comes from the model. An empty view shows the
            // no-text toast.
            18 -> {
                val binding = primary as FloatingActivityBinding
                val textLength = binding.outputText.text.length
                val context = secondary as NewFloatingActivity
                if (textLength > 0) {
                    val model = tertiary as TranslationModel
                    // Listener variant 3 is registered before speaking, so it receives this
                    // utterance's progress.
                    context.t1.setOnUtteranceProgressListener(TtsProgressListener(model, context, binding, 3))
                    val searchText = context.t1
                    val code = model.outputLang
                    // The language must appear in supportedLanguages. With outputLang "fr"
                    // present, the locale is Locale("fr"); with no match, setLanguage gets null.
                    val searchLang = LanguageConfig.supportedLanguages.firstOrNull { it.id == code }
                    val ttsLanguage = searchLang?.id?.let { Locale(it) }
                    searchText.setLanguage(ttsLanguage)
                    context.t1.speak(model.toText, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.string_no_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return Unit
            }

            // Swaps input and output languages on the phrases screen. Playback stops and the
            // keyboard is hidden first, then the preferences are exchanged and MainActivity's
            // setup task restarts.
            19 -> {
                val languageBar = (primary as PhrasesBinding).languageBar as LanguageBarBinding
                val dialog = secondary as PhrasesFragment
                dialog.stopSpeaking()
                val activity = tertiary as FragmentActivity
                dialog.hideKeyboard(activity)
                val languageSwap = languageBar.languageSwap as ImageView
                dialog.hideKeyboardForView(languageSwap, activity)
                // lang1 keeps the old input so it survives the overwrite. An input "en" with
                // output "es" ends as input "es" and output "en".
                val lang1 = dialog.preferences.inputLanguage()
                dialog.preferences.setInputLanguage(dialog.preferences.outputLanguage())
                dialog.preferences.setOutputLanguage(lang1)
                (activity as MainActivity).startSetupTask()
                (languageBar.inputLanguageName as TextView).text = LanguageConfig.englishDefault.name
                (languageBar.inputFlag as CircleImageView).setImageResource(LanguageConfig.englishDefault.flag)
                (languageBar.outputLanguageName as TextView).text = LanguageConfig.spanishLanguage.name
                (languageBar.outputFlag as CircleImageView).setImageResource(LanguageConfig.spanishLanguage.flag)
                // The swap icon and both selectors animate only after the labels and flags are
                // set.
                AdLayoutUtils.animateSwapIcon(languageSwap)
                AdLayoutUtils.animateInputLanguage(languageBar.inputSelectionLang as ConstraintLayout)
                AdLayoutUtils.animateOutputLanguage(languageBar.outputSelectionLang as ConstraintLayout)
                return Unit
            }

            // Same swap as branch 19 for the inner phrases screen. It also copies the new pair
            // into LanguageConfig and refreshes the adLoader adapter at the end.
            20 -> {
                val languageBar = (primary as FragmentInnerPhrasesDisplayBinding).languageBar as LanguageBarBinding
                val dialog = secondary as InnerPhrasesDisplayFragment
                dialog.stopSpeaking()
                val activity = tertiary as FragmentActivity
                dialog.hideKeyboard(activity)
                val languageSwap = languageBar.languageSwap as ImageView
                dialog.hideKeyboardForView(languageSwap, activity)
                val lang1 = dialog.preferences.inputLanguage()
                dialog.preferences.setInputLanguage(dialog.preferences.outputLanguage())
                dialog.preferences.setOutputLanguage(lang1)
                // These are read after the swap, so LanguageConfig gets the exchanged values, not
                // the old ones.
                LanguageConfig.sourceLanguageCode = dialog.preferences.inputLanguage()
                LanguageConfig.displayName = dialog.preferences.outputLanguage()
                (activity as MainActivity).startSetupTask()
                (languageBar.inputLanguageName as TextView).text = LanguageConfig.englishDefault.name
                (languageBar.inputFlag as CircleImageView).setImageResource(LanguageConfig.englishDefault.flag)
                (languageBar.outputLanguageName as TextView).text = LanguageConfig.spanishLanguage.name
                (languageBar.outputFlag as CircleImageView).setImageResource(LanguageConfig.spanishLanguage.flag)
                AdLayoutUtils.animateSwapIcon(languageSwap)
                AdLayoutUtils.animateInputLanguage(languageBar.inputSelectionLang as ConstraintLayout)
                AdLayoutUtils.animateOutputLanguage(languageBar.outputSelectionLang as ConstraintLayout)
                dialog.adLoader?.notifyDataSetChanged()
                return Unit
            }

            // Starts a purchase on the brand plan screen if the network is up; otherwise it shows
            // the ads_loading string as a toast.
            21 -> {
                val context = primary as FragmentActivity
                if (ActivityUtils.isNetworkAvailable(context)) {
                    // A selected root view means yearly (launch code 5); otherwise the offer
                    // monthly plan (2) when LogTag reports an offer, else the plain monthly plan
                    // (1). The plan id is stored in LanguageConfig before each launch.
                    if ((secondary as BrandUserPlanBinding).rootView.isSelected) {
                        LanguageConfig.selectedPlanId = "newbaseplanyearly"
                        LogTag.launchPurchase(context, 5)
                    } else if (LogTag.isOfferAvailable(context)) {
                        LanguageConfig.selectedPlanId = "monthly-sub-offer"
                        LogTag.launchPurchase(context, 2)
                    } else {
                        LanguageConfig.selectedPlanId = "newbaseplannmonthly"
                        LogTag.launchPurchase(context, 1)
                    }
                } else {
                    val message = context.resources.getString(R.string.ads_loading)
                    (tertiary as BrandUserPlanFragment).showToast(message)
                }
                return Unit
            }

            // Starts a purchase on the hesitant-user screen. If the fragment has no activity,
            // nothing happens.
            22 -> {
                val hesitant = primary as HesitantUserPlanScreen
                val fragmentContext = hesitant.activity
                if (fragmentContext != null) {
                    if (ActivityUtils.isNetworkAvailable(fragmentContext)) {
                        val binding = secondary as FragmentHesitantUserPlanBinding
                        // The root view being selected wins, giving monthly (1); next the divider
                        // view, giving six months (3); with neither, yearly (5).
                        val selected = binding.rootView.isSelected
                        val host = tertiary as FragmentActivity
                        if (selected) {
                            LanguageConfig.selectedPlanId = "newbaseplannmonthly"
                            LogTag.launchPurchase(host, 1)
                        } else if ((binding.dividerView as ConstraintLayout).isSelected) {
                            LanguageConfig.selectedPlanId = "baseplan6month"
                            LogTag.launchPurchase(host, 3)
                        } else {
                            LanguageConfig.selectedPlanId = "newbaseplanyearly"
                            LogTag.launchPurchase(host, 5)
                        }
                    } else {
                        val message = hesitant.getString(R.string.ads_loading)
                        Toast.makeText(fragmentContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
                return Unit
            }

            // Rate flow on the new settings screen. It always opens the store, whatever the
            // rating, logs an event only for selectedIndex 4 or 5, and dismisses the sheet last.
            23 -> {
                val settings = primary as com.torrovel.languagetranslate.newUI.settings.SettingsFragment
                val mainActivity = tertiary as MainActivity

                // Open Play Store first
                val marketUrl = Uri.parse("market://details?id=${mainActivity.packageName}")
                val marketIntent = Intent(Intent.ACTION_VIEW, marketUrl)
                try {
                    settings.startActivity(marketIntent)
                } catch (e: ActivityNotFoundException) {
                    val playUrl = Uri.parse("http://play.google.com/store/apps/details?id=${mainActivity.packageName}")
                    settings.startActivity(Intent(Intent.ACTION_VIEW, playUrl))
                }

                // Log event after Play Store intent
                when (settings.selectedIndex) {
                    // Any selectedIndex other than 4 or 5 opens the store without logging an
                    // event.
                    4 -> mainActivity.logEvent("newrate_us_at_4.0")
                    5 -> mainActivity.logEvent("newrate_us_at_5.0")
                }

                // Dismiss sheet last
                (secondary as AppBottomSheet).dismiss()
                return Unit
            }

            // Closes the camera preview through DelayedPreviewClose, launched on a new scope using
            // the IO dispatcher. invoke returns at once and the block runs later on a background
            // thread.
            24 -> {
                val scope = CoroutineScope(Dispatchers.IO)
                val activity = tertiary as TaskContext
                val dialog = primary as CameraImageAnalyzer
                val binding = secondary as CameraFragment
                scope.launch(block = DelayedPreviewClose(dialog, binding, activity, null))
                return Unit
            }

            // Speaks the main translation. ttsLanguageCode maps the model's output language to a
            // code for the speech engine, and a null code gives a null locale. If the fragment has
            // no activity, nothing happens.
            25 -> {
                val langModel = secondary as TranslationModel
                val toText = langModel.toText
                val toLang = ActivityUtils.ttsLanguageCode(tertiary as MainActivity, langModel.outputLang)
                val ttsFragment = primary as TranslationFragment
                val activity = ttsFragment.activity
                if (activity != null) {
                    ttsFragment.hideKeyboard(activity)
                    // Null or empty text shows the no-text toast instead of speaking.
                    if (toText != null && toText.length > 0) {
                        val ttsLanguage = toLang?.let { Locale(it) }
                        ttsFragment.textToSpeech.setLanguage(ttsLanguage)
                        ttsFragment.textToSpeech.speak(toText, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
                    } else {
                        val message = activity.resources.getString(R.string.string_no_text)
                        ttsFragment.showToast(message)
                    }
                    // The progress listener is registered on both paths, including the toast path,
                    // and after the speak call.
                    ttsFragment.textToSpeech.setOnUtteranceProgressListener(SpeechProgressListener(ttsFragment, 1))
                }
                return Unit
            }

            // Select-all toggle in conversation history. The current selection count is compared
            // with the size of allItems.
            26 -> {
                val selectedItems = ConversationHistoryFragment.selectedItems
                val listSize = selectedItems.size
                val history = primary as ConversationHistoryFragment
                val historySize = history.allItems.size
                val binding = secondary as FragmentConversationHistoryBinding
                val activity = tertiary as FragmentActivity
                // With 2 of 6 selected, the selection is rebuilt from loadedItems, keeping only
                // items with a non-null fromText, and the icon is tinted purple. With 6 of 6,
                // selection is cleared, selection mode ends, three icons are hidden and the tint
                // goes back to black.
                if (listSize != historySize) {
                    selectedItems.clear()
                    history.loadedItems.forEach {
                        // Each loaded item is cast to ConversationModel, so any other element type
                        // throws here.
                        if ((it as ConversationModel).fromText != null) {
                            selectedItems.add(it)
                        }
                    }
                    history.adapter.notifyDataSetChanged()
                    (binding.inputLanguageName as ImageView).imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.purple_new)
                    )
                } else {
                    selectedItems.clear()
                    ConversationHistoryFragment.selectionActive = false
                    if (selectedItems.size == 0) {
                        (binding.inputLanguageName as ImageView).visibility = View.INVISIBLE
                        (binding.outputLanguageName as ImageView).visibility = View.INVISIBLE
                        (binding.outputSelectionLang as ImageView).visibility = View.INVISIBLE
                        (binding.inputLanguageName as ImageView).imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(activity, R.color.black)
                        )
                    }
                    history.adapter.notifyDataSetChanged()
                }
                return Unit
            }

            // Same search-mode switch as branch 16, for the app languages screen.
            27 -> {
                val binding = primary as NewAppLanguagesBinding
                (binding.viewGroupsSearch as Group).visibility = View.VISIBLE
                val searchView = binding.searchView as SearchView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    searchView.isFocusedByDefault = true
                }
                searchView.requestFocus()
                val activity = tertiary as FragmentActivity
                val dialog = secondary as NewAppLanguagesFragment
                TranslationFragment.showKeyboard(searchView, activity)
                dialog.showKeyboardForActivity(activity)
                (binding.viewGroups as Group).visibility = View.INVISIBLE
                return Unit
            }

            else -> {
                // Search field in the language bottom sheet, reached by every caseId not handled
                // above. An empty field takes focus and opens the keyboard; a non-empty one is
                // cleared instead, so a second tap focuses it.
                val binding = primary as LanguageBottomSheetBinding
                val textLength = (binding.etSearch as EditText).text.toString().length
                val search = binding.etSearch as EditText
                if (textLength == 0) {
                    search.requestFocus()
                    // fails fast when the dialog is missing
                    secondary as LanguagePickerDialog
                    // Only the one SHOW_FORCED request is made here, without the second
                    // current-focus request the other search branches send.
                    val imm = (tertiary as FragmentActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(search, InputMethodManager.SHOW_FORCED)
                } else {
                    search.setText("")
                }
                return Unit
            }
        }
    }
}
