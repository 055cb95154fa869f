/*
 * Runs a two-way voice conversation screen in which each side's speech is recognized, translated,
 * read aloud in the other language and added as a row to a running conversation list.
 * startSpeechRecognition sends the recognizer to the language of the current side (isLeft), and
 * onActivityResult takes the best match and sends it to the offline or online translate view
 * model. onTranslationSuccess then fills the two text panels, speaks the result, persists it and
 * appends a ConversationModel through addConversation. The rows live in conversationList, which is
 * changed in place and pushed to the lazily created adapter with explicit updateList calls.
 * onViewCreated seeds a row from the arguments, adds two sample rows through state() and builds
 * the list through conversationEvents, while onResume and onPause pair the network callback
 * registration and reset the speaker state.
 */
package com.torrovel.languagetranslate.ui.conversation

import com.torrovel.languagetranslate.R
import app.speech.ConversationHistoryAdapter
import ads.NativeAdCallback
import adviews.showNativeAd
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import ads2.BannerAdListener
import callbacks.InterstitialDoneAction
import clicks.NoOpClickAction
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.helpers.NetworkChangeCallback
import app.conversation3.BaseConversationFragment
import app.conversation3.PlaceholderBase
import app.conversation3.ConversationButtonAction
import app.conversation3.ConversationCoroutine
import conversation.ConversationNavigationAction
import app.conversation3.ConversationRowListener
import app.conversation3.ConversationSwapAction
import app.conversation3.ConversationTranslationCallback
import app.conversation3.ConversationViewModel
import app.conversation3.DeleteEntityCoroutine
import conversation.PermissionClickLambda
import app.conversation3.SaveConversationCoroutine2
import app.databinding.SpeechScreenBinding
import dialogs.TranslationErrorAction
import app.ui.helpers2.gone
import app.ui.helpers2.invisible
import clicks.setSafeClickListener
import app.ui.helpers2.visible
import app.favourites2.FavouritesViewModel
import hints.TapHintAction
import interstitial.showInterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language3.LanguageConfig
import app.model2.ConversationModel
import ads4.AdSizeType
import ads4.NativeAdConfig
import permissions.PermissionRequester
import app.floating.handlers.AppUtils
import app.model2.CountryModel
import app.history.actions.SettingsViewModel
import shared.SharedViewModel
import app.speech2.TranslationFragment
import app.translate.OfflineTranslateViewModel
import app.translate.OnlineTranslateViewModel
import app.floating.SpeechProgressListener
import utils.ActivityUtils
import java.util.Locale

/**
 * Acts as its own row listener and native ad callback, so the adapter and the ad loader call back
 * into this fragment. Language choices are stored as positions into the conversation language
 * list, and every lookup goes through those positions.
 */
