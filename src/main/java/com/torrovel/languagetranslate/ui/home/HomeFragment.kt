/*
 * Runs the home translation screen. It inflates a TranslatorBinding in onCreateView and wires the
 * input field's watcher, editor-action and focus listeners and every button's handler in
 * onViewCreated. Results come back through showTranslation or translateText, which update the
 * output views and hand new results to background save tasks. Speech and file-pick results arrive
 * in onActivityResult. Companion flags, the activity-scoped stateViewModel and shared preferences
 * carry state across instances and view recreations. Each binding access needs _binding set, so it
 * must run between onCreateView and onDestroy. onResume registers the network callback and onPause
 * removes it.
 */
package com.torrovel.languagetranslate.ui.home

import com.torrovel.languagetranslate.common.app.MyApplication
import app.home.HomeDialogAction
import app.home.TranslateRequestHandler
import app.home.HomeActionHandler
import app.home.HomeResultHandler
import app.home.TextSetter
import keyboard.KeyboardVisibilityDetector
import app.ui.actions.InitialValueFunction
import ads.NativeAdCallback
import binding.DialogViews
import app.ui.helpers.NetworkChangeCallback
import app.translate.OfflineTranslateViewModel
import app.translate.OnlineTranslateViewModel
import app.translate.TranslateViewModel
import purchase.DialogBuilderWrapper
import C5.NativeAdLoadCallback
import D.ReviewCompleteListener
import callbacks3.AdEventListener
import app.translation.InputTextWatcher
import N7.SettingsStoreFactory
import N9.ExitAdListener
import R5.EditorActionListener
import app.floating.SpeechProgressListener
import models.RemoteModelManager
import app.ui.actions2.BindingAction
import android.animation.LayoutTransition
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.U_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import app.settings.SettingsStore
import app.ui.populateNativeAd
import app.model2.TranslationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.camera.CameraViewModel
import app.speech2.UiHelper
import app.ui.binding.LoggingFailureListener
import app.favourites2.FavouritesViewModel
import network.NetworkUtils
import app.language3.AppConfig
import x3.hideView
import app.ui.setOnSafeClickListener
import x3.showView
import app.history.actions.SettingsViewModel
import app.home.HiltFragmentBase
import app.home.HomeClickHandler
import app.home.HomeInputFocusListener
import app.home.HomeViewAction
import app.home.PermissionDialogListener
import app.home.RestoredTranslationTask
import app.home.SameTranslationTask
import app.home.SaveRestoredTranslationTask
import app.home.SaveTranslationTask
import app.home.HomeVisibilityListener
import java.text.ParseException
import capture.decodeSpecialChars
import capture.encodeSpecialChars
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import java.util.Locale
import app.databinding.TranslatorBinding

class HomeFragment : HiltFragmentBase(), NativeAdCallback {

