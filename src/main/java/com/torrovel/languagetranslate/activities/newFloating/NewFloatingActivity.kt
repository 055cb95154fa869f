/*
 * Runs a floating translation panel with a source text box, a translated output box, language
 * pickers, and copy, speak, bookmark and detail actions on the current pair. onCreate picks one of
 * two modes from the isLanguageShow extra. One mode hides the menu, opens the input language
 * picker and closes the task once it is dismissed; the other wires every button and a
 * text-to-speech engine. Language codes live in AppPreferences, and setLanguageLabels copies the
 * resolved entries into the shared LanguageConfig fields before drawing them, so swaps and dialog
 * closes all pass through it. A "customFilter" broadcast stops speech, onDestroy unregisters that
 * receiver and shuts the engine down, and saved translations go through HistoryViewModel.
 */
package com.torrovel.languagetranslate.activities.newFloating

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.torrovel.languagetranslate.R
import compat.ReceiverCompat
import app.language3.LanguageConfig
import app.databinding.FloatingActivityBinding
import app.databinding.FloatingPanelBinding
import app.util.DialogUtils
import extensions.clickWithDebounce
import app.translation.viewmodel.HistoryViewModel
import keyboard.KeyboardVisibilityDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.LanguageSelectionDialog
import v4.BookmarkStore
import listeners.DictionaryEventListener
import app.model2.TranslationModel
import app.prefs.AppPreferences
import app.translate.OfflineTranslateViewModel
import app.translate.OnlineTranslateViewModel
import app.utils.findCountryById
import java.util.Locale
import app.databinding.PermissionDialogBinding

class NewFloatingActivity : BaseActivity(1), DictionaryEventListener {
    /**
     * Text-to-speech engine, assigned only in the full-panel branch of onCreate; code outside that
     * branch must check isInitialized before touching it.
     */
    lateinit var t1: TextToSpeech
    var isInputFocused = false
    private var isOutputFocused = false
    private var isLanguageShow = false
    /** Whether the shown translation is bookmarked; the panel's callbacks flip it. */
    var isFavorite = false
    lateinit var prefs: AppPreferences
    /**
     * Nullable binding, so every view access goes through a safe call or a let block.
     */
    var binding: FloatingPanelBinding? = null
    private var languageResultLauncher: ActivityResultLauncher<Intent>? = null


    val translationViewModel: HistoryViewModel by viewModels()

    /**
     * Holds the Lazy delegate itself rather than a delegated property, so the BookmarkStore
     * instance is reached through its value.
     */
    val languageViewModel = viewModels<BookmarkStore>()

    val dictionaryViewModel: OnlineTranslateViewModel by viewModels()

    val offlineTranslateViewModel: OfflineTranslateViewModel by viewModels()

    /**
     * Redraws the language labels only for a non-empty code; an empty string leaves the current
     * labels untouched.
     */
    private val languageCallback = { language: String ->
        if (language.isNotEmpty()) {
            setLanguageLabels()
        }
    }


    /**
     * Stops any speech in progress when a "customFilter" broadcast arrives. In the language-only
     * mode t1 is never assigned, so reading it throws and the catch keeps the receiver from
     * crashing the activity.
     */
    private val speechReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                if (t1.isSpeaking) {
                    t1.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Registered at construction, as registerForActivityResult requires before the activity
     * starts. A granted permission closes every activity in the task, while a denial does nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                finishAffinity()
            }
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout once, binds it and sets it as the content view, so binding is
        // non-null for the rest of onCreate.
        val baseLayout = layoutInflater.inflate(R.layout.floating_panel, null, false)
        baseLayout.let {
            binding = FloatingPanelBinding.bind(it)
            setContentView(it)
        }

