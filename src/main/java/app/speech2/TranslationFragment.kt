/*
 * The shared base for the app's screens. On attach it fills the preferences and analytics fields
 * from the application's component and then calls inject, and its view model factory tries the
 * app's view model component before the fragment default. Text to speech is created lazily and can
 * queue one spoken request until the engine is ready. Speech input, a single back handler and one
 * reusable floating translation dialog report back through open hooks that subclasses override.
 * The many one-line members are alternative names for the same few operations.
 */
package app.speech2

import app.handlers.isCurrentDestination as isCurrentDestinationOf
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import app.builders.ViewModelComponentBuilder
import app.components.ActivityRetainedComponentImpl
import app.components.SingletonComponentImpl
import app.viewmodel.HiltViewModelFactory
import app.databinding.FloatingActivityBinding
import app.di.FragmentComponentImpl
import app.floating.handlers.AppUtils
import app.model2.TranslationModel
import app.prefs.AppPreferences
import app.utils.KeyboardUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrovel.languagetranslate.common.app.MyApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The translation dialog, as LazyDialogProvider names it (screens that keep a dialog of their own name it so too). */
internal val TranslationFragment.dialog: Dialog get() = floatingDialog

/**
 * Base of the screens: injected preferences and analytics, back handling, text to speech, speech
 * input, keyboard and small dialog helpers shared by every screen.
 */
open class TranslationFragment : Fragment() {
    lateinit var preferences: AppPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var ttsEngine: TextToSpeech? = null
    private var ttsReady = false
    private var pendingSpeech: (() -> Unit)? = null
    private var backCallback: OnBackPressedCallback? = null
    private var component: FragmentComponentImpl? = null

