/*
 * Drives a screen where the user types or dictates text, sees its translation, and can speak,
 * copy, bookmark or re-run it. onCreateView inflates the layout into viewBinding, and
 * onViewCreated wires each control to ClickTracker with an InputClickHandler or
 * MainActivityAction, whose integer picks the action, plus an InputTextWatcher so edits trigger
 * translation. The language pair comes from languages() and LanguageConfig, and updateLanguageUi
 * redraws flags and labels after onStart, page selection or a dismissed dialog. viewBinding exists
 * only between onCreateView and onDestroyView, so every view access goes through a safe call on
 * it.
 */
package com.torrovel.languagetranslate.newUI.inputTranslation

import ads3.InterstitialAdManager
import app.ads3.AdState
import android.app.Activity
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import v4.BookmarkStore
import app.callbacks2.CallbackDispatcher
import app.capture.CaptureViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import app.language3.LanguageConfig
import consent.ConsentHelper
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FloatingActivityBinding
import app.extensions.getTrimmedTextView
import extensions.setInvisibility
import extensions.setVisible
import app.translation.viewmodel.HistoryViewModel
import app.translation.HiltFragment
import app.translation.InputAdCallback
import app.translation.InputClickHandler
import app.translation.InputFocusListener
import app.translation.MainActivityAction
import app.translation.InputTextWatcher
import app.translation.TextLengthUpdater
import app.translation.TextRefreshContinuation
import android.text.SpannableStringBuilder
import capture.decodeSpecialChars
import capture.encodeSpecialChars
import keyboard.KeyboardVisibilityDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.LanguageSelectionDialog
import listeners.DictionaryEventListener
import app.model2.TranslationModel
import navigation.hasNoConnection
import app.ads.manager.TimeZoneChecker
import app.ui.helpers2.ClickTracker
import app.translate.OfflineTranslateViewModel
import app.translate.OnlineTranslateViewModel
import app.ui.actions.PhraseClickListener
import java.util.Locale
import app.databinding.FragmentInputTextTranslationBinding

@AndroidEntryPoint
class InputTranslationFragment : HiltFragment(), DictionaryEventListener {
    @JvmField
    var viewBinding: FragmentInputTextTranslationBinding? = null
    val translateViewModel: HistoryViewModel by viewModels()
    /**
     * Scoped to the activity rather than the fragment, so its captureEnabled flag is shared with
     * other screens and outlives this fragment's view; onBindDialog and onDestroyView write it.
     */
    val inputViewModel: CaptureViewModel by activityViewModels()
    val historyViewModel: BookmarkStore by viewModels()
    val bookmarkViewModel: OnlineTranslateViewModel by viewModels()
    val secondaryViewModel: OfflineTranslateViewModel by viewModels()
    /**
     * Read only in handleBackAction: when true, back just hides the keyboard and skips the ad
     * flow.
     */
    private var pendingBack = false
    var isInput = false