class ConversationFragment : BaseConversationFragment(), ConversationRowListener, NativeAdCallback {
    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun getLocalizedString(activity: FragmentActivity, locale: Locale, resourceId: Int): String {
            val configuration = Configuration(activity.resources.configuration) // Copy current configuration
            configuration.setLocale(locale) // Set new locale
            val configurationContext = activity.createConfigurationContext(configuration) // Create configuration context
            return configurationContext.resources.getString(resourceId)
        }
    }

    /**
     * Created and given its size and ad unit only inside the banner branch of onViewCreated, so it
     * stays uninitialized unless that branch runs.
     */
    lateinit var adViewBottom: AdView
    /**
     * Looked up in onViewCreated from the context saved in onAttach; it stays null before then,
     * and the safe calls in onPause and onResume skip the callback work in that case.
     */
    var connectivityManager: ConnectivityManager? = null
    /**
     * Created lazily by conversationEvents once the list holds a row, so every other use checks
     * isInitialized first.
     */
    lateinit var conversationAdapter: ConversationHistoryAdapter
    /**
     * Cleared in onDestroyView so a newly created view starts without a loaded ad.
     */
    var isAdLoadedFlag: Boolean = false
    lateinit var binding: SpeechScreenBinding
    /**
     * Set by the source-language loop in onActivityResult; it keeps its previous value if the
     * offline language list is empty.
     */
    var isSourceMatched: Boolean = false
    /**
     * Set by the target-language loop in onActivityResult; it combines with isSourceMatched to
     * allow the offline path.
     */
    var isTargetMatched: Boolean = false
    /**
     * Holds the "insertId" argument, which becomes the id of the model passed to
     * DeleteEntityCoroutine in onViewCreated.
     */
    var networkCallbackTime: Long? = null
    /**
     * onTranslationSuccess writes 2 after a left-side translation and 1 after a right-side one.
     */
    var retryCount: Int = 0
    var contextWrapper: Context? = null

    /**
     * Chooses the speaking side: true recognizes in the source language and puts the speech in the
     * input panel, false recognizes in the target language and swaps the panels.
     */
    var isLeft = true
    val recordAudioPermission = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * The list is changed in place through value, so observers are not notified; the adapter only
     * sees changes through the updateList calls in conversationEvents and addConversation.
     */
    val conversationList = MutableLiveData<ArrayList<ConversationModel>>(arrayListOf())
    /**
     * These four defaults are replaced by localized text in state() before the sample rows are
     * built.
     */
    var greetingInput: String = "Hello"
    var greetingOutput: String = "Hello"
    var phraseInput: String = "How are you"
    var phraseOutput: String = "How are you"

    private val conversationViewModel: ConversationViewModel by viewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()
    val settingsViewModel: SettingsViewModel by viewModels()
    private val favouritesViewModel: FavouritesViewModel by viewModels()
    private val onlineTranslateViewModel: OnlineTranslateViewModel by viewModels()
    private val offlineTranslateViewModel: OfflineTranslateViewModel by viewModels()

    /**
     * Registered in onResume and unregistered in onPause, so it is active only while the screen is
     * in the foreground.
     */
    val networkCallback = NetworkChangeCallback(this, 3)

    /** The two conversation languages, saved as positions in the language list. */
    inner class ConversationLanguages {
        // Set from onActivityResult after the offline-language checks; after both loops it holds
        // the target-side outcome.
        var isOfflineMode = false
            private set

        // Reads the stored position, which must index into the conversation language list, since
        // every caller subscripts that list with it.
        fun sourcePosition(): Int = preferences.getInputLanguage()
        fun targetPosition(): Int = preferences.getOutputLanguage()
        fun setInputLanguage(position: Int) = preferences.setInputLanguage(position)
        fun setOutputLanguage(position: Int) = preferences.setOutputLanguage(position)
        fun setOfflineMode(offline: Boolean) {
            isOfflineMode = offline
        }
    }

    /**
     * A plain inner object, not a lifecycle ViewModel, so it reads the stored positions again on
     * every call and holds no state of its own apart from the offline flag.
     */
    val languageViewModel = ConversationLanguages()

    /** Reads a row's text aloud in the language of its side ([isRight] is the target side). */
    fun textToSpeechConversationUpdated(isRight: Boolean, text: String) {
        // Empty text returns early, so no utterance is queued and a playing one is not flushed.
        if (text.isEmpty()) return
        val languages = conversationLanguages
        // Right-side rows speak in the target language and left-side rows in the source language,
        // which matches the way the rows are built in onTranslationSuccess.
        speak(text, languages[if (isRight) languageViewModel.targetPosition() else languageViewModel.sourcePosition()].languageCode)
    }

    /** A tap or long press on a row goes to the row listener. */
    fun onClickUpdated(position: Int, item: Any, view: View, isClick: Boolean, outputLayout: View, inputLayout: View) {
        // The cast throws if the adapter passes an item that is not a ConversationModel.
        bindEntry(item as ConversationModel, inputLayout as ConstraintLayout)
    }

    /** Redraws the rows, whose speaking and language state may have changed while away. */
    fun refreshScreen() {
        // The adapter does not exist until the first row is shown, so a resume before that skips
        // the redraw.
        if (::conversationAdapter.isInitialized) conversationAdapter.notifyDataSetChanged()
    }
    val speechProgressListener = SpeechProgressListener(this, 2)

    /**
     * Only a MainActivity host launches recognition; in any other host the call does nothing.
     */
    fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        if (activity is MainActivity) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, requireActivity().applicationContext.packageName)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                if (isLeft) conversationLanguages[languageViewModel.sourcePosition()].languageCode
                else conversationLanguages[languageViewModel.targetPosition()].languageCode
            )
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech")
            try {
                // Request code 1000 is the value onActivityResult checks, so the two must stay the
                // same.
                startActivityForResult(intent, 1000)
            } catch (e: ActivityNotFoundException) {
                // Thrown when no app on the device handles speech recognition; the user gets a
                // short toast instead of a crash.
                Toast.makeText(requireContext().applicationContext, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAdClicked() {}

    /**
     * Builds the adapter and shows the rows when the list has any; otherwise it asks state() for
     * sample rows and calls itself once more if that produced rows. The recursion ends because the
     * second call either finds rows or state() adds none.
     */
    fun conversationEvents() {
        val viewBinding = binding
        val list = conversationList.value
        if (!list.isNullOrEmpty()) {
            // A new adapter replaces any earlier one each time this branch runs, and the list view
            // is pointed at it.
            conversationAdapter = conversationList.value?.let {
                ConversationHistoryAdapter(requireActivity(), this, this)
            }!!
            viewBinding.historyList.adapter = conversationAdapter
            conversationAdapter.updateList(conversationList.value!!)
            val size = conversationList.value?.size
            // The native ad slot is shown only once there are at least two rows; with one row it
            // is hidden.
            if (size!! > 1) {
                binding.nativeAdContainer.visibility = View.VISIBLE
            } else {
                binding.nativeAdContainer.visibility = View.GONE
            }
        } else {
            // state() adds rows through addConversation, which calls back into this method while
            // the adapter is uninitialized, so the adapter is first created during that call.
            state()
            if (!conversationList.value.isNullOrEmpty()) conversationEvents()
        }
    }

    /**
     * Stores the row through the conversation view model; any exception is printed and swallowed,
     * so a failed insert does not stop the row from being shown.
     */
    fun saveConversation(conversationModel: ConversationModel) {
        try {
            conversationViewModel.insertConversation(conversationModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a finished translation: it fills the two panels for the current side, speaks the
     * translation, persists the texts and appends a conversation row. Everything is wrapped so
     * that an exception, for example from a view that no longer exists, is only printed.
     */
    fun onTranslationSuccess(callSource: String, inputText: String, translatedText: String) {
        try {
            binding.progress2.gone()
            binding.progress.gone()
            binding.crossInputTextIv.visible()
            binding.copyInputTextIv.visible()
            // Left side: the spoken text goes in the input panel and the translation in the output
            // panel, and the translation is spoken in the target language.
            if (isLeft) {
                binding.inputTextTv.text = inputText.trim()
                binding.outputTextTv.text = translatedText.trim()
                retryCount = 2
                val languages = conversationLanguages
                // A callSource of "on_impression" fills the panels without speaking, and speech is
                // also skipped when the target language has no speech support.
                if (languages[languageViewModel.targetPosition()].isSpeechSupported && callSource != "on_impression") {
                    speak(
                        translatedText.trim(),
                        languages[languageViewModel.targetPosition()].languageCode
                    )
                    // The input speaker animation is stopped at its end frame while the output
                    // side shows the speaking progress animation in place of its speaker icon.
                    binding.inputLangSpeakerIv.setProgress(100.0f)
                    binding.inputLangSpeakerIv.pauseAnimation()
                    binding.progressLottie1.invisible()
                    if (languages[languageViewModel.sourcePosition()].isSpeechSupported) {
                        binding.inputLangSpeakerIv.visible()
                    }
                    binding.progressLottie2.visible()
                    binding.outputLangSpeakerIv.invisible()
                }
            } else {
                // Right side: the panels are swapped, so the spoken text goes in the output panel,
                // and the translation goes in the input panel and is spoken in the source
                // language.
                binding.outputTextTv.text = inputText.trim()
                binding.inputTextTv.text = translatedText.trim()
                retryCount = 1
                val languages = conversationLanguages
                if (languages[languageViewModel.sourcePosition()].isSpeechSupported && callSource != "on_impression") {
                    speak(
                        translatedText.trim(),
                        languages[languageViewModel.sourcePosition()].languageCode
                    )
                    // This mirrors the left-side case, with progressLottie1 on the input side
                    // shown while the output speaker icon is restored.
                    binding.outputLangSpeakerIv.setProgress(100.0f)
                    binding.outputLangSpeakerIv.pauseAnimation()
                    binding.progressLottie1.visible()
                    binding.inputLangSpeakerIv.invisible()
                    binding.progressLottie2.invisible()
                    if (languages[languageViewModel.targetPosition()].isSpeechSupported) {
                        binding.outputLangSpeakerIv.visible()
                    }
                }
            }
            // Persists the panel texts only when both panels have text; the time is taken before
            // the launch so the saved record keeps the translation time rather than the time the
            // coroutine runs.
            if (binding.inputTextTv.text.length > 0 && binding.outputTextTv.text.length > 0) {
                val saveTime = System.currentTimeMillis()
                lifecycleScope.launch(Dispatchers.IO) { SaveConversationCoroutine2(this@ConversationFragment, binding.inputTextTv.text.toString(), binding.outputTextTv.text.toString(), saveTime).invoke() }
            }
            val currentTimeMillis = System.currentTimeMillis()
            val languages = conversationLanguages
            // For a right-side row the language codes are swapped, so inputLang is the target code
            // and the sound flag comes from the source language. For example, with source "en" and
            // target "es", a right-side row stores inputLang "es" and outputLang "en".
            val conversationModel = if (isLeft) {
                ConversationModel(
                    0L, inputText, translatedText,
                    languages[languageViewModel.sourcePosition()].languageCode,
                    languages[languageViewModel.targetPosition()].languageCode,
                    isLeft,
                    languages[languageViewModel.targetPosition()].isSpeechSupported,
                    currentTimeMillis
                )
            } else {
                ConversationModel(
                    0L, inputText, translatedText,
                    languages[languageViewModel.targetPosition()].languageCode,
                    languages[languageViewModel.sourcePosition()].languageCode,
                    isLeft,
                    languages[languageViewModel.sourcePosition()].isSpeechSupported,
                    currentTimeMillis
                )
            }
            // The row is written through the view model and also appended to the on-screen list;
            // the two steps are independent, so a failed save still shows the row.
            saveConversation(conversationModel)
            addConversation(conversationModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the error message to the user's feedback: two exact messages become localized toasts,
     * and any other message goes to showInterstitialOnError.
     */
    fun onTranslationError(inputText: String, error: String) {
        try {
            // The matching is on exact, case-sensitive strings, so a message with other wording
            // falls through to the interstitial path.
            when (error) {
                "Translation Failed" -> showToast(getString(R.string.translation_failed))
                "connect to the internet and try again" -> showToast(getString(R.string.connect_to_the_internet_and_try_again))
                else -> showInterstitialOnError(inputText, error)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the list with two sample rows unless the shared view model says the defaults were
     * already removed. A list with exactly one row, such as the row seeded from the arguments, is
     * left alone; any other size is cleared and replaced by the two samples.
     */
    fun state() {
        if (!sharedViewModel.defaultsRemoved) {
            val list = conversationList.value
            if (list == null || list.size != 1) {
                conversationList.value?.clear()
                val viewBinding = binding
                val languages = conversationLanguages
                viewBinding.sourceText.text = languages[languageViewModel.sourcePosition()].languageCode
                viewBinding.targetText.text = languages[languageViewModel.targetPosition()].languageCode
                // The same two string resources are resolved in each locale, so each sample row
                // shows matching text in both languages.
                greetingInput = getLocalizedString(
                    requireActivity(),
                    Locale(languages[languageViewModel.sourcePosition()].languageCode),
                    2131952313
                )
                greetingOutput = getLocalizedString(
                    requireActivity(),
                    Locale(languages[languageViewModel.targetPosition()].languageCode),
                    2131952313
                )
                // The second sample row is a right-side row, so its input text is built in the
                // target locale and its output text in the source locale, which matches its
                // swapped language codes.
                phraseInput = getLocalizedString(
                    requireActivity(),
                    Locale(languages[languageViewModel.targetPosition()].languageCode),
                    2131952333
                )
                phraseOutput = getLocalizedString(
                    requireActivity(),
                    Locale(languages[languageViewModel.sourcePosition()].languageCode),
                    2131952333
                )
                // Both sample rows share one timestamp and pass true as the last argument, which
                // sets placeHolder; addConversation later uses that flag to drop them.
                val currentTime = System.currentTimeMillis()
                addConversation(
                    ConversationModel(
                        0L,
                        greetingInput,
                        greetingOutput,
                        languages[languageViewModel.sourcePosition()].languageCode,
                        languages[languageViewModel.targetPosition()].languageCode,
                        true,
                        languages[languageViewModel.targetPosition()].isSpeechSupported,
                        currentTime,
                        true
                    )
                )
                addConversation(
                    ConversationModel(
                        0L,
                        phraseInput,
                        phraseOutput,
                        languages[languageViewModel.targetPosition()].languageCode,
                        languages[languageViewModel.sourcePosition()].languageCode,
                        false,
                        languages[languageViewModel.sourcePosition()].isSpeechSupported,
                        currentTime,
                        true
                    )
                )
                // headerText shows the target code and footerText the source code, while
                // sourceText and targetText show them the other way round.
                viewBinding.headerText.text = languages[languageViewModel.targetPosition()].languageCode
                viewBinding.footerText.text = languages[languageViewModel.sourcePosition()].languageCode
            }
        }
    }

    /**
     * Shows each speaker icon only when the input panel has text and that side's language supports
     * speech; with no input text both icons are hidden.
     */
    fun reInitialize() {
        if (binding.inputTextTv.text.length > 0) {
            val languages = conversationLanguages
            binding.inputLangSpeakerIv.visibility =
                if (languages[languageViewModel.sourcePosition()].isSpeechSupported) View.VISIBLE else View.GONE
            binding.outputLangSpeakerIv.visibility =
                if (languages[languageViewModel.targetPosition()].isSpeechSupported) View.VISIBLE else View.GONE
        } else {
            binding.inputLangSpeakerIv.visibility = View.GONE
            binding.outputLangSpeakerIv.visibility = View.GONE
        }
    }

    /**
     * The interstitial is shown only with a MainActivity host and interstitials enabled, and
     * TranslationErrorAction runs when it closes. Otherwise the error produces no feedback at all.
     */
    fun showInterstitialOnError(inputText: String, error: String) {
        val activity = activity
        if (activity != null && activity is MainActivity && LanguageConfig.isInterstitialEnabled) {
            showInterstitialAd(activity, onAdClosed = TranslationErrorAction(this, inputText, error, 7))
        }
    }

    /**
     * The listener and locale are set again before every utterance because they are shared by both
     * sides. QUEUE_FLUSH drops anything still playing, so a new translation interrupts the
     * previous one.
     */
    fun speak(text: String, language: String) {
        textToSpeech.setOnUtteranceProgressListener(speechProgressListener)
        textToSpeech.language = Locale(language)
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val activity = activity
        if (activity != null) {
            if (false && hasRecordAudioPermission() && ActivityUtils.isInternetAvailable(activity) && LanguageConfig.isNativeAdEnabled) {
                if (conversationList.value!!.size > 1) {
                    val nativeAdContainer = binding.nativeAdContainer
                    val adFrame = binding.nativeAdContainer.adFrame
                    val loadingAdFrame = binding.nativeAdContainer.loadingAdFrame
                    val loadingText = activity.getString(R.string.inner_native)
                    val layoutType = when (LanguageConfig.nativeAdLayoutType) {
                        0 -> AdSizeType.SEVEN_A
                        1 -> AdSizeType.SEVEN_B
                        else -> AdSizeType.SEVEN_A
                    }
                    val backgroundColor = ContextCompat.getColor(activity, 2131034140)
                    val textColor = ContextCompat.getColor(activity, 2131035169)
                    val secondaryTextColor = ContextCompat.getColor(activity, 2131035169)
                    val cornerRadius = LanguageConfig.nativeAdCornerRadius.toFloat()
                    val accentColor = Color.parseColor("#FF7955")
                    val ctaColor = Color.parseColor(LanguageConfig.nativeAdCtaColor.replace("\"", ""))
                    val config = NativeAdConfig(
                        nativeAdContainer, adFrame, loadingAdFrame, layoutType, loadingText, backgroundColor,
                        0.0f, textColor, 0, 0, secondaryTextColor, cornerRadius, accentColor, ctaColor
                    )
                    showNativeAd(activity, nativeAd, config)
                    return
                }
            }
            // Hides the native ad slot whenever the display path above has not returned.
            binding.nativeAdContainer.visibility = View.GONE
        }
    }

    /**
     * Handles only a successful result for request 1000 with data; a cancelled recognition or
     * another request code does nothing. The first match is used, and any '#' in it is turned into
     * a space.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            // Runs before translating so that the speaker icons reflect the current panel text and
            // languages while the new translation is pending.
            reInitialize()
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!result.isNullOrEmpty()) {
                val matches: String =
                    if (result[0].contains('#')) result[0].replace("#", " ") else result[0]
                // Each non-matching entry resets the flags and a match sets them and stops the
                // loop, so the flags end true only if the language is in the list. For example,
                // with the list [a, b] and source b, entry a sets false and entry b sets true. The
                // shared mode flag ends with the target loop's outcome.
                for (language in LanguageConfig.offlineLanguages) {
                    if (language == conversationLanguages[languageViewModel.sourcePosition()]) {
                        TranslationFragment.isOfflineMode = true
                        languageViewModel.setOfflineMode(true)
                        isSourceMatched = true
                        break
                    }
                    TranslationFragment.isOfflineMode = false
                    languageViewModel.setOfflineMode(false)
                    isSourceMatched = false
                }
                for (language in LanguageConfig.offlineLanguages) {
                    if (language == conversationLanguages[languageViewModel.targetPosition()]) {
                        TranslationFragment.isOfflineMode = true
                        languageViewModel.setOfflineMode(true)
                        isTargetMatched = true
                        break
                    }
                    TranslationFragment.isOfflineMode = false
                    languageViewModel.setOfflineMode(false)
                    isTargetMatched = false
                }
                // Both progress indicators are shown before any path is taken, and
                // onTranslationSuccess hides them again.
                binding.progress.visibility = View.VISIBLE
                binding.progress2.visibility = View.VISIBLE
                // Speech that trims to nothing gets the "no speech" toast, and a null or empty
                // result list gets the "no result" toast.
                if (matches.trim().isNotEmpty()) {
                    // Offline translation only when both languages are offline-capable and downloaded
                    if (isSourceMatched && isTargetMatched) {
                        val downloadedCodes = LanguageConfig.downloadedLanguageCodes
                        if (downloadedCodes != null) {
                            val languages = conversationLanguages
                            if (downloadedCodes.contains(languages[languageViewModel.sourcePosition()].languageCode)) {
                                val downloadedCodes2 = LanguageConfig.downloadedLanguageCodes
                                if (downloadedCodes2 != null && downloadedCodes2.contains(languages[languageViewModel.targetPosition()].languageCode)) {
                                    binding.favIv.setImageResource(R.drawable.ic_send_active)
                                    if (isLeft) {
                                        // The text is trimmed and lowercased with Locale.ROOT so
                                        // the result does not depend on the device locale. The
                                        // callback is given the untouched match and a distinct
                                        // kind value for each path: 0 and 1 offline, 2 and 3
                                        // online.
                                        offlineTranslateViewModel.translate(
                                            matches.trim().lowercase(Locale.ROOT),
                                            languages[languageViewModel.sourcePosition()].languageCode,
                                            languages[languageViewModel.targetPosition()].languageCode,
                                            ConversationTranslationCallback(this, matches, 0)
                                        )
                                        return
                                    }
                                    // For the right side the source and target codes are passed in
                                    // reverse, translating from the target language into the
                                    // source language.
                                    offlineTranslateViewModel.translate(
                                        matches.trim().lowercase(Locale.ROOT),
                                        languages[languageViewModel.targetPosition()].languageCode,
                                        languages[languageViewModel.sourcePosition()].languageCode,
                                        ConversationTranslationCallback(this, matches, 1)
                                    )
                                    return
                                }
                            }
                        }
                    }
                    val languages = conversationLanguages
                    if (isLeft) {
                        onlineTranslateViewModel.translate(
                            matches.trim().lowercase(Locale.ROOT),
                            languages[languageViewModel.sourcePosition()].languageCode,
                            languages[languageViewModel.targetPosition()].languageCode,
                            ConversationTranslationCallback(this, matches, 2)
                        )
                        return
                    }
                    onlineTranslateViewModel.translate(
                        matches.trim().lowercase(Locale.ROOT),
                        languages[languageViewModel.targetPosition()].languageCode,
                        languages[languageViewModel.sourcePosition()].languageCode,
                        ConversationTranslationCallback(this, matches, 3)
                    )
                    return
                }
                showToast(resources.getString(R.string.no_speech_is_detected))
                return
            }
            showToast(getString(R.string.no_result_found))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so onViewCreated can look up the connectivity service from it.
        contextWrapper = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned here before any other lifecycle method reads it, because it
        // is lateinit.
        val viewBinding = SpeechScreenBinding.inflate(inflater, container, false)
        binding = viewBinding
        return binding.root
    }

    override fun onDestroy() {
        // The shared view model is scoped to the activity, so the flag is reset here so that the
        // next conversation screen shows the sample rows again.
        sharedViewModel.defaultsRemoved = false
        try {
            // Clearing the arguments and the list is wrapped so that a failure here cannot stop
            // super.onDestroy from running.
            arguments?.clear()
            conversationList.value?.clear()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        isAdLoadedFlag = false
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume, so the callback is not left registered while
        // paused.
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        textToSpeech.stop()
        // Puts both speaker animations on their end frame and swaps the progress animations back
        // to the speaker icons. reInitialize then runs last so that it can hide icons that should
        // not be shown.
        binding.inputLangSpeakerIv.setProgress(100.0f)
        binding.outputLangSpeakerIv.setProgress(100.0f)
        binding.inputLangSpeakerIv.pauseAnimation()
        binding.outputLangSpeakerIv.pauseAnimation()
        binding.progressLottie1.visibility = View.INVISIBLE
        binding.inputLangSpeakerIv.visibility = View.VISIBLE
        binding.progressLottie2.visibility = View.INVISIBLE
        binding.outputLangSpeakerIv.visibility = View.VISIBLE
        reInitialize()
    }

    override fun onResume() {
        super.onResume()
        refreshScreen()
        // Launched on the main thread with the resume time on each resume.
        lifecycleScope.launch(Dispatchers.Main) { ConversationCoroutine(this@ConversationFragment, System.currentTimeMillis()).invoke() }
        val builder = NetworkRequest.Builder()
        // A fresh request is registered on each resume, and onPause removes it.
        connectivityManager?.registerNetworkCallback(builder.build(), networkCallback)
        val languages = conversationLanguages
        // The language names are re-read because the stored positions may have changed while the
        // screen was away, for example after a language pick.
        binding.fromLanguageNameTv.text = languages[languageViewModel.sourcePosition()].languageName
        binding.inputLanguageNameTv.text = languages[languageViewModel.sourcePosition()].languageName
        binding.toLanguageNameTv.text = languages[languageViewModel.targetPosition()].languageName
        binding.outputLanguageNameTv.text = languages[languageViewModel.targetPosition()].languageName
        binding.fromMicRipple.startRippleAnimation()
        binding.toMicRipple.startRippleAnimation()
        reInitialize()
    }

    /**
     * Sets up the screen in this order: a banner if enabled, then the rows seeded from the
     * arguments, an interstitial, the click actions, the offline notice and finally the sample
     * rows and list. state() and conversationEvents run last so that any seeded row decides
     * whether the samples are added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity
        if (mainActivity != null) {
            if (false && ActivityUtils.isInternetAvailable(mainActivity) && LanguageConfig.isBannerEnabled) {
                val viewBinding = binding
                val adRequest = AdRequest.Builder().build()
                adViewBottom = AdView(mainActivity)
                viewBinding.adContainerView.removeAllViewsInLayout()
                viewBinding.adContainerView.addView(adViewBottom)
                adViewBottom.adUnitId = resources.getString(R.string.collapsible_banner)
                Log.d("banner_ad_log", "Load banner called with: " + adViewBottom.adUnitId)
                val displayMetrics = Resources.getSystem().displayMetrics
                val width = binding.adContainerView.width.toFloat()
                val adWidth =
                    ((if (width == 0.0f) displayMetrics.widthPixels.toFloat() else width) / resources.displayMetrics.density).toInt()
                val bannerAdSize = activity?.let {
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(it, adWidth)
                }
                if (bannerAdSize != null) {
                    adViewBottom.setAdSize(bannerAdSize)
                }
                adViewBottom.loadAd(adRequest)
                binding.bannerLayout.visibility = View.VISIBLE
                binding.adContainerView.visibility = View.VISIBLE
                binding.loadingBannerTv.visibility = View.VISIBLE
                adViewBottom.adListener = object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(adError: com.google.android.gms.ads.LoadAdError) { viewBinding.bannerLayout.visibility = View.GONE }
                }
            } else {
                binding.bannerLayout.visibility = View.GONE
            }
        }
        logFeatureOpened("voice_conversation")
        // Depends on onAttach having stored the context first, which the fragment lifecycle
        // provides before view creation.
        connectivityManager = contextWrapper?.getSystemService("connectivity") as ConnectivityManager
        // All arguments are read and then cleared, so they are used only once and a recreated view
        // does not add the same row again.
        val inputText = arguments?.getString("inputText")
        val outputText = arguments?.getString("outputText")
        val isLeftArgument = arguments?.getString("isLeft")
        // Bundle.getLong gives 0 when the key is missing, and null only when there are no
        // arguments; the later ?: 0L covers the null case.
        networkCallbackTime = arguments?.getLong("insertId")
        arguments?.clear()
        PermissionRequester.request(context, recordAudioPermission, null, PlaceholderBase())
        // A row is seeded only when both texts are non-empty. It is the only row in the list, so
        // state() leaves it alone and skips the sample rows.
        if (!inputText.isNullOrEmpty() && !outputText.isNullOrEmpty()) {
            reInitialize()
            conversationList.value?.clear()
            val greetingTime = System.currentTimeMillis()
            val languages = conversationLanguages
            // parseBoolean is true only for "true" in any letter case, and a missing argument
            // gives false. The true branch stores the current isLeft field rather than a literal
            // true.
            if (java.lang.Boolean.parseBoolean(isLeftArgument)) {
                addConversation(
                    ConversationModel(
                        0L, inputText, outputText,
                        languages[languageViewModel.sourcePosition()].languageCode,
                        languages[languageViewModel.targetPosition()].languageCode,
                        isLeft,
                        languages[languageViewModel.targetPosition()].isSpeechSupported,
                        greetingTime
                    )
                )
            } else {
                addConversation(
                    ConversationModel(
                        0L, inputText, outputText,
                        languages[languageViewModel.sourcePosition()].languageCode,
                        languages[languageViewModel.targetPosition()].languageCode,
                        false,
                        languages[languageViewModel.targetPosition()].isSpeechSupported,
                        greetingTime
                    )
                )
            }
            // A conversation not opened from history has its panel texts saved and a delete run
            // for the insertId model; one opened from history only clears the flag, so the next
            // opening starts clean.
            if (!sharedViewModel.openedFromHistory) {
                if (binding.inputTextTv.text.length > 0 && binding.outputTextTv.text.length > 0) {
                    val saveTime = System.currentTimeMillis()
                    lifecycleScope.launch(Dispatchers.IO) { SaveConversationCoroutine2(this@ConversationFragment, binding.inputTextTv.text.toString(), binding.outputTextTv.text.toString(), saveTime).invoke() }
                }
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { DeleteEntityCoroutine(conversationViewModel, ConversationModel(networkCallbackTime ?: 0L, inputText, outputText, null, null, null, null, greetingTime)).run() }
                )
            } else {
                sharedViewModel.openedFromHistory = false
            }
        }
        val mainActivity2 = activity
        if (mainActivity2 != null && mainActivity2 is MainActivity) {
            // The interstitial needs it enabled, no skip request and the microphone permission.
            // skipInterstitial is then cleared, so a skip applies to this one opening only.
            if (LanguageConfig.isInterstitialEnabled && !MainActivity.skipInterstitial && hasRecordAudioPermission()) {
                showInterstitialAd(mainActivity2, onAdClosed = InterstitialDoneAction(22))
            }
            MainActivity.skipInterstitial = false
        }
        val mainActivity3 = activity
        if (mainActivity3 != null && mainActivity3 is MainActivity) {
            val viewBinding = binding
            // Every control gets a safe click listener with its own action object. The number
            // passed to each action selects what it does, so reusing a number gives the same
            // behaviour.
            setOnBackPressed(ConversationNavigationAction(this, 4))
            viewBinding.backArrowConversation.setSafeClickListener(mainActivity3, "conversation_back_clicked", action = ConversationNavigationAction(this, 1))
            viewBinding.fromLanguageLl.setSafeClickListener(mainActivity3, "switch_language_from", action = ConversationNavigationAction(this, 2))
            viewBinding.toLanguageLl.setSafeClickListener(mainActivity3, "switch_language_to", action = ConversationNavigationAction(this, 3))
            viewBinding.swapIv.setSafeClickListener(mainActivity3, action = ConversationSwapAction(this, viewBinding, mainActivity3))
            viewBinding.fromMic.setSafeClickListener(mainActivity3, "old_conversation_mic_clicked", action = ConversationSwapAction(viewBinding, mainActivity3, this, 1))
            viewBinding.tapToTranslateHintTv.setSafeClickListener(mainActivity3, action = TapHintAction(10, mainActivity3, this))
            viewBinding.toMic.setSafeClickListener(mainActivity3, "old_conversation_mic_clicked", action = ConversationSwapAction(viewBinding, mainActivity3, this, 2))
            viewBinding.crossInputTextIv.setSafeClickListener(mainActivity3, action = ConversationButtonAction(viewBinding, this, 3))
            viewBinding.inputLangSpeakerIv.setSafeClickListener(mainActivity3, action = ConversationSwapAction(viewBinding, this, mainActivity3))
            viewBinding.outputLangSpeakerIv.setSafeClickListener(mainActivity3, action = ConversationButtonAction(viewBinding, this, 4))
            viewBinding.copyInputTextIv.setSafeClickListener(mainActivity3, action = ConversationButtonAction(viewBinding, this, 5))
            viewBinding.copyOutputTextIv.setSafeClickListener(mainActivity3, action = ConversationButtonAction(viewBinding, this, 0))
            viewBinding.shareToIv.setSafeClickListener(mainActivity3, action = ConversationButtonAction(viewBinding, this, 1))
            viewBinding.favIv.setSafeClickListener(mainActivity3, action = ConversationButtonAction(viewBinding, this, 2))
            viewBinding.historyBtnConversation.setSafeClickListener(mainActivity3, "history", action = ConversationNavigationAction(this, 0))
            viewBinding.noInternetLayout.setSafeClickListener(action = NoOpClickAction(16))
        }
        // The offline notice is shown only when there is no connection at creation time, and
        // nothing here hides it again.
        if (!ActivityUtils.isInternetAvailable(requireActivity())) {
            binding.noInternetLayout.visibility = View.VISIBLE
        }
        binding.fromLanguageNameTv.isSelected = true
        binding.toLanguageNameTv.isSelected = true
        state()
        conversationEvents()
        logScreenView("conversation_screen")
    }

    override fun updateRows(position: Int, list: MutableList<Any?>, mainItem: ConstraintLayout) {}

    override fun bindEntry(conversationModel: ConversationModel, mainItem: ConstraintLayout) {}

    /**
     * A failed native ad load hides its slot so no empty space stays on screen.
     */
    override fun onAdFailedToLoad() {
        binding.nativeAdContainer.visibility = View.GONE
    }

    /**
     * Appends a row and refreshes the list. The first call builds the adapter through
     * conversationEvents, and later calls update it and scroll to the newest row; any exception is
     * swallowed.
     */
    fun addConversation(conversationModel: ConversationModel) {
        try {
            conversationList.value?.add(conversationModel)
            val size = conversationList.value?.size
            if (size!! > 0) {
                if (::conversationAdapter.isInitialized) {
                    // Once real entries exist, the default sample rows are dropped
                    if (!sharedViewModel.defaultsRemoved) {
                        // With more than two rows, the sample rows are removed the first time real
                        // rows exist. For example, two samples plus a first translation make three
                        // rows, and the samples are dropped.
                        if (conversationList.value!!.size > 2) {
                            // The loop runs over copies so that removing items from the live list
                            // cannot break the loop with a concurrent modification error.
                            val copies = ArrayList<ConversationModel>()
                            conversationList.value?.forEach { item ->
                                copies.add(
                                    ConversationModel(
                                        0L, item.fromText, item.toText, item.inputLang, item.outputLang,
                                        item.isLeft, item.sound, item.translationTime, item.placeHolder
                                    )
                                )
                            }
                            for (item in copies) {
                                if (item.placeHolder) {
                                    conversationList.value!!.remove(item)
                                    // The flag is set as soon as a placeholder copy is found,
                                    // whether or not remove found a match, so this cleanup runs at
                                    // most once until onDestroy resets the flag.
                                    sharedViewModel.defaultsRemoved = true
                                }
                            }
                        }
                    }
                    conversationAdapter.updateList(conversationList.value!!)
                    val newSize = conversationList.value?.size
                    if (newSize!! > 1) {
                        binding.nativeAdContainer.visibility = View.VISIBLE
                    } else {
                        binding.nativeAdContainer.visibility = View.GONE
                    }
                } else {
                    conversationEvents()
                }
                // After the add the list holds at least one row, so size minus one is a valid last
                // index.
                binding.historyList.smoothScrollToPosition(conversationList.value?.size!! - 1)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The permission is granted only when checkSelfPermission returns 0 (PERMISSION_GRANTED); the
     * result is false when the fragment is detached or the host is not a MainActivity.
     */
    fun hasRecordAudioPermission(): Boolean {
        val activity = activity
        return activity != null && activity is MainActivity &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == 0
    }
}

// The conversation's languages: the extended list, whose id is the language code and whose sound
// flag tells that speech is supported.
private val conversationLanguages: List<CountryModel> get() = AppUtils.languages
/**
 * Every lookup reads AppUtils.languages afresh, so a stored position outside that list makes the
 * subscript throw IndexOutOfBoundsException.
 */
private val CountryModel.languageCode: String get() = id
private val CountryModel.languageName: String get() = name
private val CountryModel.isSpeechSupported: Boolean get() = sound