    /**
     * Registered as a field initialiser because an activity result launcher must be registered
     * before the fragment is created. Any result other than OK with data, such as the user
     * cancelling, goes to onNoSpeechResult.
     */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            handleSpeechResults(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS))
        } else {
            onNoSpeechResult()
        }
    }

    /** Fills the screen's injected fields; runs on attach (Hilt bases run it once more, guarded). */
    open fun inject() {}

    /**
     * Built once on first call and then reused through component.
     */
    fun generatedComponent(): Any {
        val current = component ?: FragmentComponentImpl(MyApplication.getInstance().appComponent).also { component = it }
        return current
    }

    /**
     * View models listed in the app's view model component are built by it with their
     * dependencies; any other view model falls back to the fragment's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // A new factory is built on every read. The app's factory throws IllegalStateException
            // for a class it does not provide, and that exception alone sends the request to the
            // fragment's default factory.
            val fallback = super.defaultViewModelProviderFactory
            val appComponent = MyApplication.getInstance().appComponent
            val hilt = HiltViewModelFactory(
                ViewModelComponentBuilder(SingletonComponentImpl(appComponent), ActivityRetainedComponentImpl(appComponent)), 0
            )
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = try {
                    hilt.create(modelClass, extras)
                } catch (e: IllegalStateException) {
                    fallback.create(modelClass, extras)
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = MyApplication.getInstance().appComponent
        // Reading a lateinit field before it is set throws UninitializedPropertyAccessException,
        // so preferences is filled only when it is still empty. A value set earlier is kept.
        // analyticsProvider follows the same rule through isInitialized.
        try {
            preferences
        } catch (e: UninitializedPropertyAccessException) {
            preferences = appComponent.preferencesProvider.get()
        }
        if (!::firebaseAnalytics.isInitialized) firebaseAnalytics = appComponent.analyticsProvider.get()
        // Runs after both fields are set, so a subclass's inject can use them.
        inject()
    }

    override fun onDestroy() {
        // Releases the engine and clears every speech field, so a later read of textToSpeech
        // builds a fresh engine and no queued request outlives the fragment.
        ttsEngine?.shutdown()
        ttsEngine = null
        ttsReady = false
        pendingSpeech = null
        super.onDestroy()
    }

    /**
     * The property's own JVM getter is already getPreferences, so this explicit function is
     * renamed preferencesOf to avoid a clash.
     */
    @JvmName("preferencesOf")
    fun getPreferences(): AppPreferences = preferences
    fun prefs(): AppPreferences = preferences
    fun getPrefs(): AppPreferences = preferences
    fun preferences(): AppPreferences = preferences
    fun getAppPrefs(): AppPreferences = preferences
    fun getAppPreferences(): AppPreferences = preferences
    fun getTranslationPrefs(): AppPreferences = preferences
    fun languagePreferences(): AppPreferences = preferences
    fun languages(): AppPreferences = preferences
    fun sortSettings(): AppPreferences = preferences
    /**
     * Returns null instead of throwing when the fragment is not hosted in a navigation graph.
     */
    fun getNavController(): androidx.navigation.NavController? = runCatching { NavHostFragment.findNavController(this) }.getOrNull()

    /** Text to speech, created on first use with the app context. */
    @get:JvmName("textToSpeechOf")
    val textToSpeech: TextToSpeech
        get() = ttsEngine ?: TextToSpeech(requireContext().applicationContext) { status ->
            val pending = pendingSpeech
            // The queued request is taken and cleared before the status check, so a failed
            // initialisation drops it and it never runs.
            pendingSpeech = null
            if (status == TextToSpeech.SUCCESS) {
                ttsReady = true
                pending?.invoke()
            }
        }.also {
            ttsEngine = it
            // UtteranceProgressListener callbacks may arrive off the main thread, so overrides of
            // onSpeakDone and onSpeakRange must not assume the UI thread. An error ends speech the
            // same way as completion.
            it.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}
                override fun onDone(utteranceId: String?) = onSpeakDone()
                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) = onSpeakDone()
                override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) = onSpeakRange(start, end)
            })
        }

    fun getTextToSpeech(): TextToSpeech = textToSpeech
    fun getTtsEngine(): TextToSpeech = textToSpeech
    val tts: TextToSpeech get() = textToSpeech

    open fun onSpeakRange(start: Int, end: Int) {}
    open fun onSpeakDone() {}

    fun speak(text: String) {
        // QUEUE_FLUSH cuts off whatever is being spoken. Before the engine reports success, speak
        // returns ERROR, so the request is saved and replayed by the init callback. Only the
        // latest request is kept.
        val result = textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
        if (result == TextToSpeech.ERROR && !ttsReady) pendingSpeech = { speak(text) }
    }

    fun speakText(text: String, languageCode: String) {
        textToSpeech.language = Locale(languageCode)
        speak(text)
        // Replaces the queued plain speak with this call, so the replay sets the language again
        // before speaking the text.
        if (pendingSpeech != null) pendingSpeech = { speakText(text, languageCode) }
    }

    fun playSpeech(text: String, languageCode: String) = speakText(text, languageCode)

    fun stopSpeaking() {
        // Only an engine that already exists is touched, so stopping never creates one.
        ttsEngine?.let { if (it.isSpeaking) it.stop() }
    }

    /** Starts speech input in the given BCP-47 language; the results come to onResultsReceived. */
    fun startSpeechIfAvailable(activity: Activity?, languageTag: String) {
        if (activity == null) return
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag)
        // Without an installed recogniser, launch throws ActivityNotFoundException. The same
        // onNoSpeechResult hook then reports it as a cancelled recognition.
        try {
            speechLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            onNoSpeechResult()
        }
    }

    fun speakText(activity: Activity?, languageTag: String) = startSpeechIfAvailable(activity, languageTag)

    fun handleSpeechResults(results: ArrayList<String>?) = onResultsReceived(results)

    open fun onResultsReceived(results: ArrayList<String>?) {}

    open fun onNoSpeechResult() {}

    /** Explains that the microphone permission is off and offers the app's settings page. */
    fun showAccessPermissionDialogAlt() {
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setMessage("Microphone permission is needed for speech input.")
            .setPositiveButton("Settings") { dialog, _ ->
                dialog.dismiss()
                openAppSettings()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun openAppSettings() {
        val activity = activity ?: return
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    /** The text with the range [start, end) in the given colour resource. */
    fun createColoredText(start: Int, end: Int, colorRes: Int, text: String): SpannableString {
        val spannable = SpannableString(text)
        // Both ends are clamped so setSpan cannot throw. For "hello" with start -2 and end 9 the
        // span covers 0 to 5. With start 4 and end 2 the end is raised to 4, giving an empty span.
        val from = start.coerceIn(0, text.length)
        val to = end.coerceIn(from, text.length)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorRes)), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    // Analytics: every screen and event name is logged as one Firebase event.
    private fun logAnalytics(name: String) {
        // Before onAttach the field is unset, and the event is silently dropped.
        if (!::firebaseAnalytics.isInitialized) return
        // Firebase event names allow at most 40 characters, so the name is cut to 40. "Home Screen
        // Opened" becomes "home_screen_opened", which is also used as the only parameter's name
        // and value.
        val event = name.replace(" ", "_").take(40).lowercase()
        firebaseAnalytics.logEvent(event, Bundle().apply { putString(event, event) })
    }

    private fun logScreenName(screen: String) {
        if (!::firebaseAnalytics.isInitialized) return
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
            // The runtime subclass's simple name is sent as the screen class, so each screen
            // reports its own class.
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        })
    }

    fun logScreenView(screen: String) = logScreenName(screen)
    fun logScreen(screen: String) = logScreenName(screen)
    @JvmName("setScreenNameOf")
    fun setScreenName(screen: String) = logScreenName(screen)
    fun setCurrentScreen(screen: String) = logScreenName(screen)
    fun trackFragment(screen: String) = logScreenName(screen)
    fun trackScreen(name: String) = logAnalytics(name)
    fun logEvent(name: String) = logAnalytics(name)
    fun logEventAnalytics(name: String) = logAnalytics(name)
    fun logFeatureOpened(name: String) = logAnalytics(name)
    fun logPlanEvent(name: String) = logAnalytics(name)

    /** The action runs on system back while this fragment's view is shown; a later call replaces it. */
    fun registerBackPressed(action: () -> Any? = { NavHostFragment.findNavController(this).navigateUp() }) {
        val activity = activity ?: return
        // Only one callback from this fragment is ever registered. The previous one is removed
        // first.
        backCallback?.remove()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                action()
            }
        }
        backCallback = callback
        // viewLifecycleOwner throws when there is no view, so the fragment itself owns the
        // callback until a view exists. With a view, the callback is removed automatically when
        // the view is destroyed.
        val owner = if (view != null) viewLifecycleOwner else this
        activity.onBackPressedDispatcher.addCallback(owner, callback)
    }

    fun handleBackPress(action: () -> Any?) = registerBackPressed(action)
    fun registerBackHandler(action: () -> Any?) = registerBackPressed(action)
    fun setBackPressCallback(action: () -> Any?) = registerBackPressed(action)
    fun setBackPressAction(action: () -> Any?) = registerBackPressed(action)
    fun setBackPressedAction(action: () -> Any?) = registerBackPressed(action)
    fun setBackPressedHandler(action: () -> Any?) = registerBackPressed(action)
    fun setBackAction(action: () -> Any?) = registerBackPressed(action)
    fun setOnBackPressed(action: () -> Any?) = registerBackPressed(action)
    fun setOnBackPressedAction(action: () -> Any?) = registerBackPressed(action)
    fun setOnBackPressedCallback(action: () -> Any?) = registerBackPressed(action)
    fun addBackCallback(action: () -> Any?) = registerBackPressed(action)
    fun onBackPressedCallback(action: () -> Any?) = registerBackPressed(action)

    fun navigateToMainActivity() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    fun isCurrentDestination(destinationId: Int): Boolean = isCurrentDestinationOf(this, destinationId)

    fun showToast(message: String) {
        val context = context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun withContext(message: String) = showToast(message)

    fun copyToClipboard(text: String) {
        // The clip is always a plain text one labelled "text".
        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    fun hideKeyboard(activity: Activity?) {
        // Nothing happens without an activity or a focused view, because the keyboard is hidden
        // through that view's window token.
        val focused = activity?.currentFocus ?: return
        hideKeyboardForView(focused, activity)
    }

    /** Opens the soft keyboard for the activity's focused view. */
    fun showKeyboardForActivity(activity: Activity?) {
        val focused = activity?.currentFocus ?: return
        KeyboardUtils.showKeyboard(focused, activity)
    }

    fun hideKeyboardForView(view: View, activity: Activity?) {
        val manager = activity?.getSystemService(InputMethodManager::class.java) ?: return
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The floating translation dialog and its binding, each made once by LazyDialogProvider. */
    val floatingDialog: Dialog by lazy { (LazyDialogProvider(this, 2).invoke() as Dialog).apply { setContentView(dialogBinding.root) } }
    /**
     * Created once. floatingDialog's initialiser reads it to set the dialog's content, so both
     * share one binding for the fragment's life.
     */
    private val dialogBinding: FloatingActivityBinding by lazy { LazyDialogProvider(this, 1).invoke() as FloatingActivityBinding }

    /** Shows a translation in the floating dialog; the screen adds its own actions in onBindDialog. */
    fun showTranslationDialog(translationModel: TranslationModel, fragmentName: String) {
        if (activity == null) return
        // The same binding is reused on every call, so each listener set below replaces the one
        // from the previous translation.
        val binding = dialogBinding
        translationDialogBinding = binding
        binding.inputFullText.text = translationModel.fromText
        binding.outputFullText.text = translationModel.toText
        binding.inputLanguageName.text = translationModel.inputLang
        binding.outputLanguageName.text = translationModel.outputLang
        binding.btnClose.setOnClickListener { LazyDialogProvider(this, 0).invoke() }
        binding.btnCopy.setOnClickListener { copyToClipboard(translationModel.toText.orEmpty()) }
        // With no output language the text is spoken as English.
        binding.btnSpeaker.setOnClickListener { speakText(translationModel.toText.orEmpty(), translationModel.outputLang ?: "en") }
        binding.btnBookmark.setOnClickListener { onBindDialog(binding, translationModel) }
        // Logged through logAnalytics, so a name such as "Home" becomes the event "home_dialog".
        logEvent(fragmentName + "_dialog")
        // On dismissal any speech is stopped, and a screen that is also a BookmarkListener
        // refreshes its counts.
        floatingDialog.setOnDismissListener { stopSpeaking(); (this as? app.listeners.BookmarkListener)?.refreshCounts() }
        floatingDialog.show()
    }

    open fun onBindDialog(dialogBinding: FloatingActivityBinding, model: TranslationModel) {}

    /** The binding of the translation dialog last shown (its bookmark action hands it to onBindDialog). */
    var translationDialogBinding: FloatingActivityBinding? = null

    companion object {
        /** Whether the language just checked is one the feature supports (one flag with AppUtils.promptShown). */
        @JvmStatic
        var promptShown: Boolean
            get() = AppUtils.promptShown
            set(value) {
                AppUtils.promptShown = value
            }

        /** Whether the conversation's last checked language can be translated offline. */
        @JvmStatic
        var isOfflineMode = false

        @JvmStatic
        fun parseColor(color: String): Int = Color.parseColor(color.replace("\"", ""))

        @JvmStatic
        fun parseColorOrNull(color: String): Int? = AppUtils.parseColorOrNull(color)

        @JvmStatic
        fun showKeyboard(view: View, activity: Activity) = KeyboardUtils.showKeyboard(view, activity)

        /** The day of a list entry, e.g. "5 Mar, 2021", as the lists' date headers show it. */
        @JvmStatic
        fun formatDate(fragment: Fragment, time: Long): String = SimpleDateFormat("d MMM, yyyy").format(Date(time))

        @JvmStatic
        fun isAccessibilityServiceEnabled(context: Context?): Boolean {
            if (context == null) return false
            // The setting is a list of enabled service component names, or null when none are
            // enabled. Any entry containing this package's name counts as enabled.
            val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            return enabled?.contains(context.packageName) == true
        }

        @JvmStatic
        fun navigateToDestination(fragment: Fragment, destinationId: Int) {
            // A destination that cannot be reached from the current one, or a fragment outside a
            // navigation host, is ignored and the screen stays where it is.
            try {
                NavHostFragment.findNavController(fragment).navigate(destinationId)
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalStateException) {
            }
        }
    }
}
