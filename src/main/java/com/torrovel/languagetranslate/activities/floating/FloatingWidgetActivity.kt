/*
 * Runs a floating translation screen that shows an input text and its translation, with buttons to
 * copy, share, speak, swap, pick languages, dictate and favourite, and it records each new
 * translation pair. onCreate injects dependencies through initComponent, applies the theme and app
 * locale, fills the layout from the "inputText" and "outputText" extras, and wires each button to
 * a ClickTracker or listener handler that calls back into this activity. onResume registers the
 * network callback and works out the favourite flags from the saved language indexes, and onPause
 * removes that callback and stops speech. lastInputText is shared by onCreate, onInputFocusChanged
 * and the coroutines they start, so the same output is not submitted twice in a row. The companion
 * functions expose the sanitising, saving and loading-state steps to the handler classes.
 */
package com.torrovel.languagetranslate.activities.floating

import com.torrovel.languagetranslate.R
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ListPopupWindow
import android.widget.Toast
import androidx.lifecycle.X_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import app.builders.ViewModelComponentBuilder
import app.components.ActivityRetainedComponentImpl
import app.components.SingletonComponentImpl
import app.viewmodel.HiltViewModelFactory
import com.torrovel.languagetranslate.common.app.MyApplication
import app.savedstate.SavedStateHandleHolder
import app.conversation.ui.SwitchingTextWatcher
import app.databinding.FloatingWidgetBinding
import app.favourites2.FavouritesViewModel
import app.floating.handlers.dispatchHideCoroutine
import app.floating.handlers.ActivityViewModelLookup
import app.floating.handlers.AppUtils
import app.floating.handlers.LanguageSelectionListener
import app.floating.handlers.ContextAvailableListener
import app.floating.handlers.EditorActionHandler
import app.floating.handlers.FloatingWidgetAction
import app.floating.handlers.ListPopupWindowAdapter
import app.floating.handlers.ModeClickListener
import app.floating.handlers.OnInitListener
import app.floating.handlers.statusFlowCoroutine
import app.floating.handlers.TranslateActionHandler
import app.floating.handlers.widgetTimerCoroutine
import app.history.actions.SettingsViewModel
import app.language3.LanguageConfig
import app.model2.CameraSupportedLangModel
import app.model2.CountryModel
import app.model2.TranslationModel
import app.speech2.TranslationFragment
import app.translate.OnlineTranslateViewModel
import callbacks.AdContainerBinding
import callbacks.NetworkCallbackHandler
import com.google.firebase.analytics.FirebaseAnalytics
import compat.ReceiverCompat
import app.di.ComponentManager
import app.di.ActivityComponentManager
import callbacks.AdHolder
import app.hilt.components.DownloadCallback
import dagger.hilt.internal.GeneratedComponentManager
import i.h_2
import i.l_2
import com.google.mlkit.nl.languageid.LanguageIdentifier
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.LayoutChangeListener
import permissions.PermissionRequester
import app.prefs.AppPreferences
import speech.SpeechUtteranceListener
import app.ui.helpers2.ClickTracker

class FloatingWidgetActivity : h_2, DownloadCallback {
    var isConnected = false
    var connectivityManager: ConnectivityManager? = null
    var widthOffset = 0
    var heightOffset = 0
    lateinit var binding: FloatingWidgetBinding
    var retryCount = 0
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set in initComponent and read in releaseComponent; it stays null when the Application is not
     * a GeneratedComponentManager.
     */
    private var componentHolder: SavedStateHandleHolder? = null
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    private var initialized = false
    /**
     * Each of the three view models is resolved lazily by f0_2 from its class and three
     * ActivityViewModelLookup instances that differ only by index.
     */
    val translateViewModel: SettingsViewModel by f0_2(
        SettingsViewModel::class,
        ActivityViewModelLookup(this, 1),
        ActivityViewModelLookup(this, 0),
        ActivityViewModelLookup(this, 2)
    )
    val favoritesViewModel: FavouritesViewModel by f0_2(
        FavouritesViewModel::class,
        ActivityViewModelLookup(this, 4),
        ActivityViewModelLookup(this, 3),
        ActivityViewModelLookup(this, 5)
    )
    val settingsViewModel: OnlineTranslateViewModel by f0_2(
        OnlineTranslateViewModel::class,
        ActivityViewModelLookup(this, 7),
        ActivityViewModelLookup(this, 6),
        ActivityViewModelLookup(this, 8)
    )
    /**
     * Holds the trimmed, lowercased output text of the last pair handed to a coroutine; comparing
     * against it stops the same result from being submitted again on a focus change or a recreated
     * screen with the same text.
     */
    var lastInputText = ""
    /**
     * Copy of the input field, taken each time the language picker opens.
     */
    var inputSnapshot = ""
    private val customReceiver = AdContainerBinding(this, 3)
    private val networkCallback = NetworkCallbackHandler(this, 2)
    val utteranceListener = SpeechUtteranceListener(this, 1)
    lateinit var prefs: AppPreferences
    private var inputText: String? = null
    private var outputText: String? = null
    /**
     * This flag and the next are recomputed on every onResume from the saved language indexes.
     */
    var inputLangFavorite = false
    var outputLangFavorite = false
    lateinit var textToSpeech: TextToSpeech
    var languageIdentifier: LanguageIdentifier? = null
    /**
     * True while the input field has focus, kept by onInputFocusChanged.
     */
    var inputFocused = false
    var lastTimestamp: Long? = null
    var pendingFlag = false