    companion object {
        @JvmField
        var instance: InputTranslationFragment? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("input_text")
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        val binding = inflater.inflate(R.layout.fragment_input_text_translation, container, false)
        viewBinding = FragmentInputTextTranslationBinding.bind(binding)

        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach every registered keyboard visibility listener
        for (key in KeyboardVisibilityDetector.instances.keys) {
            // Each detector is the global layout listener it registered, so it removes itself from
            // its content view's tree observer; otherwise it would keep firing against a destroyed
            // layout.
            val image = KeyboardVisibilityDetector.instances[key]
            image!!.listener = null
            image.contentView.viewTreeObserver.removeOnGlobalLayoutListener(image)
        }
        // The map is cleared after the loop rather than inside it, since removing entries while
        // iterating its keys would break the iteration.
        KeyboardVisibilityDetector.instances.clear()
        inputViewModel.captureEnabled = false
        stopSpeaking()
        // Nulled only after the cleanup above, so nothing later in this fragment's lifecycle
        // reaches views that have been torn down.
        viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        stopSpeaking()
        val activity = activity ?: return
        val binding = viewBinding ?: return
        // onPause sets ADJUST_NOTHING and onResume sets ADJUST_RESIZE, so the window resizes for
        // the keyboard only while this screen is in the foreground.
        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        hideKeyboard(activity)
        hideKeyboardForView(binding.etInputText, activity)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    override fun onStart() {
        super.onStart()
        updateLanguageUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("new_input_text_fragment")
        // When the time zone check matches, cached interstitials in AdState are dropped.
        // showAllIds and refresh each gate clearing one slot and are reset afterwards, so those
        // two slots are cleared once per flag raise, while the home-screen and pending slots are
        // cleared on every pass.
        if (TimeZoneChecker.containsRussiaTimeZone()) {
            if (AdState.showAllIds) {
                AdState.interstitialInputScreen = null
                AdState.showAllIds = false
            }
            if (AdState.refresh) {
                AdState.interstitialRecordDone = null
                AdState.refresh = false
            }
            AdState.interstitialHomeScreen = null
            AdState.pendingInterstitial = null
        }
        activity?.let { act ->
            if (act is MainActivity) {
                // Registration happens only under MainActivity. The detectors collected here are
                // released in onDestroyView.
                KeyboardVisibilityDetector.register(
                    act,
                    InputFocusListener(this@InputTranslationFragment, 0)
                )
            }
        }


        val comeFrom = arguments?.getString("come_from")
        // The file_text argument is written into the input before the InputTextWatcher is attached
        // further down, so this prefill does not itself start a translation.
        if (comeFrom == "file_translation") {

            viewBinding?.let { binding ->
                binding.etInputText.setText(arguments?.getString("file_text"))
            }
        }

        val activity = activity
        if (activity != null && activity is MainActivity) {


            viewBinding?.let { binding ->
                registerBackPressed(MainActivityAction(this, activity, 0))


                val back = binding.btnBack
                ClickTracker.track(
                    back,
                    activity, "textbox_screen_backbtn_new", action = MainActivityAction(
                        this, activity, 1
                    )
                )

                val swap = binding.languageBinding.languageSwap
                // The swap button uses the constructor without an action code. The other controls
                // share one constructor whose code selects the action: 0 to 4 for the output-side
                // buttons, 6 to 9 for the language pickers, refresh and history.
                ClickTracker.track(
                    swap,
                    activity,
                    "textbox_swap_btn_clicked_new",
                    action = InputClickHandler(binding, this, activity)
                )

                val fromLang = binding.languageBinding.inputSelectionLang
                ClickTracker.track(
                    fromLang,
                    activity,
                    "textbox_switchedlanguagesFrom_clickednew",
                    action = InputClickHandler(this, activity, binding, 6)
                )
                val toLang = binding.languageBinding.outputSelectionLang
                ClickTracker.track(
                    toLang,
                    activity,
                    "textbox_switchedlanguagesto_clickednew",
                    action = InputClickHandler(this, activity, binding, 7)
                )

                val refresh = binding.btnRefresh
                ClickTracker.track(
                    refresh,
                    activity,
                    "textbox_refresh_btn_clicked_new",
                    action = InputClickHandler(this, activity, binding, 8)
                )

                val history = binding.btnHistory
                ClickTracker.track(
                    history,
                    activity,
                    "textbox_history_clicked_new",
                    action = InputClickHandler(this, activity, binding, 9)
                )

                // A single watcher with mode 0 is attached. Every edit, including the setText
                // calls in onDialogDismissed, passes through it.
                viewBinding?.let { binding ->
                    InputTextWatcher(
                        binding,
                        this@InputTranslationFragment,
                        activity,
                        0
                    ).apply { binding.etInputText.addTextChangedListener(this) }
                }

                val mic = binding.micInputText
                ClickTracker.track(
                    mic,
                    activity,
                    "text_box_mic_clickednew",
                    action = InputClickHandler(this, activity, binding, 0)
                )

                val copy = binding.btnCopy
                ClickTracker.track(
                    copy,
                    activity,
                    "text_box_Copy_clickednew",
                    action = InputClickHandler(this, activity, binding, 1)
                )

                val speaker = binding.btnSpeaker
                ClickTracker.track(
                    speaker,
                    activity,
                    "text_box_speaker_clickednew",
                    action = InputClickHandler(this, activity, binding, 2)
                )

                val fullMode = binding.btnFullMode
                ClickTracker.track(
                    fullMode,
                    activity, "textbox_full_mode_clicked",
                    action = InputClickHandler(this, activity, binding, 3)
                )
                val bookmark = binding.btnBookmarkFragment
                ClickTracker.track(
                    bookmark,
                    activity, "textbox_bookmarked_clicked",
                    action = InputClickHandler(this@InputTranslationFragment, activity, binding, 4)
                )
            }
        }
        // Opening with mic_clicked starts speech input right away in the current input language,
        // without the user tapping the mic.
        if (arguments?.getBoolean("mic_clicked") == true) {
            if (activity != null && activity is MainActivity) {
                val mainActivity = activity as MainActivity
                applyCurrentLanguage(mainActivity)
            }
        }
        // The output area is reset only on first creation. On recreation with saved state, the
        // restored views are left as they are.
        if (savedInstanceState == null) resetTranslationUi()
    }



    /**
     * Setting the same text again fires the text watcher, so the translation re-runs with the
     * language pair just chosen in the dialog.
     */
    override fun onDialogDismissed() {
        updateLanguageUi()
        viewBinding?.etInputText?.text?.let { viewBinding?.etInputText?.setText(it) }
    }


    /**
     * The flags and labels are set from the current language pair (englishFallback and
     * spanishFallback). Each flag view is set twice, and the values in the inner block are the
     * ones that remain.
     */
    fun updateLanguageUi() {
        viewBinding?.apply {
            etInputText.post { etInputText.requestFocus() }
            val fallBackTo = LanguageConfig.spanishFallback
            var label = fallBackTo.flag
            toFlag.setImageResource(label)
            val fallBackFrom = LanguageConfig.englishFallback
            var label1 = fallBackFrom.flag
            fromFlag.setImageResource(label1)
            languageBinding.apply {
                var label2 = LanguageConfig.englishFallback.name
                fromLabel.text = label2
                var label3 = LanguageConfig.spanishFallback.name
                toLabel.text = label3
                label = LanguageConfig.englishFallback.flag
                fromFlag.setImageResource(label)
                label1 = LanguageConfig.spanishFallback.flag
                toFlag.setImageResource(label1)
            }
        }
    }

    /**
     * Puts the output area back to its empty state: animation shown, translation cleared and made
     * invisible, every output action disabled, bookmark icon unset. The buttons stay disabled
     * until the code that shows a translation enables them again.
     */
    fun resetTranslationUi() {
        viewBinding?.apply {

            chatLottie.setVisible()
            tvTranslatedText.apply {
                text = ""
                setInvisibility()
            }
            btnCopy.isEnabled = false
            btnSpeaker.isEnabled = false
            btnFullMode.isEnabled = false
            btnBookmarkFragment.isEnabled = false
            btnRefresh.isEnabled = false
            btnOutputSpeaker.isEnabled = false
            btnBookmarkFragment.setImageResource(R.drawable.ic_non_bookmark)
        }
    }

    /**
     * Builds the lookup key from both texts, trimmed and lowercased with Locale.ROOT so case and
     * device locale do not matter; for example " Hello " becomes "hello". If checkExists finds a
     * stored record, its favourite flag is copied onto the new model before PhraseClickListener
     * mode 4 receives the result.
     */
    fun translateInput() {
        val inputText = viewBinding?.etInputText?.text.toString().trim().lowercase(Locale.ROOT)
        val translatedText = viewBinding?.tvTranslatedText?.text.toString().trim().lowercase(Locale.ROOT)
        val translationModel = TranslationModel(
            0, inputText, translatedText, languages().inputLanguage(),
            languages().outputLanguage(), false, 0
        )
        translateViewModel.checkExists(
            translationModel,
            CallbackDispatcher({ result: TranslationModel? ->
                if (result != null) {
                    translationModel.isFavourite = result.isFavourite
                }
                PhraseClickListener(4, translationModel, this).invoke(result)
            }, 4)
        )
    }

    fun animateClick(view: View, activity: Activity) = view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_scale))

    /** Swaps the saved input and output languages (the pair translations use); the activity sets the config's pair from them. */
    fun swapLanguages() {
        // The current input is saved first because the next call overwrites it. With input 3 and
        // output 7, the result is input 7 and output 3.
        val input = languages().inputLanguage()
        languages().setNewInputLanguage(languages().outputLanguage())
        languages().setNewOutputLanguage(input)
        (activity as? MainActivity)?.onLanguageChanged()
    }

    fun prepareText(text: String): String = encodeSpecialChars(text)

    fun processText(text: String): String = decodeSpecialChars(text)

    /** Translates [text] the way typing it does. */
    fun translate(text: String) {
        val binding = viewBinding ?: return
        // Runs a fresh watcher's afterTextChanged directly on the given text, without writing it
        // into the input field.
        InputTextWatcher(binding, this, requireActivity(), 0).afterTextChanged(SpannableStringBuilder(text))
    }

    // Speech progress colours the spoken range of the translation.
    override fun onSpeakRange(start: Int, end: Int) {
        // Speech callbacks are moved onto the main thread before touching views. TextLengthUpdater
        // receives end before start, and its suspend body is run directly with invokeSuspend.
        lifecycleScope.launch(Dispatchers.Main) { TextLengthUpdater(this@InputTranslationFragment, end, start, null).invokeSuspend(Unit) }
    }

    override fun onSpeakDone() {
        lifecycleScope.launch(Dispatchers.Main) { TextRefreshContinuation(this@InputTranslationFragment, null).invokeSuspend(Unit) }
    }

    fun showLanguageDialog(activity: MainActivity, langType: String, root: ConstraintLayout) {
        // The dialog opens only when hasNoConnection returns true for this destination. The
        // keyboard is hidden first, lang_type tells the dialog which side it edits, and its
        // callbacks return to this fragment as listener.
        if (hasNoConnection(R.id.inputTranslationFragment)) {
            hideKeyboard(activity)
            hideKeyboardForView(root, activity)
            val languageSelectionDialog = LanguageSelectionDialog()
            val bundle = Bundle().apply {
                putString("lang_type", langType)
            }
            languageSelectionDialog.arguments = bundle
            languageSelectionDialog.listener = this@InputTranslationFragment
            languageSelectionDialog.show(activity.supportFragmentManager, languageSelectionDialog.tag)
        }
    }


    fun onPageSelected(position: Int, selectedLanguage: Int) {
        // Uses the view lifecycle scope, so the update is dropped if the view is already
        // destroyed. selectedLanguage 0 sets the input side; any other value sets the output side.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (selectedLanguage == 0) {
                languages().setInputLanguage(position)
            } else {
                languages().setOutputLanguage(position)
            }
            updateLanguageUi()
        }
    }

    fun onViewReady() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            updateLanguageUi()
            // The flags and labels are redrawn before applyLanguage is called on the offline view
            // model.
            secondaryViewModel.applyLanguage()
        }
    }

    fun speakOutputText() {
        viewBinding?.tvTranslatedText?.apply {
            // Speaks the trimmed translation in the current output language.
            speakText(getTrimmedTextView(), languages().outputLanguage())
        }
    }

    override fun onResultsReceived(result: ArrayList<String>?) {
        if (!result.isNullOrEmpty()) {
            // Only the first recognition result is used, with every '#' turned into a space;
            // "good#morning" becomes "good morning".
            val spokenText = if (result[0].contains("#")) {
                result[0].replace("#", " ")
            } else {
                result[0]
            }

            viewBinding?.let { binding ->
                with(binding.etInputText) {
                    // Dictated text goes in at the cursor with a separating space only when
                    // needed. With "hello" and the cursor at 5, "world" becomes "hello world" and
                    // the cursor moves to 5 + 5 + 1 = 11. At position 0, or after an existing
                    // space, the text goes in as is.
                    val cursorPosition = this.selectionStart
                    when {
                        cursorPosition != 0 && this.text[cursorPosition - 1] == ' ' -> {
                            this.text.insert(cursorPosition, spokenText)
                            this.requestFocus()
                            this.setSelection(cursorPosition + spokenText.length)
                        }

                        cursorPosition != 0 && this.text[cursorPosition - 1] != ' ' -> {
                            this.text.insert(cursorPosition, " $spokenText")
                            this.requestFocus()
                            this.setSelection(cursorPosition + spokenText.length + 1)
                        }

                        else -> {
                            this.text.insert(cursorPosition, spokenText)
                            this.requestFocus()
                            this.setSelection(cursorPosition + spokenText.length)
                        }
                    }
                }
            }
        } else {
            // A null or empty result list shows an error toast and leaves the input unchanged.
            showToast(getString(R.string.there_is_an_exception))
        }

    }

    fun applyCurrentLanguage(activity: MainActivity) {
        // The input language id is looked up in supportedLanguages. If no entry matches,
        // recognition falls back to "en-US".
        val bcpLang =
            LanguageConfig.supportedLanguages.find { it.id == languages().inputLanguage() }?.bcp ?: "en-US"
        startSpeechIfAvailable(activity, bcpLang)
    }

    /**
     * Toggles the model's favourite state. Both branches set isFavourite, the dialog button, the
     * fragment icon and captureEnabled to match, then save the model, so the stored record always
     * carries the new flag.
     */
    override fun onBindDialog(dialogBinding: FloatingActivityBinding, model: TranslationModel) {
        if (model.isFavourite == false) {
            with(model) { isFavourite = true }
            inputViewModel.captureEnabled = true
            dialogBinding.bookmarkButton.isSelected = true
            viewBinding?.btnBookmarkFragment?.setImageResource(R.drawable.ic_bookmark)
            historyViewModel.save(model)
            activity?.resources?.getString(R.string.item_bookmarked)?.let { showToast(it) }
        } else {
            with(model) { isFavourite = false }
            inputViewModel.captureEnabled = false
            dialogBinding.bookmarkButton.isSelected = false
            viewBinding?.btnBookmarkFragment?.setImageResource(R.drawable.ic_non_bookmark)
            historyViewModel.save(model)
            activity?.resources?.getString(R.string.item_unbookmarked)?.let { showToast(it) }
        }
    }

    /**
     * When the time zone check matches, the ad goes through ConsentHelper with isNetworkPresent
     * false and callback type 1. Otherwise InterstitialAdManager shows it with callback type 0.
     * The fragment's next step is left to InputAdCallback.
     */
    fun handleBackAction(activity: MainActivity) {
        if (pendingBack) {
            viewBinding?.apply {

                hideKeyboard(activity)
                hideKeyboardForView(btnBack, activity)
            }
        } else {
            if (TimeZoneChecker.containsRussiaTimeZone()) {
                ConsentHelper.canRequestAd(
                    activity,
                    isNetworkPresent = false,
                    InputAdCallback(fragment = this, type = 1)
                )
            } else {
                InterstitialAdManager.showAd(
                    activity,
                    screenName = "input_text_translation",
                    dismissCallback = InputAdCallback(fragment = this, type = 0)
                )
            }

        }
    }
}