    companion object {
        /**
         * This is a one-shot request. On the next onResume, a true value clears both text fields
         * and stateViewModel.lastTranslation, sets isFirstLoad, and resets this flag to false.
         */
        @JvmField
        var clearOnResume: Boolean = false

        /**
         * This is read only by translateText. While it is true, a restored pair is shown and
         * remembered as lastTranslation but not saved to history, and translateText then sets the
         * flag back to false.
         */
        @JvmField
        var skipNextTranslate: Boolean = false

        /**
         * onViewCreated fills this from the "insertId" argument or from stateViewModel.startTime.
         * onDestroy stores it under "isInsertTheme" unless it is null or its Int value is 0. The
         * check uses toInt(), so 4294967296L converts to 0 and is not stored either, while 42L is
         * stored.
         */
        @JvmField
        var savedInsertId: Long? = null

        /**
         * Maps AppConfig.nativeAdType to a native ad layout: 0 to SEVEN_A, 1 to SEVEN_B, 2 to
         * FIVE_A, 3 to FIVE_B and 4 to EIGHT_A. Any other value, such as -1 or 7, falls back to
         * FIVE_B, the same as 3.
         */
        @JvmStatic
        fun getAdStyle(): AdSizeType {
            val type = AppConfig.nativeAdType
            return when (type) {
                0 -> AdSizeType.SEVEN_A
                1 -> AdSizeType.SEVEN_B
                2 -> AdSizeType.FIVE_A
                3 -> AdSizeType.FIVE_B
                4 -> AdSizeType.EIGHT_A
                else -> AdSizeType.FIVE_B
            }
        }

        /**
         * Starts the system speech recognizer for the fragment, but only while it sits in a
         * MainActivity; with any other host nothing happens. The recognition language is the bcp
         * code of the source language entry, indexed by the saved source position. The recognized
         * text comes back to onActivityResult.
         */
        @JvmStatic
        fun startSpeechRecognition(fragment: HomeFragment) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            val activity = fragment.activity
            if (activity != null && activity is MainActivity) {
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                intent.putExtra(
                    RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    activity.applicationContext.packageName
                )
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    AppConfig.languageList[fragment.getPreferences().getSourceLanguagePosition()].bcp
                )
                // The prompt text "Speech" is shown by the recognizer UI while it listens.
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech")
                try {
                    // Request code 1000 must match the first branch of onActivityResult, which
                    // inserts the recognized words into the input. When no app can handle the
                    // intent, the catch shows a toast instead.
                    fragment.startActivityForResult(intent, 1000)
                } catch (a: ActivityNotFoundException) {
                    val noti = fragment.getString(R.string.show_voice_error)
                    fragment.showToast(noti)
                }
            }
        }

        /**
         * Builds the history row from the texts currently on screen, trimmed and lowercased, so "
         * Hello " is stored as "hello". The language ids are looked up by the saved source and
         * target positions. TranslateRequestHandler receives startTime, the activity and the
         * fragment and is passed to insertHistory alongside the row.
         */
        @JvmStatic
        fun saveHistory(startTime: Long, activity: FragmentActivity, fragment: HomeFragment) {
            val viewModel = fragment.viewModel
            val inputText = fragment.binding.inputText.text.toString().trim().lowercase()
            val outputText = fragment.binding.outputText.text.trim().toString().lowercase()
            val sourceCode = AppConfig.languageList[fragment.getPreferences().getSourceLanguagePosition()].id
            val targetCode = AppConfig.languageList[fragment.getPreferences().getTargetLanguagePosition()].id
            viewModel.insertHistory(
                TranslationModel(0L, inputText, outputText, sourceCode, targetCode, false, 0L),
                TranslateRequestHandler(startTime, activity, fragment)
            )
        }

        /**
         * Puts translation s on screen. The speaker, share and copy actions are enabled again
         * after onTranslationStarted disabled them, and favIv is enabled only while no voice
         * session is busy. The method returns without any change when the fragment has no activity
         * or is not added.
         */
        @JvmStatic
        fun showTranslation(fragment: HomeFragment, s: String) {
            val activity = fragment.activity
            if (activity != null && fragment.isAdded) {
                fragment.binding.outputLangSpeakerIv.isEnabled = true
                if (!fragment.isVoiceBusy) {
                    fragment.binding.favIv.isEnabled = true
                }
                fragment.binding.shareToIv.isEnabled = true
                fragment.binding.copyOutputTextIv.isEnabled = true
                fragment.binding.progress.visibility = View.GONE
                fragment.binding.outputText.text = s.trim()
                val lastTranslation = fragment.stateViewModel.lastTranslation
                // Both sides are trimmed and lowercased, so "Hola " and "hola" count as the same
                // result. Repeating the last result starts SameTranslationTask on the IO
                // dispatcher instead of saving it again.
                if (lastTranslation == fragment.binding.outputText.text.trim().toString().lowercase()) {
                    fragment.lifecycleScope.launch(Dispatchers.IO, block = SameTranslationTask(fragment))
                }
                fragment.binding.progress.visibility = View.GONE
                fragment.binding.homeBottomLayout.visibility = View.GONE
                if (!fragment.isVoiceBusy) {
                    // A new result is saved only when both text areas are visible, both texts are
                    // non-empty and no voice session is busy. This keeps empty or hidden output
                    // out of the history.
                    if (fragment.binding.outputTextLayout.visibility == View.VISIBLE &&
                        fragment.binding.inputTextLayout.visibility == View.VISIBLE &&
                        fragment.binding.inputText.text.length > 0 &&
                        fragment.binding.outputText.text.length > 0
                    ) {
                        if (fragment.stateViewModel.lastTranslation !=
                            fragment.binding.outputText.text.trim().toString().lowercase()
                        ) {
                            // The new result is remembered before the save task starts. The same
                            // text arriving again later then takes the equality branch above and
                            // is not saved twice.
                            fragment.stateViewModel.lastTranslation =
                                fragment.binding.outputText.text.toString().trim().lowercase()
                            fragment.binding.favIv.visibility = View.VISIBLE
                            // The current time is captured on the main thread and handed to
                            // SaveTranslationTask. The history save therefore carries the moment
                            // the result was shown, not when the IO work runs.
                            val currentTimeMillis = System.currentTimeMillis()
                            fragment.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = SaveTranslationTask(fragment, activity, currentTimeMillis)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * onViewCreated appends each language name in AppConfig.languageList order, so an index into
     * this list matches a language position.
     */
    val languageNames = ArrayList<String>()
    /**
     * Only onResume sets this, to true, when a pending clearOnResume request is honored.
     */
    var isFirstLoad: Boolean = false
    /** The detected input language (an index of the language list) that the auto-detect label offers. */
    var pendingCount = 0
    var isTapMode: Boolean = false
    var settingsStore: SettingsStore? = null
    /**
     * While this is true, showTranslation leaves favIv disabled and skips the history save.
     * onDestroyView resets it to false.
     */
    var isVoiceBusy: Boolean = false
    var lastErrorCode = 0
    /**
     * Assigned in onViewCreated only when the host is a MainActivity. onResume and onPause call it
     * with ?., so a null manager skips both the registration and the unregistration.
     */
    var connectivityManager: ConnectivityManager? = null
    var isEnvironmentSet = false
    var lastErrorCodeInit = 0
    @JvmField
    var activeDialog: Dialog? = null
    /**
     * Created in onViewCreated. resetUi starts a review flow only when this is non-null.
     */
    var reviewManager: ReviewManager? = null
    var exitBannerAd: AdView? = null
    var isExitAdShown = false
    var isExitBannerLoading = false
    lateinit var remoteModelManager: RemoteModelManager
    var exitAdBinding: DialogViews? = null
    /**
     * This backing field is non-null from onCreateView until onDestroy.
     */
    var _binding: TranslatorBinding? = null
    /**
     * The !! throws a NullPointerException if the binding is read before onCreateView or after
     * onDestroy has cleared _binding.
     */
    val binding: TranslatorBinding get() = _binding!!
    lateinit var adViewBottom: AdView
    var hasPendingResult: Boolean = false
    var pendingClear = false
    var isNetworkAvailable = false
    /** The first back press on the idle home screen opened the exit window; a second one within 2.5 s closes the app. */
    var pendingReload = false
    /** Set to let one change of the input pass without a translation. */
    var skipTextChange = false
    var isInputEmpty = true
    /**
     * The ML Kit language identifier client is created only on first access. Screens that never
     * read it never build a client.
     */
    val languageIdentifier: LanguageIdentifier by lazy { LanguageIdentification.getClient() }

    fun prepareText(text: String): String = encodeSpecialChars(text)

    fun processText(text: String): String = decodeSpecialChars(text)

    /** A translation was requested: the result's actions wait for it (showTranslation enables them again). */
    fun onTranslationStarted() {
        binding.outputLangSpeakerIv.isEnabled = false
        binding.favIv.isEnabled = false
        binding.shareToIv.isEnabled = false
        binding.copyOutputTextIv.isEnabled = false
    }

    /**
     * viewModels() scopes these to this fragment. activityViewModels() shares one instance with
     * the host activity and its other fragments, so values such as stateViewModel.lastTranslation
     * survive this fragment's view being destroyed and recreated.
     */
    val viewModel: SettingsViewModel by viewModels()
    val languageViewModel: FavouritesViewModel by viewModels()
    val nativeAdMode: Int? = 0
    val ratingViewModel: CameraViewModel by activityViewModels()
    val stateViewModel: TranslateViewModel by activityViewModels()
    val offlineTranslateViewModel: OfflineTranslateViewModel by viewModels()
    val onlineTranslateViewModel: OnlineTranslateViewModel by viewModels()

    /**
     * Activity-result contracts must be registered before the fragment is created, which is why
     * this registration happens during construction rather than in a lifecycle callback.
     */
    init {
        registerForActivityResult(U_2(3), HomeResultHandler(this, 0))
    }

    /**
     * The launcher is kept in a field so it can be launched later. Its results go to
     * HomeResultHandler with selector 1.
     */
    val activityResultLauncher = registerForActivityResult(U_2(5), HomeResultHandler(this, 1))
    val resultCallback = HomeResultHandler(this, 2)
    val utteranceListener = SpeechProgressListener(this, 3)
    /**
     * This callback is a single instance. onPause must pass the same object to
     * unregisterNetworkCallback that onResume registered.
     */
    val networkCallback = NetworkChangeCallback(this, 5)

    override fun onAdClicked() {}

    /**
     * The service counts as running only while its static instance reference is set.
     */
    fun isTouchServiceRunning(): Boolean = TouchTranslatorService.instance != null

    /**
     * Queries Play Core for app update info. A failure goes to LoggingFailureListener and a
     * success to HomeActionHandler, which also receives the manager. Any exception while creating
     * the manager or attaching listeners is swallowed, so screen setup continues.
     */
    fun checkForAppUpdate() {
        try {
            val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnFailureListener(LoggingFailureListener(19))
            val listener = HomeActionHandler(appUpdateManager, this)
            appUpdateInfoTask.addOnSuccessListener(listener)
        } catch (ex: Exception) {
        }
    }

    /**
     * Does nothing when the fragment has no activity. Every access to exitAdBinding uses ?., so
     * while that dialog binding is null the visibility and container changes are skipped.
     */
    fun loadExitBanner() {
        val activity = activity
        if (activity != null) {
            if (1 == 0 && NetworkUtils.isNetworkAvailable(activity) && AppConfig.showExitBanner) {
                if (exitBannerAd == null) {
                    if (!isExitBannerLoading) {
                        isExitBannerLoading = true
                        val adRequest = AdRequest.Builder().build()
                        exitBannerAd = AdView(activity)
                        exitAdBinding?.adContainer?.removeAllViewsInLayout()
                        exitAdBinding?.adContainer?.addView(exitBannerAd)
                        exitBannerAd?.setAdUnitId(resources.getString(R.string.exit_banner_ad))
                        Log.d("banner_ad_log", "Load exit banner called with: " + exitBannerAd?.adUnitId)
                        val adSize = AdSize(300, 250)
                        exitBannerAd?.setAdSize(adSize)
                        exitBannerAd?.loadAd(adRequest)
                        exitAdBinding?.adLayout?.visibility = View.VISIBLE
                        exitAdBinding?.adContainer?.visibility = View.VISIBLE
                        exitAdBinding?.loadingTv?.visibility = View.VISIBLE
                        exitBannerAd?.setAdListener(ExitAdListener(this, 5))
                    }
                } else {
                    exitAdBinding?.adContainer?.visibility = View.VISIBLE
                    exitAdBinding?.adContainer?.removeAllViewsInLayout()
                    exitAdBinding?.adContainer?.addView(exitBannerAd)
                }
            } else {
                exitAdBinding?.adLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the screen to its idle state. The auto-detect label and output area are hidden, both
     * texts are cleared, the bottom layout and tap header are shown, the dictionary entry comes
     * back and the more-cards group is hidden. The method then hides the keyboard and, if a review
     * manager exists, requests a review flow.
     */
    fun resetUi(g: FragmentActivity) {
        with(binding) {
            autoDetectLangTv.hideView()
            outputTextLayout.hideView()
            outputText.text = ""
            // setText("") also notifies the input's text watcher registered in onViewCreated, the
            // same as a user clearing the field.
            inputText.setText("")
            inputText.clearFocus()
            favIv.setImageResource(R.drawable.send_icon)
            homeBottomLayout.showView()
            tapToTranslateHeader.showView()
        }
        // Entry animations run after the views above have been made visible, so the animated views
        // are on screen when they start.
        playEntryAnimations(g)
        with(binding) {
            book.showView()
            dictionaryText.showView()
            dictionary.showView()
            moreCardsGroup.hideView()
        }
        if (nativeAdMode != null && nativeAdMode == 1) {
            binding.nativeAdContainer.showView()
        }
        hideKeyboard(g)
        val listener = InitialValueFunction(25)
        val manager = reviewManager
        if (manager != null) {
            // requestReviewFlow is asynchronous. ReviewCompleteListener receives the manager and
            // the InitialValueFunction when the request completes.
            val task = manager.requestReviewFlow()
            task.addOnCompleteListener(ReviewCompleteListener(this, manager, listener, 19))
        }
    }

    /**
     * Animates the home layout only on tall screens: a deviceHeight of 3200 animates, while 2400
     * or exactly 3000 does not. One fade-in Animation object is shared by homeImage and book.
     */
    fun playEntryAnimations(g: FragmentActivity) {
        if (MainActivity.deviceHeight > 3000) {
            val slideDown = AnimationUtils.loadAnimation(g, R.anim.home_layout_slide_down)
            val slideUp = AnimationUtils.loadAnimation(g, R.anim.home_layout_slide_up)
            with(binding) {
                promptLayout.startAnimation(slideDown)
                dictionary.startAnimation(slideUp)
                val fadeIn = AnimationUtils.loadAnimation(g, R.anim.fade_in)
                homeImage.startAnimation(fadeIn)
                book.startAnimation(fadeIn)
            }
        }
    }

    /**
     * The attachment checks keep the binding from being touched once the fragment is leaving. When
     * onDestroyView calls this during a removal, isRemoving is true and the spinners are left as
     * they are.
     */
    fun hideProgressLottie() {
        if (isAdded && !isDetached && !isRemoving) {
            binding.progressLottie1.visibility = View.INVISIBLE
            binding.progressLottie2.visibility = View.INVISIBLE
        }
    }

    /**
     * Assigning layoutParams back to the view makes it request a new layout. Changing the params
     * object alone would not move the input.
     */
    fun centerInputLayout() {
        binding.outputTextLayout.visibility = View.VISIBLE
        val inputLayout = binding.inputTextLayout
        val params = inputLayout.layoutParams as ConstraintLayout.LayoutParams
        // Centres the input layout vertically while the output area is made visible.
        params.verticalBias = 0.5f
        inputLayout.layoutParams = params
    }

    /**
     * Restores a saved pair, with s as the input text and s1 as the translation. TextSetter
     * runnables are posted to the views' message queues, so they run after this method returns,
     * while the checks below read what the views hold at call time.
     */
    fun translateText(activity: MainActivity, s: String, s1: String) {
        binding.inputText.post(TextSetter(this, s, 0))
        binding.outputText.post(TextSetter(this, s1, 1))
        // Matching the remembered result case-insensitively starts RestoredTranslationTask on the
        // IO dispatcher instead of a history save.
        if (stateViewModel.lastTranslation == binding.outputText.text.trim().toString().lowercase()) {
            lifecycleScope.launch(Dispatchers.IO, block = RestoredTranslationTask(this))
        }
        centerInputLayout()
        // When both fields hold text and the output differs from lastTranslation, the result view
        // is shown with favIv and the bottom layout is hidden. The output is then remembered as
        // the new lastTranslation.
        if (binding.inputText.text.length > 0 && binding.outputText.text.length > 0) {
            if (stateViewModel.lastTranslation != binding.outputText.text.trim().toString().lowercase()) {
                binding.progress.visibility = View.GONE
                binding.favIv.visibility = View.VISIBLE
                binding.homeBottomLayout.visibility = View.GONE
                stateViewModel.lastTranslation =
                    binding.outputText.text.toString().trim().lowercase()
                // skipNextTranslate is one-shot: it suppresses exactly one history save and is
                // then reset here.
                if (!skipNextTranslate) {
                    try {
                        // The timestamp is taken here, on the main thread, and passed to
                        // SaveRestoredTranslationTask along with the activity.
                        val currentTimeMillis = System.currentTimeMillis()
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = SaveRestoredTranslationTask(this, activity, currentTimeMillis)
                        )
                    } catch (_: ParseException) {
                    }
                } else {
                    skipNextTranslate = false
                }
            }
        }
    }

    /**
     * Speaks s using the Locale built from language code s1. QUEUE_FLUSH drops anything still
     * queued or playing, so a new tap replaces the previous speech. The listener is attached on
     * every call, so its progress callbacks fire for this utterance.
     */
    fun speak2(s: String, s1: String) {
        textToSpeech.setOnUtteranceProgressListener(utteranceListener)
        textToSpeech.setLanguage(Locale(s1))
        textToSpeech.speak(s, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
    }

    /**
     * Uses the id of the saved target language as the locale code.
     */
    fun speakTargetText(text: String) =
        speak2(text, AppConfig.languageList[getPreferences().getTargetLanguagePosition()].id)

    /** The text becomes the input, whose watcher translates it. */
    fun translate(text: String) = binding.inputText.setText(text)

    /** Saves the shown translation to the history; a failure is dropped. */
    fun fetchTryRefresh(activity: MainActivity, time: Long) {
        try {
            saveHistory(time, activity, this)
        } catch (e: Exception) {
        }
    }

    /**
     * onResume registers this fragment as MyApplication's nativeAdCallback, which is how this
     * callback arrives. Without an attached activity nothing happens; otherwise the ad is either
     * laid out into nativeAdContainer or the container is hidden.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val activity = activity
        if (activity != null) {
            if (1 == 0 && NetworkUtils.isNetworkAvailable(activity) && AppConfig.showHomeNative) {
                val adConfig: NativeAdConfig
                if (AppConfig.nativeAdType == 4) {
                    val adView = binding.nativeAdContainer
                    val adFrame = binding.nativeAdContainer.adFrame
                    val loadingAdFrame = binding.nativeAdContainer.loadingAdFrame
                    val loadingText = activity.getString(R.string.mediabrix_full_ad_headline)
                    val layoutType = getAdStyle()
                    val backgroundColor = ContextCompat.getColor(activity, 2131034141)
                    val headlineColor = ContextCompat.getColor(activity, 2131034140)
                    val bodyTextColor = ContextCompat.getColor(activity, 2131035169)
                    val buttonTextColor = ContextCompat.getColor(activity, 2131035169)
                    val buttonColor = UiHelper.parseColorOrNull(AppConfig.nativeButtonColor)
                    val borderColor = Color.parseColor(AppConfig.nativeBorderColor.replace("\"", ""))
                    adConfig = NativeAdConfig(
                        nativeAdView = adView,
                        adFrame = adFrame,
                        loadingAdFrame = loadingAdFrame,
                        adSizeType = layoutType,
                        adUnitId = loadingText,
                        backgroundColor = headlineColor,
                        cornerRadius = 20f,
                        headlineColor = bodyTextColor,
                        borderWidth = backgroundColor,
                        borderColor = 5,
                        bodyColor = buttonTextColor,
                        ctaCornerRadius = 20f,
                        ctaColor = buttonColor,
                        ctaTextColor = borderColor
                    )
                } else {
                    val adView = binding.nativeAdContainer
                    val adFrame = binding.nativeAdContainer.adFrame
                    val loadingAdFrame = binding.nativeAdContainer.loadingAdFrame
                    val loadingText = activity.getString(R.string.mediabrix_full_ad_headline)
                    val layoutType = getAdStyle()
                    val headlineColor = ContextCompat.getColor(activity, 2131034140)
                    val bodyTextColor = ContextCompat.getColor(activity, 2131035169)
                    val buttonTextColor = ContextCompat.getColor(activity, 2131035169)
                    val buttonTextSize = AppConfig.nativeButtonTextSize.toFloat()
                    val buttonColor = UiHelper.parseColorOrNull(AppConfig.nativeButtonColor)
                    val borderColor = Color.parseColor(AppConfig.nativeBorderColor.replace("\"", ""))
                    adConfig = NativeAdConfig(
                        nativeAdView = adView,
                        adFrame = adFrame,
                        loadingAdFrame = loadingAdFrame,
                        adSizeType = layoutType,
                        adUnitId = loadingText,
                        backgroundColor = headlineColor,
                        headlineColor = bodyTextColor,
                        bodyColor = buttonTextColor,
                        ctaCornerRadius = buttonTextSize,
                        ctaColor = buttonColor,
                        ctaTextColor = borderColor
                    )
                }
                populateNativeAd(activity, nativeAd, adConfig)
            } else {
                binding.nativeAdContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Dispatches results by request code. 1000 is speech input, 2000 is a picked text file, and
     * 10001 with a non-OK result asks the user to grant a permission.
     */
    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    binding.favIv.setImageResource(R.drawable.send_icon)
                    val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (result != null && !result.isEmpty()) {
                        // A '#' becomes a space, so "C# basics" is inserted as "C  basics".
                        val recognizedText = if (result[0].contains('#')) {
                            result[0].replace("#", " ")
                        } else {
                            result[0]
                        }
                        // The recognized text is inserted at the cursor, and a space is added only
                        // when the character before the cursor is not already a space. "hello|"
                        // plus "world" becomes "hello world", while "hello |" or a cursor at 0
                        // inserts "world" unchanged.
                        val selectionStart = binding.inputText.selectionStart
                        if (selectionStart != 0 && binding.inputText.text[selectionStart - 1] == ' ') {
                            binding.inputText.text.insert(selectionStart, recognizedText)
                            return
                        }
                        if (selectionStart != 0 && binding.inputText.text[selectionStart - 1] != ' ') {
                            binding.inputText.text.insert(selectionStart, " $recognizedText")
                            return
                        }
                        binding.inputText.text.insert(selectionStart, recognizedText)
                    } else {
                        // An empty result list shows a "nothing spoken" toast instead of inserting
                        // anything.
                        activity?.apply {
                            Toast.makeText(
                                this, getString(R.string.nothing_spoken), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            2000 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val context: Context? = activity
                    if (context != null) {
                        val uri = data.data
                        if (uri != null) {
                            // The whole file is read as text, and use() closes the reader
                            // afterwards. When no stream can be opened, fileText is null, and
                            // TextView.setText(null) shows an empty field.
                            val stream = context.contentResolver.openInputStream(uri)
                            val reader = stream?.bufferedReader()
                            val fileText = reader.use { it?.readText() }
                            binding.inputText.setText(fileText)
                        }
                    }
                }
            }

            else -> {
                // The permission dialog appears only while the fragment is visible and attached.
                // It cannot be cancelled by tapping outside it, so the user must choose between
                // going to settings (PermissionDialogListener 2) and "no"
                // (PermissionDialogListener 0).
                if (isVisible && isAdded && !isDetached && !isRemoving && requestCode == 10001 &&
                    resultCode != Activity.RESULT_OK
                ) {
                    val builder = DialogBuilderWrapper(requireActivity())
                    val title = requireActivity().resources.getString(R.string.permission_required)
                    val params = builder.params
                    params.title = title
                    params.iconId = R.drawable.ic_cancel
                    params.message = requireActivity().resources.getString(
                        R.string.we_need_permission_to_perform_translation_action
                    )
                    params.cancelable = false
                    val positiveText = requireActivity().resources.getString(R.string.go_to_settings)
                    val positiveListener = PermissionDialogListener(this, 2)
                    params.positiveButtonText = positiveText
                    params.positiveButtonListener = positiveListener
                    val negativeText = requireActivity().resources.getString(R.string.no)
                    val negativeListener = PermissionDialogListener(this, 0)
                    params.negativeButtonText = negativeText
                    params.negativeButtonListener = negativeListener
                    builder.create().show()
                }
            }
        }
    }

    /**
     * The analytics event is logged only when the host is a MainActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logEvent("home_oncreate_old")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, b: Bundle?): View {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds the returned root itself. From here on, binding is safe to read.
        _binding = TranslatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // _binding is cleared here rather than in onDestroyView. The view binding therefore stays
        // reachable until the fragment itself is destroyed.
        _binding = null
        val insertId = savedInsertId
        if (insertId == null || insertId.toInt() != 0) {
            val preferences = getPreferences()
            val idToSave = savedInsertId
            if (idToSave != null) {
                preferences.sharedPreferences.edit().putLong("isInsertTheme", idToSave).apply()
            }
        }
    }

    /**
     * Clearing sourceLang, targetLang and startTime in the shared view model means the next
     * onViewCreated that has no arguments finds empty strings. It then shows an empty output
     * instead of restoring the old pair. Any ongoing speech is stopped and the busy flag is
     * cleared before the view goes away.
     */
    override fun onDestroyView() {
        stateViewModel.sourceLang = ""
        stateViewModel.targetLang = ""
        stateViewModel.startTime = 0L
        isVoiceBusy = false
        if (textToSpeech.isSpeaking) {
            textToSpeech.stop()
        }
        hideProgressLottie()
        super.onDestroyView()
    }

    /**
     * Undoes what onResume set up. It hides the keyboard, stops speech, removes the network
     * callback and dismisses any tracked dialog.
     */
    override fun onPause() {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            hideKeyboard(activity)
        }
        if (textToSpeech.isSpeaking) {
            textToSpeech.stop()
        }
        hideProgressLottie()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        activeDialog?.dismiss()
        // With text present, the speaker views are hidden. Each speaker icon is shown only if its
        // language entry has sound, so a language without sound gets GONE.
        if (binding.inputText.text.length > 0) {
            binding.inputLangSpeakerIv.visibility = View.INVISIBLE
            binding.outputLangSpeakerIv.visibility = View.INVISIBLE
            val languages = AppConfig.languageList
            binding.outputLangSpeakerIvIcon.visibility =
                if (languages[getPreferences().getTargetLanguagePosition()].sound) View.VISIBLE else View.GONE
            binding.inputLangSpeakerIvIcon.visibility =
                if (languages[getPreferences().getSourceLanguagePosition()].sound) View.VISIBLE else View.GONE
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registering this fragment as the app's native ad callback sends onNativeAdLoaded and
        // onAdFailedToLoad here while the screen is resumed.
        MyApplication.getInstance().nativeAdCallback = this
        val builder = NetworkRequest.Builder()
        connectivityManager?.registerNetworkCallback(builder.build(), networkCallback)

        // The clear request is consumed once: the flag is reset to false, so later resumes keep
        // the user's text.
        val clear = clearOnResume
        if (clear) {
            isFirstLoad = clear
            stateViewModel.lastTranslation = ""
            clearOnResume = false
            binding.inputText.setText("")
            binding.outputText.text = ""
        }
        // A running touch-translate service is stopped and started again with the current source
        // and target language ids as extras. This way it picks up any language change made while
        // the screen was away. The switch views are then shown as on.
        if (isTouchServiceRunning()) {
            val context: Context? = activity
            if (context != null) {
                val intent = Intent(context, TouchTranslatorService::class.java)
                context.stopService(intent)
                val languages = AppConfig.languageList
                intent.putExtra("sourceLang", languages[getPreferences().getSourceLanguagePosition()].id)
                intent.putExtra("targetLang", languages[getPreferences().getTargetLanguagePosition()].id)
                context.startService(intent)
            }
            binding.tapSwitchIv.isSelected = true
            binding.tapSwitchBtn.isChecked = true
        } else {
            // If the service is not running, the saved tap-translate setting is turned off so the
            // switch and the preference agree.
            getPreferences().setTapTranslateEnabled(false)
            binding.tapSwitchIv.isSelected = false
            binding.tapSwitchBtn.isChecked = false
        }

        val sourcePosition = getPreferences().getSourceLanguagePosition()
        val languages = AppConfig.languageList
        // The bounds checks skip the label update when a saved position is out of range. A
        // position equal to languageList.size leaves the previous labels unchanged.
        if (sourcePosition < languages.size) {
            val homeBinding = binding
            homeBinding.inputLangTv.text = languages[getPreferences().getSourceLanguagePosition()].name
            val flag = languages[getPreferences().getSourceLanguagePosition()].flag
            homeBinding.inputLangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(flag, 0, 0, 0)
            val name = languages[getPreferences().getSourceLanguagePosition()].name
            homeBinding.inputLangName.text = name
        }
        if (getPreferences().getTargetLanguagePosition() < languages.size) {
            val homeBinding = binding
            homeBinding.outputLangTv.text = languages[getPreferences().getTargetLanguagePosition()].name
            val flag = languages[getPreferences().getTargetLanguagePosition()].flag
            homeBinding.outputLangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(flag, 0, 0, 0)
            val name = languages[getPreferences().getTargetLanguagePosition()].name
            homeBinding.outputLangName.text = name
        }

        val context: Context? = activity
        // Even when the service was just restarted above, it is stopped again and the switch is
        // turned off if tap translate is not allowed or the app lacks the draw-over-other-apps
        // permission.
        if (context != null && context is MainActivity &&
            (!UiHelper.isTapTranslateAllowed(context) || !Settings.canDrawOverlays(context.applicationContext))
        ) {
            val serviceIntent = Intent(context, TouchTranslatorService::class.java)
            getPreferences().setTapTranslateEnabled(false)
            context.stopService(serviceIntent)
            binding.tapSwitchIv.isSelected = false
            binding.tapSwitchBtn.isChecked = false
        }
        // The model list is fetched on every resume. Success goes to HomeActionHandler with
        // selector 2 and failure to LoggingFailureListener.
        val task = remoteModelManager.fetchModels()
        task.addOnSuccessListener(HomeActionHandler(this, 2)).addOnFailureListener(LoggingFailureListener(21))
        // When the "isFavTheme" preference is true, favIv shows the done icon instead of the send
        // icon.
        if (getPreferences().sharedPreferences.getBoolean("isFavTheme", false)) {
            binding.favIv.setImageResource(R.drawable.doneicon)
        }
        // A pending text in stateViewModel is moved into the input once. isRunning is reset and
        // outputText cleared, so later resumes do not repeat it.
        if (stateViewModel.isRunning) {
            stateViewModel.isRunning = false
            binding.inputText.setText(stateViewModel.outputText)
            stateViewModel.outputText = ""
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val activity = activity
        if (activity != null) {
            // One analytics event is logged per view creation, chosen by session: first session,
            // session count 2, session count 3, or any other.
            if (getPreferences().isFirstSession()) {
                (activity as MainActivity).logEvent("old_home_screen_created_1st_time")
            } else if (getPreferences().getSessionCount() == 2) {
                (activity as MainActivity).logEvent("old_home_screen_created_2nd_time")
            } else if (getPreferences().getSessionCount() == 3) {
                (activity as MainActivity).logEvent("old_home_screen_created_3rd_time")
            } else {
                (activity as MainActivity).logEvent("old_home_screen_created_normal_time")
            }
        }
        Log.d("splash_check", "home")
        getPreferences().sharedPreferences.edit().putBoolean("isFirstTime", false).apply()
        MainActivity.isLaunchedFromSplash = false
        // A null bundle means a fresh creation rather than a restore after recreation. Only then
        // is "sessionCountNewUI" incremented, starting from a default of 1, so the first counted
        // view stores 2.
        if (bundle == null) {
            val preferences = getPreferences()
            val sessionCount = getPreferences().sharedPreferences.getInt("sessionCountNewUI", 1) + 1
            preferences.sharedPreferences.edit().putInt("sessionCountNewUI", sessionCount).apply()
        }
        logScreenView("home_screen")
        val activity1: Context? = getActivity()
        if (activity1 != null && activity1 is MainActivity) {
            connectivityManager =
                activity1.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            reviewManager = ReviewManagerFactory.create(activity1)
            // The more-cards group is shown only when the remote config flag allows it.
            if (AppConfig.showMoreCards) {
                binding.moreCardsGroup.visibility = View.VISIBLE
            }

            // Bottom banner
            val activity2 = getActivity()
            if (activity2 != null) {
                if (1 == 0 && NetworkUtils.isNetworkAvailable(activity2) && AppConfig.bannerAdType != 0) {
                    val bannerBinding = binding
                    val adRequest: AdRequest
                    if (AppConfig.bannerAdType == 2) {
                        val extras = Bundle()
                        extras.putString("collapsible", "bottom")
                        adRequest = AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                            .build()
                    } else {
                        adRequest = AdRequest.Builder().build()
                    }
                    adViewBottom = AdView(activity2)
                    bannerBinding.adContainerView.removeAllViewsInLayout()
                    bannerBinding.adContainerView.addView(adViewBottom)
                    adViewBottom.setAdUnitId(resources.getString(R.string.default_banner_ad_id))
                    Log.d("banner_ad_log", "Load banner called with: " + adViewBottom.adUnitId)
                    val displayMetrics = Resources.getSystem().displayMetrics
                    val containerWidth = binding.adContainerView.width.toFloat()
                    val adWidth = ((if (containerWidth == 0f) displayMetrics.widthPixels.toFloat() else containerWidth) /
                            resources.displayMetrics.density).toInt()
                    val adActivity = getActivity()
                    val adSize = if (adActivity != null) {
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adActivity, adWidth)
                    } else {
                        null
                    }
                    if (adSize != null) {
                        adViewBottom.setAdSize(adSize)
                    }
                    adViewBottom.loadAd(adRequest)
                    binding.bannerLayout.visibility = View.VISIBLE
                    binding.adContainerView.visibility = View.VISIBLE
                    binding.loadingBannerTv.visibility = View.VISIBLE
                    adViewBottom.setAdListener(AdEventListener(6, this, bannerBinding))
                } else {
                    binding.bannerLayout.visibility = View.GONE
                }
            }

            loadExitBanner()

            // Home native ad
            val activity3 = getActivity()
            if (activity3 != null) {
                if (1 == 0 && NetworkUtils.isNetworkAvailable(activity3) && AppConfig.showHomeNative) {
                    val adConfig: NativeAdConfig
                    if (AppConfig.nativeAdType == 4) {
                        val adView = binding.nativeAdContainer
                        val adFrame = binding.nativeAdContainer.adFrame
                        val loadingAdFrame = binding.nativeAdContainer.loadingAdFrame
                        val loadingText = activity3.getString(R.string.mediabrix_full_ad_headline)
                        val layoutType = getAdStyle()
                        val backgroundColor = ContextCompat.getColor(activity3, 2131034141)
                        val headlineColor = ContextCompat.getColor(activity3, 2131034140)
                        val bodyTextColor = ContextCompat.getColor(activity3, 2131035169)
                        val buttonTextColor = ContextCompat.getColor(activity3, 2131035169)
                        val buttonColor = UiHelper.parseColorOrNull(AppConfig.nativeButtonColor)
                        val borderColor = Color.parseColor(AppConfig.nativeBorderColor.replace("\"", ""))
                        adConfig = NativeAdConfig(
                            nativeAdView = adView,
                            adFrame = adFrame,
                            loadingAdFrame = loadingAdFrame,
                            adSizeType = layoutType,
                            adUnitId = loadingText,
                            backgroundColor = headlineColor,
                            cornerRadius = 20f,
                            headlineColor = bodyTextColor,
                            borderWidth = backgroundColor,
                            borderColor = 5,
                            bodyColor = buttonTextColor,
                            ctaCornerRadius = 20f,
                            ctaColor = buttonColor,
                            ctaTextColor = borderColor
                        )
                    } else {
                        val adView = binding.nativeAdContainer
                        val adFrame = binding.nativeAdContainer.adFrame
                        val loadingAdFrame = binding.nativeAdContainer.loadingAdFrame
                        val loadingText = activity3.getString(R.string.mediabrix_full_ad_headline)
                        val layoutType = getAdStyle()
                        val headlineColor = ContextCompat.getColor(activity3, 2131034140)
                        val bodyTextColor = ContextCompat.getColor(activity3, 2131035169)
                        val buttonTextColor = ContextCompat.getColor(activity3, 2131035169)
                        val buttonTextSize = AppConfig.nativeButtonTextSize.toFloat()
                        val buttonColor = UiHelper.parseColorOrNull(AppConfig.nativeButtonColor)
                        val borderColor = Color.parseColor(AppConfig.nativeBorderColor.replace("\"", ""))
                        adConfig = NativeAdConfig(
                            nativeAdView = adView,
                            adFrame = adFrame,
                            loadingAdFrame = loadingAdFrame,
                            adSizeType = layoutType,
                            adUnitId = loadingText,
                            backgroundColor = headlineColor,
                            headlineColor = bodyTextColor,
                            bodyColor = buttonTextColor,
                            ctaCornerRadius = buttonTextSize,
                            ctaColor = buttonColor,
                            ctaTextColor = borderColor
                        )
                    }
                    NativeAdLoader(activity3).loadNativeAd(adConfig, NativeAdLoadCallback(22))
                } else {
                    binding.nativeAdContainer.visibility = View.GONE
                }
            }

            // The theme button icon follows the saved theme mode. "night" and "day" force an icon.
            // "system" and any other value read the current configuration's night bits, and an
            // undefined night mode leaves the icon unchanged.
            when (getPreferences().getThemeMode()) {
                "night" -> {
                    binding.themeBtn.setImageDrawable(
                        ContextCompat.getDrawable(activity1, R.drawable.night_mode_icon)
                    )
                }

                "day" -> {
                    binding.themeBtn.setImageDrawable(
                        ContextCompat.getDrawable(activity1, R.drawable.light_mode_icon)
                    )
                }

                "system" -> {
                    when (activity1.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_NO -> {
                            binding.themeBtn.setImageDrawable(
                                ContextCompat.getDrawable(activity1, R.drawable.light_mode_icon)
                            )
                        }

                        Configuration.UI_MODE_NIGHT_YES -> {
                            binding.themeBtn.setImageDrawable(
                                ContextCompat.getDrawable(activity1, R.drawable.night_mode_icon)
                            )
                        }
                    }
                }

                else -> {
                    when (activity1.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_NO -> {
                            binding.themeBtn.setImageDrawable(
                                ContextCompat.getDrawable(activity1, R.drawable.light_mode_icon)
                            )
                        }

                        Configuration.UI_MODE_NIGHT_YES -> {
                            binding.themeBtn.setImageDrawable(
                                ContextCompat.getDrawable(activity1, R.drawable.night_mode_icon)
                            )
                        }
                    }
                }
            }
            checkForAppUpdate()

            val mainActivity: MainActivity = activity1
            val activityResources: Resources? = mainActivity.resources
            // Both night states set the same status bar color. They differ only in the appearance
            // flag passed to updateStatusBarAppearance: true for night mode and false for day.
            val nightMode: Int? = activityResources?.configuration?.let { config ->
                config.uiMode and Configuration.UI_MODE_NIGHT_MASK
            }
            when (nightMode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    mainActivity.window.statusBarColor = ContextCompat.getColor(mainActivity, R.color.light_st_bar)
                    val window = mainActivity.window
                    UiHelper.updateStatusBarAppearance(window, true)
                }

                Configuration.UI_MODE_NIGHT_NO -> {
                    mainActivity.window.statusBarColor = ContextCompat.getColor(mainActivity, R.color.light_st_bar)
                    val window = mainActivity.window
                    UiHelper.updateStatusBarAppearance(window, false)
                }
            }

            val enteredText: String?
            val translatedText: String?
            val savedInput: String?
            val savedOutput: String?
            if (arguments?.getString("inputText") != null) {
                enteredText = arguments?.getString("inputText")
                translatedText = arguments?.getString("outputText")
                savedInsertId = arguments?.getLong("insertId")
                savedInput = null
                savedOutput = null
            } else {
                savedInput = stateViewModel.sourceLang
                savedOutput = stateViewModel.targetLang
                savedInsertId = stateViewModel.startTime
                translatedText = null
                enteredText = null
            }
            // The arguments are cleared after being read, so a later recreation of the view does
            // not restore the same pair again.
            arguments?.clear()
            settingsStore = SettingsStoreFactory.create()
            for (language in AppConfig.languageList) {
                languageNames.add(language.name)
            }

            // In the first session the launch counter is set to 10.
            if (getPreferences().isFirstSession()) {
                getPreferences().setLaunchCounter(10)
            }
            // Enabling CHANGING makes mainLayout animate size and position changes of its
            // children, such as the output area appearing.
            val layoutTransition = LayoutTransition()
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            binding.mainLayout.layoutTransition = layoutTransition
            binding.outputText.movementMethod = ScrollingMovementMethod()
            // Marking the language labels as selected lets them scroll as a marquee, since a
            // TextView marquee runs only while the view is selected.
            binding.outputLangTv.isSelected = true
            binding.inputLangTv.isSelected = true
            // A pair is restored only when both of its texts are non-empty. Otherwise the output
            // area is hidden and favIv shows the send icon.
            if (!enteredText.isNullOrEmpty() && !translatedText.isNullOrEmpty()) {
                translateText(mainActivity, enteredText, translatedText)
            } else if (!savedInput.isNullOrEmpty() && !savedOutput.isNullOrEmpty()) {
                translateText(mainActivity, savedInput, savedOutput)
            } else {
                binding.outputTextLayout.visibility = View.GONE
                binding.outputText.text = ""
                binding.favIv.setImageResource(R.drawable.send_icon)
            }
            // The keyboard visibility detector reports to HomeVisibilityListener, which receives
            // both this fragment and the activity.
            KeyboardVisibilityDetector.register(mainActivity, HomeVisibilityListener(this, mainActivity))
            trackScreen("home_screen")
            if (1 == 0) {
                binding.btnPremium.visibility = View.VISIBLE
            } else {
                binding.btnPremium.visibility = View.GONE
            }
            // When object detection is enabled, the single camera entry is hidden and the second
            // camera entry appears together with object detection. Otherwise the reverse is shown.
            // INVISIBLE keeps the unused entries' space in the layout.
            if (AppConfig.showObjectDetection) {
                binding.cameraLayoutLl.visibility = View.INVISIBLE
                binding.cameraHomeSecondLl.visibility = View.VISIBLE
                binding.objectDetectHomeLl.visibility = View.VISIBLE
            } else {
                binding.cameraLayoutLl.visibility = View.VISIBLE
                binding.cameraHomeSecondLl.visibility = View.INVISIBLE
                binding.objectDetectHomeLl.visibility = View.INVISIBLE
            }
            // 6 is EditorInfo.IME_ACTION_DONE and 1 is InputType.TYPE_CLASS_TEXT. The keyboard
            // shows a Done action, whose press goes to the EditorActionListener attached below.
            binding.inputText.imeOptions = 6
            binding.inputText.setRawInputType(1)
            setOnBackPressedAction(HomeClickHandler(this, 0))

            val activity5 = getActivity()
            if (activity5 != null && activity5 is MainActivity) {
                // If tap translate is not allowed on this device, the saved setting is forced off
                // before the switch reads it. The switch then always starts unchecked in that
                // case.
                if (UiHelper.isTapTranslateAllowed(activity5)) {
                    binding.tapSwitchBtn.isChecked = getPreferences().isTapTranslateEnabled()
                } else {
                    getPreferences().setTapTranslateEnabled(false)
                    binding.tapSwitchBtn.isChecked = getPreferences().isTapTranslateEnabled()
                }
            }

            val activity6 = getActivity()
            if (activity6 != null && activity6 is MainActivity) {
                val homeBinding = binding
                // Each setOnSafeClickListener call links a view to its handler. The handlers are
                // told apart by the integer passed to their constructors, and most calls also pass
                // an analytics event name.
                homeBinding.btnPremium.setOnSafeClickListener(
                    activity6, "home_premium_clicked", action = HomeClickHandler(this, 1)
                )
                homeBinding.btnUploadFile.setOnSafeClickListener(
                    activity6, "upload_file_click", action = HomeClickHandler(this, 3)
                )
                homeBinding.dictionary.setOnSafeClickListener(
                    activity6, "home_scr_dictionary_clicked", action = HomeClickHandler(this, 6)
                )
                homeBinding.backArrowBtn.setOnSafeClickListener(
                    activity6, action = HomeViewAction(homeBinding, this, activity6, 13)
                )
                homeBinding.cameraLayoutLl.setOnSafeClickListener(
                    activity6, "camera_btn_clicked", action = HomeClickHandler(this, 7)
                )
                homeBinding.cameraHomeSecondLl.setOnSafeClickListener(
                    activity6, "camera_clicked", action = HomeClickHandler(this, 8)
                )
                homeBinding.objectDetectHomeLl.setOnSafeClickListener(
                    activity6, "home_screen_object_clicked", action = HomeClickHandler(this, 9)
                )
                homeBinding.conversationLayoutLl.setOnSafeClickListener(
                    activity6, "conversation_clicked", action = HomeClickHandler(this, 10)
                )
                homeBinding.moreLayoutLl.setOnSafeClickListener(
                    activity6, "more_clicked", action = HomeClickHandler(this, 11)
                )
                homeBinding.translateFromOptionLl.setOnSafeClickListener(
                    activity6, "home_scr_switched_languages_from_clicked", action = HomeClickHandler(this, 12)
                )
                homeBinding.translateToOptionLl.setOnSafeClickListener(
                    activity6, "home_scr_switched_languages_to_clicked", action = HomeClickHandler(this, 2)
                )
                homeBinding.swapIv.setOnSafeClickListener(
                    activity6, "home_scr_language_switch_clicked", action = HomeViewAction(homeBinding, activity6, this)
                )
                homeBinding.shareToIv.setOnSafeClickListener(
                    activity6, action = HomeViewAction(this, activity6, homeBinding, 1)
                )
                homeBinding.copyOutputTextIv.setOnSafeClickListener(
                    activity6, "home_copy_clicked", action = HomeViewAction(this, activity6, homeBinding, 2)
                )
                homeBinding.copyInputTextIv.setOnSafeClickListener(
                    activity6, "home_copy_clicked", action = HomeViewAction(this, activity6, homeBinding, 3)
                )
                homeBinding.inputLangSpeakerIvIcon.setOnSafeClickListener(
                    activity6, "home_speaker_clicked", action = HomeViewAction(this, activity6, homeBinding, 4)
                )
                homeBinding.outputLangSpeakerIvIcon.setOnSafeClickListener(
                    activity6, "home_speaker_clicked", action = HomeViewAction(this, activity6, homeBinding, 5)
                )
                homeBinding.favIv.setOnSafeClickListener(
                    activity6, action = HomeViewAction(this, activity6, homeBinding, 6)
                )
                homeBinding.crossInputTextIv.setOnSafeClickListener(
                    activity6, "home_text_box_cross_btn_clicked", action = HomeViewAction(this, activity6, homeBinding, 7)
                )
                homeBinding.autoDetectLangTv.setOnSafeClickListener(
                    activity6, action = BindingAction(20, this, homeBinding)
                )
                homeBinding.settingsIcon.setOnSafeClickListener(
                    activity6, "home_scr_setting_clicked", action = HomeDialogAction(this, activity6, 0)
                )
                homeBinding.micInputTextIv.setOnSafeClickListener(
                    activity6, "home_old_mic_clicked", action = HomeViewAction(this, activity6, homeBinding, 8)
                )
                homeBinding.historyBtn.setOnSafeClickListener(
                    activity6, action = HomeDialogAction(this, activity6, 1)
                )
                homeBinding.inputTextLayout.setOnSafeClickListener(
                    activity6, action = HomeViewAction(homeBinding, this, activity6, 9)
                )
                homeBinding.phrasesBookCard.setOnSafeClickListener(
                    activity6, action = HomeClickHandler(this, 4)
                )
                homeBinding.elvaNiaCard.setOnSafeClickListener(
                    activity6, action = HomeClickHandler(this, 5)
                )
                homeBinding.tapToTranslateCard.setOnSafeClickListener(
                    activity6, action = HomeViewAction(activity6, this, homeBinding, 10)
                )
                homeBinding.tapSwitchBtn.setOnSafeClickListener(
                    activity6, "quick_translate", action = HomeViewAction(activity6, this, homeBinding, 11)
                )
                homeBinding.themeBtn.setOnSafeClickListener(
                    activity6, action = HomeViewAction(this, activity6, homeBinding, 12)
                )
                // The input gets three listeners: a text watcher for edits, an editor-action
                // listener for the Done key and a focus listener. All of them receive the binding,
                // this fragment and the activity.
                val textWatcher = InputTextWatcher(homeBinding, this, activity6, 2)
                val inputField = homeBinding.inputText
                inputField.addTextChangedListener(textWatcher)
                inputField.setOnEditorActionListener(EditorActionListener(this, activity6, homeBinding, 2))
                inputField.onFocusChangeListener = HomeInputFocusListener(homeBinding, activity6, this)
            }
        }
        // This runs even when the host is not a MainActivity. The speaker icons are set from the
        // saved language positions, and a language whose entry has no sound hides its icon with
        // GONE.
        val languages = AppConfig.languageList
        binding.inputLangSpeakerIvIcon.visibility =
            if (languages[getPreferences().getSourceLanguagePosition()].sound) View.VISIBLE else View.GONE
        binding.outputLangSpeakerIvIcon.visibility =
            if (languages[getPreferences().getTargetLanguagePosition()].sound) View.VISIBLE else View.GONE
    }

    /**
     * When the native ad fails to load, the container is removed from the layout so no empty ad
     * space remains.
     */
    override fun onAdFailedToLoad() {
        binding.nativeAdContainer.visibility = View.GONE
    }
}