    constructor() : super() {
        // Context-available listeners run before onCreate, so whatever this one prepares is in
        // place before initComponent and the first read of prefs.
        addOnContextAvailableListener(ContextAvailableListener(this, 0))
    }

    // The app's view model factory, as for the other injected activities (base.BaseActivity).
    override val defaultViewModelProviderFactory: h0_2
        get() {
            val component = MyApplication.getInstance().appComponent
            return HiltViewModelFactory(
                ViewModelComponentBuilder(SingletonComponentImpl(component), ActivityRetainedComponentImpl(component)), 0
            )
        }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Double-checked lazy creation: the first caller builds the ComponentManager under lock and
     * later callers get the cached one without locking; the !! cannot fail because the field is
     * never set back to null.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun initComponent(savedInstanceState: Bundle?) {
        // Called from onCreate, so this runs the framework onCreate; the holder is created only
        // when the Application is a component manager, and its target is filled once, keeping
        // a value already present.
        super.onCreate(savedInstanceState)
        val app: Application = getApplication()
        if (app is GeneratedComponentManager<*>) {
            val holder = getComponentManager().createHolder()
            componentHolder = holder
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Runs the framework onDestroy, then clears the holder's extras so they are not kept after the
     * activity ends; a null holder means initComponent made none.
     */
    fun releaseComponent() {
        super.onDestroy()
        val holder = componentHolder
        if (holder != null) {
            holder.extras = null
        }
    }

    /**
     * Replaces the primary clip with s as plain text under a fixed label and confirms with a short
     * toast.
     */
    fun copyToClipboard(s: String) {
        val clipboard = getSystemService("clipboard") as ClipboardManager
        val clip = ClipData.newPlainText("Free Translator", s)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1000 that carries data is handled; any other
        // result leaves the screen unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            binding.favIv.setImageResource(R.drawable.ic_send_active)
            val result = data.getStringArrayListExtra("android.speech.extra.RESULTS")
            // Only the first recognised entry is used, with each '#' turned into a space; an empty
            // or missing list shows a toast instead.
            if (result != null && !result.isEmpty()) {
                val text = if (result[0].contains("#")) {
                    result[0].replace("#", " ")
                } else {
                    result[0]
                }
                binding.inputResultTv.setText(text)
            } else {
                Toast.makeText(this, getString(R.string.no_result_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val w = window
        // The orientation request is made on every release except exactly API level O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(1)
        }
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.setStatusBarColor(Color.TRANSPARENT)
        // From TIRAMISU on, registration goes through ReceiverCompat; in both branches it pairs
        // with the unregisterReceiver call in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(this, customReceiver, IntentFilter("customFilter"))
        } else {
            registerReceiver(customReceiver, IntentFilter("customFilter"))
        }
        connectivityManager = getSystemService("connectivity") as ConnectivityManager
        // The framework onCreate fills the injected fields, so it runs before prefs is read.
        initComponent(savedInstanceState)
        // Only the stored values "day", "night" and "system" change the night mode; any other
        // value leaves it as it is.
        when (prefs.getThemeMode()) {
            "day" -> l_2.j(1)
            "night" -> l_2.j(2)
            "system" -> l_2.j(-1)
        }
        // The hide work runs on the IO dispatcher in the scope returned by X_2.f, so it does not
        // hold up the rest of onCreate.
        X_2.f(this).launch(Dispatchers.IO) { dispatchHideCoroutine(this@FloatingWidgetActivity) }
        languageIdentifier = PermissionRequester.create()
        val langIndex = prefs.getLanguageIndex()
        // -1 means no app language is saved, so the loop stores the index of each language whose
        // id equals the device language: with several matches the last wins, and with none the
        // preference stays -1. Otherwise the chosen CountryModel id, e.g. "fr", becomes the
        // resources locale before the layout is inflated, so inflated strings use it.
        if (langIndex != -1) {
            val countryId = (LanguageConfig.allLanguages[langIndex] as CountryModel).id
            val res = resources
            val dm = res.displayMetrics
            val config = res.configuration
            config.setLocale(Locale(countryId))
            res.updateConfiguration(config, dm)
        } else {
            for (i in LanguageConfig.allLanguages.indices) {
                if ((LanguageConfig.allLanguages[i] as CountryModel).id == Locale.getDefault().language) {
                    prefs.setLanguageIndex(i)
                }
            }
        }
        val binding = FloatingWidgetBinding.inflate(layoutInflater)
        this.binding = binding
        binding.outputLangTv.setSelected(true)
        binding.inputLangTv.setSelected(true)
        binding.inputResultTv.setImeOptions(6)
        binding.inputResultTv.setRawInputType(1)
        // The engine is created against the application context with a named engine package;
        // speakText and onPause rely on this field being set from here on.
        textToSpeech = TextToSpeech(applicationContext, OnInitListener(this, 0), "com.google.android.tts")
        ClickTracker.track(binding.close2, this, "floating_widget_quick_trans_close_btn",
            0L, FloatingWidgetAction(this, 8), 4)
        inputText = getIntent().getStringExtra("inputText")
        outputText = getIntent().getStringExtra("outputText")
        // With no pair to show, only the input field stays visible and the output section is
        // hidden; otherwise both texts are filled and all action icons are shown.
        if (inputText.toString().length <= 0 || outputText.toString().length <= 0) {
            binding.inputResultTv.setVisibility(View.VISIBLE)
            binding.outputResultTv.setVisibility(View.GONE)
            binding.outputLangNameTv.setVisibility(View.GONE)
            binding.speakerOutputTextIv.setVisibility(View.GONE)
            binding.copyOutputTextIv.setVisibility(View.GONE)
            binding.outputDivider.setVisibility(View.GONE)
        } else {
            binding.inputResultTv.setVisibility(View.VISIBLE)
            binding.copyInputTextIv.setVisibility(View.VISIBLE)
            binding.speakerInputTextIv.setVisibility(View.VISIBLE)
            binding.crossInputTextIv.setVisibility(View.VISIBLE)
            binding.outputResultTv.setVisibility(View.VISIBLE)
            binding.speakerOutputTextIv.setVisibility(View.VISIBLE)
            binding.copyOutputTextIv.setVisibility(View.VISIBLE)
            binding.shareOutputTextIv.setVisibility(View.VISIBLE)
            binding.outputDivider.setVisibility(View.VISIBLE)
            binding.outputLangNameTv.setVisibility(View.VISIBLE)
            binding.favIv.setVisibility(View.VISIBLE)
            binding.inputResultTv.setText(inputText)
            binding.outputResultTv.setText(outputText)
            // A pair is submitted only when both fields have text and the output differs from
            // lastInputText; e.g. output " Hola " is stored as "hola", and a later check against
            // "HOLA" starts no coroutine. The timestamp taken here goes to widgetTimerCoroutine.
            if (AppUtils.getEditTextLength(binding.inputResultTv, "getText(...)") > 0 &&
                AppUtils.getTextViewLength(binding.outputResultTv, "getText(...)") > 0 &&
                lastInputText != binding.outputResultTv.getText().trim().toString().lowercase(Locale.ROOT)) {
                lastInputText = binding.outputResultTv.getText().trim().toString().lowercase(Locale.ROOT)
                val timestamp = System.currentTimeMillis()
                X_2.f(this).launch(Dispatchers.Main) { widgetTimerCoroutine(timestamp, this@FloatingWidgetActivity) }
            }
        }
        // LanguageConfig's English and Spanish fallbacks must be set before onCreate, or the !!
        // throws NullPointerException; these labels are shown whatever the saved language indexes
        // are.
        binding.inputLangTv.setText(LanguageConfig.englishFallback!!.name)
        binding.inputLangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            LanguageConfig.englishFallback!!.flag, 0, 0, 0
        )
        binding.inputLangNameTv.setText(LanguageConfig.englishFallback!!.name)
        binding.outputLangTv.setText(LanguageConfig.spanishFallback!!.name)
        binding.outputLangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            LanguageConfig.spanishFallback!!.flag, 0, 0, 0
        )
        binding.outputLangNameTv.setText(LanguageConfig.spanishFallback!!.name)
        ClickTracker.track(binding.copyOutputTextIv, this, "floating_activity_copy_output_btn", 0L,
            FloatingWidgetAction(this, 0), 4)
        ClickTracker.track(binding.copyInputTextIv, this, "floating_activity_copy_input_btn", 0L,
            FloatingWidgetAction(this, 1), 4)
        ClickTracker.track(binding.speakerOutputTextIv, this, "floating_activity_speaker_output_btn", 0L,
            FloatingWidgetAction(this, 2), 4)
        ClickTracker.track(binding.speakerInputTextIv, this, "floating_activity_speaker_input_btn", 0L,
            FloatingWidgetAction(this, 3), 4)
        ClickTracker.track(binding.shareOutputTextIv, this, "floating_activity_share_output_btn", 0L,
            FloatingWidgetAction(this, 4), 4)
        ClickTracker.track(binding.swapIv, this, "floating_activity_swap_lang_btn", 0L,
            FloatingWidgetAction(this, 5), 4)
        ClickTracker.track(binding.crossInputTextIv, this, "floating_activity_cross_input_btn", 0L,
            FloatingWidgetAction(this, 6), 4)
        // Typing in the input field is observed by SwitchingTextWatcher, and the editor action by
        // EditorActionHandler below.
        binding.inputResultTv.addTextChangedListener(SwitchingTextWatcher(this, 4))
        ClickTracker.track(binding.favIv, this, "floating_activity_fav_btn", 0L,
            FloatingWidgetAction(this, 7), 4)
        binding.inputResultTv.setOnEditorActionListener(EditorActionHandler(this, 0))
        ClickTracker.track(binding.micInputTextIv, this, "floating_activity_mic_input_btn", 0L,
            FloatingWidgetAction(this, 9), 4)
        ClickTracker.track(binding.autoDetectLangTv, this, "floating_activity_auto_detect_lang", 0L,
            FloatingWidgetAction(this, 10), 4)
        binding.inputLangLayout.setOnClickListener(ModeClickListener(this, 0))
        binding.outputLangLayout.setOnClickListener(ModeClickListener(this, 1))
        binding.outputResultTv.setMovementMethod(ScrollingMovementMethod())
        // If getInstance throws, the field stays uninitialised; logEvent below then throws
        // UninitializedPropertyAccessException, which the empty catch absorbs, so the screen opens
        // without the screen_view event.
        if (!::firebaseAnalytics.isInitialized) {
            try {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            } catch (e: IllegalStateException) {
                Log.d("checkException", "onClick: $e")
            } catch (e: Exception) {
                Log.d("checkException", "onClick: $e")
            }
        }
        try {
            val params = Bundle()
            params.putString("screen_name", "floating_widget_activity")
            firebaseAnalytics.logEvent("screen_view", params)
        } catch (_: Exception) {
        }
        // The content view is set only after every listener and text is in place.
        setContentView(binding.root)
    }

    /**
     * The keyboard is hidden before releaseComponent runs the framework onDestroy, and the
     * receiver registered in onCreate is removed last.
     */
    public override fun onDestroy() {
        val imm = getSystemService("input_method") as InputMethodManager
        imm.hideSoftInputFromWindow(binding.inputResultTv.getWindowToken(), 0)
        releaseComponent()
        unregisterReceiver(customReceiver)
    }

    public override fun onPause() {
        // Both speaker animations are moved to progress 100 and paused and both spinners hidden,
        // so no playback state survives the pause; the speaker icons are shown again only while
        // the output section is visible.
        binding.speakerInputTextIv.setProgress(100f)
        binding.speakerOutputTextIv.setProgress(100f)
        binding.speakerInputTextIv.pauseAnimation()
        binding.speakerOutputTextIv.pauseAnimation()
        binding.speakerInputProgressBar.setVisibility(View.INVISIBLE)
        binding.speakerOutputProgressBar.setVisibility(View.INVISIBLE)
        if (binding.outputLangNameTv.getVisibility() == View.VISIBLE) {
            binding.speakerInputTextIv.setVisibility(View.VISIBLE)
            binding.speakerOutputTextIv.setVisibility(View.VISIBLE)
        }
        // Speech is stopped and the callback registered in onResume is removed, which keeps
        // register and unregister paired across pause and resume.
        textToSpeech.stop()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        // An unmodified NetworkRequest is used for the callback that onPause unregisters.
        val builder = NetworkRequest.Builder()
        connectivityManager?.registerNetworkCallback(builder.build(), networkCallback)
        // The saved codes are copied into LanguageConfig's shared fields on every resume, so other
        // code reading them sees the current selection.
        LanguageConfig.languageCode = prefs.getInputLanguageCode()
        LanguageConfig.regionCode = prefs.getOutputLanguageCode()
        binding.containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(LayoutChangeListener(this, 1))

        // Flag whether the selected input language is in the extended list
        for (lang in LanguageConfig.euroLanguagesExtended) {
            // Each entry that does not match clears the flags and the first match sets them and
            // stops the loop, so they end true only if the input language is in
            // euroLanguagesExtended; with an empty list they keep their old values.
            if (lang == LanguageConfig.supportedLanguages.get(prefs.getInputLanguageIndex())) {
                TranslationFragment.promptShown = true
                prefs.setFavorite(true)
                inputLangFavorite = true
                break
            } else {
                TranslationFragment.promptShown = false
                prefs.setFavorite(false)
                inputLangFavorite = false
            }
        }

        // Flag whether the selected output language is in the extended list
        for (lang in LanguageConfig.euroLanguagesExtended) {
            // promptShown and the stored favourite are shared with the loop above and overwritten
            // here, so they end up reflecting the output language alone; e.g. an input language in
            // the list with an output language outside it leaves inputLangFavorite true but
            // promptShown false.
            if (lang == LanguageConfig.supportedLanguages.get(prefs.getOutputLanguageIndex())) {
                TranslationFragment.promptShown = true
                prefs.setFavorite(true)
                outputLangFavorite = true
                break
            } else {
                TranslationFragment.promptShown = false
                prefs.setFavorite(false)
                outputLangFavorite = false
            }
        }

        updateSpeakerVisibility()
    }

    /**
     * Gaining focus only hides the favourite icon. Losing focus clears the focus and, when both
     * fields have text and the output differs from lastInputText, shows the icon, stores the
     * output and launches statusFlowCoroutine with the current time, the same check as in
     * onCreate.
     */
    fun onInputFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            inputFocused = true
            binding.favIv.setVisibility(View.GONE)
            return
        }
        inputFocused = false
        binding.inputResultTv.clearFocus()
        if (AppUtils.getEditTextLength(binding.inputResultTv, "getText(...)") > 0 &&
            AppUtils.getTextViewLength(binding.outputResultTv, "getText(...)") > 0 &&
            lastInputText != binding.outputResultTv.getText().trim().toString().lowercase(Locale.ROOT)) {
            binding.favIv.setVisibility(View.VISIBLE)
            lastInputText = binding.outputResultTv.getText().trim().toString().lowercase(Locale.ROOT)
            val timestamp = System.currentTimeMillis()
            X_2.f(this).launch(Dispatchers.Main) { statusFlowCoroutine(timestamp, this@FloatingWidgetActivity) }
        }
    }

    /**
     * Both speaker icons are hidden while the input is empty; otherwise each is shown only when
     * the language at its saved index in supportedLanguages has sound set, so both saved indexes
     * must lie within that list.
     */
    fun updateSpeakerVisibility() {
        if (AppUtils.getEditTextLength(binding.inputResultTv, "getText(...)") > 0) {
            binding.speakerInputTextIv.setVisibility(
                if (LanguageConfig.supportedLanguages.get(prefs.getInputLanguageIndex()).sound)
                    View.VISIBLE else View.GONE
            )
            binding.speakerOutputTextIv.setVisibility(
                if (LanguageConfig.supportedLanguages.get(prefs.getOutputLanguageIndex()).sound)
                    View.VISIBLE else View.GONE
            )
            return
        }
        binding.speakerInputTextIv.setVisibility(View.GONE)
        binding.speakerOutputTextIv.setVisibility(View.GONE)
    }

    /**
     * Saves the input text, then lists every supported language with its position in
     * supportedLanguages as the item's index, so a picked item maps straight back to that list;
     * position goes to the adapter, and the popup is 600 by 1000 pixels, anchored to anchor.
     */
    fun showLanguagePicker(position: Int, anchor: View) {
        inputSnapshot = binding.inputResultTv.getText().toString()
        val popup = ListPopupWindow(this)
        popup.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(this, 2131165697))
        popup.setWidth(600)
        popup.setHeight(1000)
        val items = ArrayList<CameraSupportedLangModel>()
        LanguageConfig.supportedLanguages.forEachIndexed { index, lang ->
            val name = lang.name
            val item = CameraSupportedLangModel(name, index)
            item.langName = name
            item.langIndex = index
            items.add(item)
        }
        popup.setAnchorView(anchor)
        val listener = LanguageSelectionListener(0, this, popup)
        popup.setAdapter(ListPopupWindowAdapter(this, items, listener, position))
        popup.show()
    }

    /**
     * The progress listener is reattached on each call and the language is set from a Locale built
     * from the given code; every utterance uses the same id, so the listener cannot tell two
     * utterances apart by id.
     */
    fun speakText(text: String, language: String) {
        textToSpeech.setOnUtteranceProgressListener(utteranceListener)
        textToSpeech.setLanguage(Locale(language))
        textToSpeech.speak(text, 0, null, "utteranceId")
    }

    /**
     * Kept private yet reachable from performBackPress, as a companion object may call private
     * members of its class.
     */
    private fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val ZERO = 0

        // Runs the default back handling of the given activity
        @JvmStatic
        fun performBackPress(activity: FloatingWidgetActivity) {
            activity.callSuperOnBackPressed()
        }

        @JvmStatic
        fun sanitizeText(text: String): String {
            // Each rule runs only when its character appears in the trimmed text, and each rule
            // that runs also lowercases the whole result; with no match the case is kept. Example:
            // "Tom & Jerry" gives "tom and jerry" and "50%" gives "50~~". As presence is checked
            // on the trimmed text, a newline only at either end stays: "Hi\n" comes back
            // unchanged.
            var result = text
            if (result.trim().contains("#")) {
                result = result.replace("#", " ").lowercase(Locale.ROOT)
            }
            if (result.trim().contains("\n")) {
                result = result.replace("\n", " ").lowercase(Locale.ROOT)
            }
            if (result.trim().contains("&")) {
                result = result.replace("&", "and").lowercase(Locale.ROOT)
            }
            if (result.trim().contains("%")) {
                result = result.replace("%", "~~").lowercase(Locale.ROOT)
            }
            return result
        }

        @JvmStatic
        fun requestTranslation(activity: FloatingWidgetActivity, timestamp: Long) {
            // Saves a pair of the trimmed, lowercased input and the lowercased output with the
            // saved input and output codes; TranslateActionHandler, built with the timestamp, is
            // handed to insertTranslation along with the model.
            val viewModel = activity.translateViewModel
            viewModel.insertTranslation(
                TranslationModel(
                    0L,
                    AppUtils.getTrimmedEditText(activity.binding.inputResultTv).lowercase(Locale.ROOT),
                    AppUtils.getLowerCaseText(activity.binding.outputResultTv, Locale.ROOT, "toLowerCase(...)"),
                    activity.prefs.getInputLanguageCode(),
                    activity.prefs.getOutputLanguageCode(),
                    false,
                    0L
                ),
                TranslateActionHandler(activity, timestamp, 0)
            )
        }

        @JvmStatic
        fun showLoadingState(activity: FloatingWidgetActivity) {
            // Copies the chosen output language label and shows the progress bar and the whole
            // output area, while the output speaker, favourite, share and copy buttons stay
            // visible but disabled so they cannot act on the text during loading.
            activity.binding.outputLangNameTv.setText(activity.binding.outputLangTv.getText())
            activity.binding.translateProgressBar.setVisibility(View.VISIBLE)
            activity.binding.speakerOutputTextIv.setEnabled(false)
            activity.binding.favIv.setEnabled(false)
            activity.binding.shareOutputTextIv.setEnabled(false)
            activity.binding.copyOutputTextIv.setEnabled(false)
            activity.binding.outputResultTv.setVisibility(View.VISIBLE)
            activity.binding.outputLangNameTv.setVisibility(View.VISIBLE)
            activity.binding.speakerOutputTextIv.setVisibility(View.VISIBLE)
            activity.binding.speakerInputTextIv.setVisibility(View.VISIBLE)
            activity.binding.copyOutputTextIv.setVisibility(View.VISIBLE)
            activity.binding.copyInputTextIv.setVisibility(View.VISIBLE)
            activity.binding.shareOutputTextIv.setVisibility(View.VISIBLE)
            activity.binding.outputDivider.setVisibility(View.VISIBLE)
        }
    }
}