        // Locks the panel to portrait on every SDK level except API 26, which keeps the default
        // orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // API 33 and up register through the ReceiverCompat helper, and older levels use the plain
        // call. The receiver is registered in both modes, which matches the unconditional
        // unregister in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, speechReceiver, IntentFilter("customFilter"))
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(speechReceiver, IntentFilter("customFilter"))
        }
        val themPrefs = prefs.getTheme()
        // Only "day" and "night" force a night mode; any other stored value leaves the app-wide
        // default as it was.
        when(themPrefs){
            "day" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            "night" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }

        isLanguageShow = intent.getBooleanExtra("isLanguageShow", false)
        // In language-only mode no buttons, labels or TTS are set up, and onLanguageDialogClosed
        // ends the task when the picker is dismissed.
        if (isLanguageShow) {
            binding?.menuConstraint?.visibility = View.GONE
            binding?.menuMic?.visibility = View.GONE
            showLanguageDialog("input")  // start input dialog directly
        } else {
            // Normal UI and logic
            binding?.menuConstraint?.visibility = View.VISIBLE
            binding?.menuMic?.visibility = View.VISIBLE
            setLanguageLabels()
            setDefaultLocaleAndLanguage()
            binding?.let { binding ->
                binding.inputSelectionLang.clickWithDebounce { showLanguageDialog("input") }
                binding.outputSelectionLang.clickWithDebounce { showLanguageDialog("output") }
                // Swaps both the shared LanguageConfig entries and the stored codes, then redraws.
                // setLanguageLabels rebuilds the entries from the swapped prefs, so the prefs swap
                // is what makes the change stick.
                binding.languageSwap.clickWithDebounce {
                    val previousInput = LanguageConfig.englishFallback
                    LanguageConfig.englishFallback = LanguageConfig.spanishFallback
                    LanguageConfig.spanishFallback = previousInput
                    val previousCode = prefs.getNewInputLanguage()
                    prefs.setNewInputLanguage(prefs.getNewOutputLanguage())
                    prefs.setNewOutputLanguage(previousCode)
                    setLanguageLabels()
                }
                binding.editTextView.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Whitespace-only input counts as empty: it clears the output and returns the
                    // panel to its placeholder state.
                    override fun afterTextChanged(s: Editable?) {
                        if (binding.editTextView.text.toString().trim().isEmpty()) {
                            binding.editTextOutputView.text = ""
                            disableActionButtons()
                        }
                    }
                })
                binding.editTextView.addTextChangedListener(app.floating.SearchTextWatcher(0, binding, this@NewFloatingActivity))
                // Shows the cursor only while the input box has focus.
                binding.editTextView.onFocusChangeListener =
                    View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                        binding.editTextView.isCursorVisible = hasFocus
                    }
                binding.micInputText.clickWithDebounce {
                    hideKeyboard(this@NewFloatingActivity)
                    // The launcher is read at click time, so its assignment at the end of onCreate
                    // is already done before any tap. The stored input code is passed as the
                    // recognizer language.
                    languageResultLauncher?.launch(
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, prefs.getNewInputLanguage())
                    )
                }
                binding.btnCopy.clickWithDebounce {
                    copyToClipboard(binding.editTextOutputView.text.toString())
                }
                binding.btnSpeaker.clickWithDebounce {
                    t1.speak(binding.editTextOutputView.text.toString(), TextToSpeech.QUEUE_FLUSH, null, null)
                }
                // Saves the current pair straight away without checking whether it already exists.
                // The input is trimmed and lowercased, and the output is lowercased only.
                binding.btnBookmarkFragment.clickWithDebounce {
                    val inputText = binding.editTextView.text.toString().trim().lowercase()
                    val outputText = binding.editTextOutputView.text.toString().lowercase()
                    lifecycleScope.launch {
                        translationViewModel.insert(
                            TranslationModel(
                                0L,
                                inputText,
                                outputText,
                                prefs.getNewInputLanguage(),
                                prefs.getNewOutputLanguage(),
                                false,
                                0L
                            )
                        )
                    }
                }
                binding.btnFullMode.clickWithDebounce { showTranslationDetails() }
                binding.btnViewDetails.clickWithDebounce { showTranslationDetails() }
                binding.btnHome.clickWithDebounce { finishAffinity() }
            }
            // Creates the engine with an explicit engine package. It switches to the device locale
            // only after a successful init, so earlier speak calls use the engine's own default.
            t1 = TextToSpeech(applicationContext, TextToSpeech.OnInitListener { status ->
                if (status == TextToSpeech.SUCCESS) {
                    t1.language = Locale.getDefault()
                }
            }, "com.google.android.tts")
            KeyboardVisibilityDetector.register(this@NewFloatingActivity) { isVisible -> }
            // Starts the full panel with actions disabled until there is text to act on.
            disableActionButtons()

            val fromManageInputText = intent.getStringExtra("inputText")
            val fromManageOutPutText = intent.getStringExtra("outputText")

            // Copies the launching intent's inputText and outputText extras into the two panes.
            if (fromManageInputText.toString().isNotEmpty() && fromManageOutPutText.toString().isNotEmpty()) {
                binding?.editTextView?.setText(fromManageInputText)
                binding?.editTextOutputView?.setText(fromManageOutPutText)
            }
        }
        // Registered during onCreate, before the activity starts, as the result API requires. Only
        // the first recognizer result is used, and an empty or cancelled result leaves the input
        // unchanged.
        languageResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val spokenText =
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            if (!spokenText.isNullOrEmpty()) {
                binding?.editTextView?.setText(spokenText)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(speechReceiver)
        // t1 is missing in language-only mode, hence the check before shutdown.
        if (::t1.isInitialized) {
            t1.shutdown()
        }
    }

    private fun setDefaultLocaleAndLanguage() {
        val savedLangIndex = prefs.getSelectedLanguageIndex()

        // -1 means no language index has been saved yet. A saved index is used directly on
        // supportedLanguages, so it must still be in range, and its locale is applied to this
        // activity's resources.
        if (savedLangIndex != -1) {
            val lang = LanguageConfig.supportedLanguages[savedLangIndex]
            val langCode = lang.id
            val res: Resources = resources
            val dm: DisplayMetrics = res.displayMetrics
            val conf: Configuration = res.configuration
            conf.setLocale(Locale(langCode))
            res.updateConfiguration(conf, dm)
        } else {
            // Saves the index of the entry whose id matches the device language. If several match,
            // the last one wins, and with no match the index stays -1 and nothing is applied this
            // time.
            for (i in LanguageConfig.supportedLanguages.indices) {
                if (LanguageConfig.supportedLanguages[i].id == Locale.getDefault().language) {
                    prefs.saveSelectedLanguageIndex(i)

                }
            }
        }
    }

    /**
     * Called back by LanguageSelectionDialog. In language-only mode closing the picker ends the
     * task; otherwise the labels are redrawn to show the new choice.
     */
    override fun onLanguageDialogClosed() {
        if(isLanguageShow){
            finishAffinity()
        }else {
            setLanguageLabels()
        }
    }

    private fun findLanguageId(code: String): Int? {
        // Returns the flag drawable id of the entry whose id equals the code, or null when no
        // entry matches.
        return LanguageConfig.supportedLanguages.firstOrNull { it.id == code }?.flag
    }

    private fun findLanguageName(code: String): String? {
        return LanguageConfig.supportedLanguages.firstOrNull { it.id == code }?.name
    }

    private fun hideKeyboardFrom(view: View, activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity.currentFocus
        // With nothing focused, a new unattached View supplies a null window token to the hide
        // call.
        inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
    }

    private fun showLanguageDialog(type: String) {
        val dialog = LanguageSelectionDialog()
        val args = Bundle().apply {
            // "lang_type" tells the picker which side, "input" or "output", it is choosing for.
            putString("lang_type", type)
            putBoolean("show_download_icon", false)
        }
        dialog.arguments = args
        // The dialog reports back through DictionaryEventListener (onLanguageDialogClosed).
        dialog.listener = this
        dialog.show(supportFragmentManager, "newLanguageSelectionDialogFragment")
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the text as a plain-text clip and confirms with a short toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("Free Translator", text))
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }

    // Turns the placeholders produced by encodeSpecialChars back into the original characters
    fun normalizeTagsForDisplay(resultText: String): String {
        var result = resultText


        // Each step lowercases the whole string, but only when that placeholder is present. For
        // example "Hi <a> Bye" becomes "hi & bye", while "Hello" comes back unchanged. Any literal
        // "~~" also turns into "%", whether or not encoding produced it.
        if (result.trim().contains("<a>")) {
            result = result.replace("<a>", "&").lowercase()
        }
        if (result.trim().contains("<p>")) {
            result = result.replace("<p>", "#").lowercase()
        }
        if (result.trim().contains("~~")) {
            result = result.replace("~~", "%").lowercase()
        }

        return result
    }

    // Replaces characters that would break the translation request with placeholders
    fun encodeSpecialChars(textToTranslate: String): String {
        var result = textToTranslate

        // Order matters: '#' is replaced before '&', so the "<p>" it inserts holds no '&' to be
        // re-encoded. Trace: "A&B#" becomes "a&b<p>" and then "a<a>b<p>". Newlines and '^' become
        // spaces, which normalizeTagsForDisplay does not restore.
        if (result.trim().contains('#')) {
            result = result.replace("#", "<p>").lowercase()
        }
        if (result.trim().contains('\n')) {
            result = result.replace("\n", " ").lowercase()
        }
        if (result.trim().contains("&")) {
            result = result.replace("&", "<a>").lowercase()
        }
        if (result.trim().contains("%")) {
            result = result.replace("%", "~~").lowercase()
        }
        if (result.trim().contains("^")) {
            result = result.replace("^", " ").lowercase()
        }

        return result
    }

    private fun setLanguageLabels() {
        // Resolves both stored codes through findCountryById and keeps the results in the shared
        // LanguageConfig fields. The language swap reads those fields, so they must be refreshed
        // here before the views are drawn.
        LanguageConfig.englishFallback = findCountryById(LanguageConfig.supportedLanguages, prefs.getNewInputLanguage())
        LanguageConfig.spanishFallback = findCountryById(LanguageConfig.supportedLanguages, prefs.getNewOutputLanguage())
        binding?.let { binding ->
            binding.inputLanguageName.text = LanguageConfig.englishFallback.name
            binding.inputLanguageTitle.text = LanguageConfig.englishFallback.name
            binding.outputLanguageName.text = LanguageConfig.spanishFallback.name
            binding.inputLanguageFlag.setImageResource(LanguageConfig.englishFallback.flag)
            binding.inputLanguageIcon.setImageResource(LanguageConfig.englishFallback.flag)
            binding.outputLanguageFlag.setImageResource(LanguageConfig.spanishFallback.flag)
            binding.outputLanguageTitle.text = LanguageConfig.spanishFallback.name
            binding.outputLanguageIcon.setImageResource(LanguageConfig.spanishFallback.flag)
        }
    }

    fun disableActionButtons() {
        binding?.let { binding ->
            binding.btnCopy.isEnabled = false
            binding.btnSpeaker.isEnabled = false
            binding.btnFullMode.isEnabled = false
            binding.btnBookmarkFragment.isEnabled = false
            binding.placeHolderLayout.setVisibility(View.VISIBLE)
            binding.translationViewGroups.setVisibility(View.GONE)
            binding.btnViewDetails.isEnabled = false
            binding.btnViewDetails.setTextColor(resources.getColor(2131034294))
            binding.btnBookmarkFragment.setImageResource(R.drawable.new_ui_save_unselected_icon)
        }
    }

    /** Shows the input's length on the counter; past the limit the swap is switched off and [isBeyondLimit] hears it. */
    fun checkLenOfEdt(
        view: EditText, inputText: String, fromLang: String, toLang: String, counterTextView: TextView,
        switchVisibility: (Int) -> Unit, switchEnabled: (Boolean) -> Unit,
        inputLayout: (Int) -> Unit, outputLayout: (Int) -> Unit, isBeyondLimit: ((Boolean) -> Unit)?,
    ) {
        counterTextView.text = inputText.length.toString()
        // The limit is 5000 characters. For example, 5001 characters from "en" to "fr" show
        // "5001", disable the switch and report true. 12 characters from "en" to "en" also disable
        // the switch, but report false.
        val beyond = inputText.length > 5000
        switchVisibility(View.VISIBLE)
        switchEnabled(!beyond && fromLang != toLang)
        inputLayout(View.VISIBLE)
        outputLayout(View.VISIBLE)
        isBeyondLimit?.invoke(beyond)
    }

    private fun showTranslationDetails() {
        // Stays null until the existence lookup finishes. A bookmark tap before then takes the add
        // branch, because only true counts as already saved.
        var isBookmarked: Boolean? = null
        val resultInfoBinding = FloatingActivityBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.TransparentDialog)
        dialog.setContentView(resultInfoBinding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        DialogUtils.applyDialogInsets(resultInfoBinding.root)

        dialog.show()
        binding?.let { binding ->
            val inputText: String =
                binding.editTextView.text.toString().trim().lowercase()
            val outputText = binding.editTextOutputView.text.toString()
                .lowercase()
            val firstLanguage = prefs.getNewInputLanguage()
            val secondLanguage = prefs.getNewOutputLanguage()
            val language = TranslationModel(
                0L,
                inputText,
                outputText,
                firstLanguage,
                secondLanguage,
                false,
                0L
            )
            resultInfoBinding.outputFullText.movementMethod = ScrollingMovementMethod()
            resultInfoBinding.inputFullText.movementMethod = ScrollingMovementMethod()
            // Unknown codes leave the name null and skip the flag, so the dialog's default image
            // stays in place.
            val resourceInput = findLanguageName(firstLanguage)
            val resourceOutput = findLanguageName(secondLanguage)
            resultInfoBinding.inputLanguageName.text = resourceInput
            resultInfoBinding.outputLanguageName.text = resourceOutput
            val resourceId =
                findLanguageId(firstLanguage)
            resourceId?.let {
                resultInfoBinding.inputLanguageFlag.setImageResource(it)
            }
            val resourceIdOutput =
                findLanguageId(secondLanguage)
            resourceIdOutput?.let {
                resultInfoBinding.outputLanguageFlag.setImageResource(it)
            }
            resultInfoBinding.inputFullText.text = inputText
            resultInfoBinding.outputFullText.text = outputText
            // Looks up whether the input text is already saved and sets the bookmark icon to
            // match, on the main dispatcher so it can touch views directly.
            lifecycleScope.launch(Dispatchers.Main) {
                isBookmarked = translationViewModel.isExist(language.fromText.orEmpty())
                resultInfoBinding.btnBookmark.setImageResource(
                    if (isBookmarked == true) R.drawable.speaker_filled_up
                    else R.drawable.speaker_empty_icon
                )
            }
            resultInfoBinding.btnSpeaker.clickWithDebounce {
                // Speaks the snapshotted, lowercased output rather than the live output view.
                t1.speak(language.toText.orEmpty(), TextToSpeech.QUEUE_FLUSH, null, null)
            }
            resultInfoBinding.btnCopy.clickWithDebounce {
                copyToClipboard(resultInfoBinding.outputFullText.text.toString())
            }

            resultInfoBinding.btnBookmark.clickWithDebounce {
                lifecycleScope.launch {
                    // Removing needs a non-empty output and deletes by the input text. Adding
                    // needs both texts non-empty. Each success flips isBookmarked and the icon, so
                    // repeated taps toggle the saved state.
                    if (isBookmarked == true) {
                        if (language.toText.orEmpty().isNotEmpty()) {
                            translationViewModel.delete(language.fromText.orEmpty())
                            isBookmarked = false
                            resultInfoBinding.btnBookmark.setImageResource(R.drawable.speaker_empty_icon)
                            Toast.makeText(
                                this@NewFloatingActivity,
                                getString(R.string.removed_from_favorite),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                this@NewFloatingActivity,
                                getString(R.string.empty_text_bookmark),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        if (language.toText.orEmpty().isNotEmpty() && language.fromText.orEmpty().isNotEmpty()) {
                            translationViewModel.insert(language)
                            isBookmarked = true
                            resultInfoBinding.btnBookmark.setImageResource(R.drawable.speaker_filled_up)
                            Toast.makeText(
                                this@NewFloatingActivity,
                                getString(R.string.added_to_favorite),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                this@NewFloatingActivity,
                                getString(R.string.empty_text_bookmark),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            resultInfoBinding.btnClose.clickWithDebounce {
                dialog.dismiss()
            }
            // Hides any soft keyboard the dialog may have left open, however it was dismissed.
            dialog.setOnDismissListener {
                hideKeyboard(this@NewFloatingActivity)
            }
        }
    }

    fun showPermissionDialog() {
        val view = PermissionDialogBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(this, R.style.TransparentDialog)
        val dialogView = alertDialog.setView(view.root).create()
        dialogView.setContentView(view.root)
        // The dialog cannot be cancelled by back or outside taps, so only its three buttons close
        // it.
        dialogView.setCancelable(false)
        dialogView.setCanceledOnTouchOutside(false)
        dialogView.show()

        view.btnDeny.clickWithDebounce {
            dialogView.dismiss()
        }

        view.btnCross.clickWithDebounce {
            dialogView.dismiss()
        }

        view.btnEnableAccess.clickWithDebounce {
            // Starts the notification permission request, whose result goes to permissionLauncher,
            // and dismisses the dialog at once without waiting for the answer.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            dialogView.dismiss()
        }

        dialogView.setOnDismissListener {
        }
    }

    companion object {
        const val SUPPRESS_DEFAULT_FLAG = 0
    }
}
