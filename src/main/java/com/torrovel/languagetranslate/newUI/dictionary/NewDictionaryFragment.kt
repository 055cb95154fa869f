/*
 * Runs a dictionary screen where a word is typed or spoken, looked up in English ("en"), and shown
 * with up to two phonetics and up to eight meaning cards. onViewCreated wires the buttons and
 * search field, collects DictionaryViewModel's wordDetails to swap the placeholder for the result
 * panel, and picks one ad path: a banner through AdState or a native ad through NativeAdLoader,
 * configured by createAdConfig. The language pair lives in the shared LanguageConfig and app
 * preferences; the picker dialog and the swap button change it, and updateLanguageLabels redraws
 * it. The binding exists only between onCreateView and onDestroyView, so every callback checks it
 * for null and does nothing once the view is gone.
 */
package com.torrovel.languagetranslate.newUI.dictionary

import app.ui.BindingUtils
import app.ads3.AdState
import app.callbacks.AdCallback
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import adevents.AdEventListener
import clickutils.setOnClick
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import app.language3.LanguageConfig
import app.databinding.SettingsBinding
import dictionary.DictionaryBaseFragment
import app.dictionary2.DictionaryViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import app.ui.actions.LanguageSelectorDialog
import listeners.DictionaryEventListener
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import utils.isInternetAvailable
import app.ads.manager.TimeZoneChecker
import app.translate.OnlineTranslateViewModel
import app.handlers.isCurrentDestination
import viewutils.setImageTint
import app.dictionary2.observeUiState
import app.model3.SearchResult

class NewDictionaryFragment : DictionaryBaseFragment(),
    DictionaryEventListener,
    AdCallback,
    AdEventListener {

    /**
     * Null outside the view's lifetime, which is why each method that touches views returns early
     * or skips its work when this is null.
     */
    private var binding: SettingsBinding? = null
    /**
     * One player serves every pronunciation; playPhoneticsAudio resets it after each clip so it
     * can take the next URL.
     */
    lateinit var phoneticsAudioPlayer: MediaPlayer

    /**
     * Used only by translateWordAwait; translationViewModel below drives search results. Both are
     * scoped to this fragment instance.
     */
    val wordLookupViewModel: OnlineTranslateViewModel by viewModels()
    private val translationViewModel: DictionaryViewModel by viewModels()

    /**
     * Callers must handle null, since the binding is cleared when the view is destroyed.
     */
    fun getBinding(): SettingsBinding? = binding

    /**
     * Gives read access to the private delegated view model; the JvmName sets the name Java
     * callers see, translationViewModelOf.
     */
    @JvmName("translationViewModelOf")
    fun getTranslationViewModel(): DictionaryViewModel = translationViewModel

    /**
     * Turns the callback-based translate into a suspend call that always translates from "en". The
     * coroutine stays suspended until the callback fires, and resumes with its result, which may
     * be null. A second callback invocation would make resume throw, because a continuation can be
     * resumed only once.
     */
    suspend fun translateWordAwait(
        word: String,
        targetLang: String
    ): String? {
        return suspendCoroutine { continuation ->
            wordLookupViewModel.translate(word, "en", targetLang) { result ->
                continuation.resume(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment instance; trackScreen in onViewCreated runs again each time the
        // view is recreated.
        logScreen("new_dictionary")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsBinding.inflate(inflater, container, false)
        // A new player is created each time the view is created, while release happens only in
        // onDestroy.
        phoneticsAudioPlayer = MediaPlayer()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's native resources when the fragment itself is destroyed, not just its
        // view, and then hides the banner.
        phoneticsAudioPlayer.reset()
        phoneticsAudioPlayer.stop()
        phoneticsAudioPlayer.release()
        hideBannerAd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not held and late callbacks see null.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        hideBannerAd()
        // The soft-input mode belongs to the activity's window and outlasts this fragment, so it
        // is set back to ADJUST_NOTHING on pause.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
    override fun onResume() {
        super.onResume()
        // Resizes the layout above the keyboard while this screen is in front.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen("new_dictionary_fragment")
        // Resets the shared banner state before the ad branch below decides whether to load.
        AdState.resetBannerState()
        // Routes speech results from the app-wide manager to onResultsReceived;
        // detachSpeechListener undoes this.
        MyApplication.speechManager().resultListener = this
        // Refresh stays disabled until the text watcher below sees non-empty input.
        binding?.btnRefresh?.isEnabled = false

        updateLanguageLabels()

        // Runs until the view is destroyed. A non-null result reveals the details panel, while
        // null, such as after resetWordDetails, changes nothing here.
        viewLifecycleOwner.lifecycleScope.launch {
            translationViewModel.wordDetails.collect { details ->
                val b = binding ?: return@collect
                if (details != null) {
                    b.progressIndicator.hide()
                    b.viewGroupPlaceholder.visibility = View.GONE
                    b.wordDetailsContainer.visibility = View.VISIBLE
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { observeUiState(this@NewDictionaryFragment) }
        val currentActivity = getActivity()
        // Click handlers are wired only when the host is MainActivity; under any other host, the
        // controls get no listeners.
        if (currentActivity != null && currentActivity is MainActivity) {
            val activity = currentActivity
            val b = binding
            if (b != null) {
                val languageSelection = b.languageSelection

                // The strings "input" and "output" reach the dialog as its lang_type argument.
                languageSelection.inputSelectionLang.setOnClick(activity, "translate_from_dictionary_clicked") {
                    showLanguagePicker(activity, "input", b.root)
                }
                languageSelection.outputSelectionLang.setOnClick(activity, "translate_to_dictionary_clicked") {
                    showLanguagePicker(activity, "output", b.root)
                }
                // Swaps the shared input and output languages and their saved codes, has the
                // activity set the whole pair from them, then redraws the labels; both are global,
                // so other screens see the swap too.
                languageSelection.languageSwap.setOnClick(activity, "dictionary_btn_clicked_new") {
                    val from = LanguageConfig.englishFallback
                    LanguageConfig.englishFallback = LanguageConfig.spanishFallback
                    LanguageConfig.spanishFallback = from
                    val fromCode = getAppPrefs().getNewInputLanguage()
                    getAppPrefs().setNewInputLanguage(getAppPrefs().getNewOutputLanguage())
                    getAppPrefs().setNewOutputLanguage(fromCode)
                    activity.onLanguageChanged()
                    updateLanguageLabels()
                }
                b.btnRefresh.setOnClick(activity, "new_refresh_clicked_dictionary_new") {
                    clearInput()
                }
                // Each play button carries its audio URL in its tag, set by showWordDetails; a
                // null tag, meaning no audio, makes the tap do nothing.
                b.phoneticsPlayFirst.setOnClickListener { clicked ->
                    (clicked.tag as? String)?.let { url -> playPhoneticsAudio(url) }
                }
                b.phoneticsPlaySecond.setOnClickListener { clicked ->
                    (clicked.tag as? String)?.let { url -> playPhoneticsAudio(url) }
                }
                b.micInputText.setOnClick(activity, "mic_clicked_dictionary_new") {
                    startVoiceInput(activity)
                }
                b.btnSearch.setOnClick(activity, "new_search_clicked_dictionary_new") {
                    // Reads the binding at click time rather than the b captured when the listener
                    // was set.
                    binding?.let { current -> searchWord(current.etInputText.text.toString()) }
                }
                b.etInputText.doAfterTextChanged { text ->
                    b.btnRefresh.isEnabled = !text.isNullOrEmpty()
                }
                // The keyboard's search action runs the same search and returns true to consume
                // the event; any other action returns false and is left to default handling.
                b.etInputText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchWord(b.etInputText.text.toString())
                        true
                    } else false
                }
                b.btnBack.setOnClick(activity, "dictionary_back_arrow_clicked_new") {
                    // Goes through the dispatcher so that any registered back callbacks run before
                    // default navigation.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        activity?.let { checkedActivity ->
            binding?.let { b ->
                val yandexBannerLayout = b.yandexBannerLayout
                // Only one ad path is shown: the banner when containsRussiaTimeZone returns true,
                // otherwise the native ad.
                if (TimeZoneChecker.containsRussiaTimeZone()) {
                    yandexBannerLayout.root.visibility = View.VISIBLE
                    b.nativeAdContainer.visibility = View.GONE
                    AdState.setBannerListener(this)
                    val headerBanner = yandexBannerLayout.yandexAdContainerView
                    // Loads a banner only into an empty container, so one already attached is not
                    // stacked.
                    if (headerBanner.childCount == 0) {
                        AdState.loadBanner(checkedActivity, headerBanner)
                    }
                } else {
                    yandexBannerLayout.root.visibility = View.GONE
                    b.nativeAdContainer.visibility = View.VISIBLE
                    activity?.let { actInner ->
                        binding?.let { bInner ->
                            if (LanguageConfig.showNativeAd) {
                                val adUnitId = actInner.getString(R.string.admob_native)
                                // Maps the configured layout: 0 gives SEVEN_A, 1 gives SEVEN_B,
                                // and any other value falls back to SEVEN_A.
                                val adSizeType = when (LanguageConfig.nativeAdLayout) {
                                    0 -> AdSizeType.SEVEN_A
                                    1 -> AdSizeType.SEVEN_B
                                    else -> AdSizeType.SEVEN_A
                                }
                                // A null config, returned when the binding is gone, skips loading.
                                createAdConfig(actInner, adUnitId, adSizeType)?.let { cfg ->
                                    NativeAdLoader(actInner).loadAd("new_dictionary", cfg)
                                }
                            } else {
                                bInner.nativeAdContainer.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
    override fun onBannerAdLoaded(bannerAdView: BannerAdView) {
        binding?.let { bInner ->
            val headerBanner: BannerAdView = bInner.yandexBannerLayout.yandexAdContainerView
            // The second operand is always false, so the banner is never attached here.
            if (headerBanner.childCount == 0 && 1 == 0) {
                headerBanner.visibility = View.VISIBLE
                bInner.yandexBannerLayout.adLoadingLayout.root.visibility = View.GONE
                headerBanner.addView(bannerAdView)
                headerBanner.updateLayoutParams {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                AdState.isBannerShown = true
            }
        }
    }

    /**
     * Rebuilds the same config as onViewCreated and hands the loaded ad to
     * BindingUtils.loadNativeAd for rendering. If showNativeAd is now false, it hides the
     * container instead.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val activity = getActivity()
        if (activity == null) return
        val b = binding ?: return

        if (LanguageConfig.showNativeAd) {

            val adUnitId = activity.getString(R.string.admob_native)
            val adSizeType = when (LanguageConfig.nativeAdLayout) {
                0 -> AdSizeType.SEVEN_A
                1 -> AdSizeType.SEVEN_B
                else -> AdSizeType.SEVEN_A
            }
            val cfg: NativeAdConfig? = createAdConfig(activity, adUnitId, adSizeType)
            if (cfg != null) {
                BindingUtils.loadNativeAd(activity, nativeAd, cfg)
            }
        } else {
            b.nativeAdContainer.visibility = View.GONE
        }
    }

    /**
     * The qualified super picks DictionaryBaseFragment's implementation among the supertypes.
     */
    override fun hideBannerAd() = super<DictionaryBaseFragment>.hideBannerAd()

    fun detachSpeechListener() {
        // Stops speech results from reaching this fragment after the registration made in
        // onViewCreated.
        MyApplication.speechManager().resultListener = null
    }

    override fun onNativeAdFailed() {
        binding?.nativeAdContainer?.visibility = View.GONE
    }

    override fun onBannerAdFailed() {
        binding?.yandexBannerLayout?.root?.visibility = View.GONE
    }

    /**
     * Sets the audio attributes and data source, then prepares asynchronously. Playback starts in
     * the prepared callback, and the completion callback resets the player to idle for the next
     * URL.
     */
    fun playPhoneticsAudio(url: String) {
        try {
            phoneticsAudioPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            phoneticsAudioPlayer.setDataSource(url)
            phoneticsAudioPlayer.prepareAsync()
            phoneticsAudioPlayer.setOnPreparedListener { phoneticsAudioPlayer.start() }
            phoneticsAudioPlayer.setOnCompletionListener { phoneticsAudioPlayer.reset() }
        } catch (e: Exception) {
            // playback failures are ignored
        }
    }

    /** Shows the looked-up word, its phonetics (their audio in the play buttons' tags) and one card per meaning. */
    fun showWordDetails(details: SearchResult) {
        val b = binding ?: return
        b.tvWord.text = details.word
        val phonetics = details.phonetics
        // Pairs each phonetic with its text and play views by index 0 and 1. Entries past the
        // second are ignored, and a missing entry hides both of its views. For example, one
        // phonetic shows the first pair and hides the second.
        listOf(b.tvPhoneticsFirst to b.phoneticsPlayFirst, b.tvPhoneticsSecond to b.phoneticsPlaySecond)
            .forEachIndexed { index, (text, play) ->
                val phonetic = phonetics.getOrNull(index)
                text.text = phonetic?.text
                play.tag = phonetic?.audio
                text.visibility = if (phonetic != null) View.VISIBLE else View.GONE
                play.visibility = text.visibility
            }
        // Senses beyond eight are not shown, and cards without a sense are hidden.
        val cards = listOf(b.firstCard, b.secondCard, b.thirdCard, b.fourthCard, b.fifthCard, b.sixthCard, b.seventhCard, b.eighthCard)
        cards.forEachIndexed { index, card ->
            val meaning = details.senses.getOrNull(index)
            card.root.visibility = if (meaning != null) View.VISIBLE else View.GONE
            // Builds one card's text. For example, part of speech "noun" with definitions "a"
            // (example "x") and "b" gives "Noun", "1. a", an indented "\"x\"" line, and "2. b".
            card.exampleText.text = meaning?.let {
                it.partOfSpeech.replaceFirstChar { c -> c.uppercase() } + "\n" + it.definitions.mapIndexed { i, d ->
                    "${i + 1}. ${d.definition}" + (d.example?.let { e -> "\n    \"$e\"" } ?: "")
                }.joinToString("\n")
            }
        }
    }

    fun searchWord(query: String) {
        val activity = activity ?: return
        val binding = binding ?: return

        // Clears any earlier result before fetching, so old details are not shown while the new
        // lookup runs.
        translationViewModel.resetWordDetails()
        val hasInternet = isInternetAvailable(activity)

        if (hasInternet) {
            // The catch covers only exceptions thrown synchronously by fetchWordDetails or the
            // tint call, and it falls back to the placeholder.
            try {
                translationViewModel.fetchWordDetails(query, "en")
                setImageTint(ContextCompat.getColor(activity, R.color.green), binding.verticalView)
            } catch (e: Exception) {
                binding.progressIndicator.hide()
                binding.wordDetailsContainer.visibility = View.GONE
                binding.viewGroupPlaceholder.visibility = View.VISIBLE
            }
            // Focus is cleared and the keyboard hidden only on the online path; the offline path
            // leaves both as they are.
            val currentView = binding.etInputText
            currentView.clearFocus()
            hideKeyboardForView(currentView, activity)

        } else {
            // With no connection, no fetch is made; the placeholder returns and a toast explains
            // why.
            binding.progressIndicator.hide()
            binding.wordDetailsContainer.visibility = View.GONE
            binding.viewGroupPlaceholder.visibility = View.VISIBLE
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show()
        }
    }
    fun clearInput() {
        val current = binding
        if (current != null) {
            current.progressIndicator.hide()
            current.wordDetailsContainer.visibility = View.GONE
            current.viewGroupPlaceholder.visibility = View.VISIBLE
            // Clearing the text fires the watcher, which disables refresh again.
            current.etInputText.text.clear()
            hideBannerAd()
        }
    }
    fun showLanguagePicker(currentActivity: MainActivity, type: String, container: ConstraintLayout) {
        // Opens the picker only when the navigation's current destination matches the given id, so
        // a click arriving while that destination is not current does nothing.
        if (isCurrentDestination(this, 2131297705)) {
            hideKeyboard(currentActivity)
            hideKeyboardForView(container, currentActivity)
            val fragment = LanguageSelectorDialog()
            val args = Bundle()
            args.putString("lang_type", type)
            fragment.setArguments(args)
            // Gives the dialog a direct reference to this fragment.
            fragment.dictionaryFragment = this
            fragment.show(currentActivity.getSupportFragmentManager(), fragment.getTag())
        }
    }
    fun updateLanguageLabels() {
        val b = binding ?: run {
            return
        }
        // Reads the shared pair, so the labels reflect changes made anywhere, including the swap
        // button and the picker.
        val from = LanguageConfig.englishFallback
        val to = LanguageConfig.spanishFallback
        b.languageSelection.inputLanguageName.text = from.name
        b.languageSelection.inputLanguageFlag.setImageResource(from.flag)
        b.languageSelection.outputLanguageName.text = to.name
        b.languageSelection.outputLanguageFlag.setImageResource(to.flag)
    }
    override fun onResultsReceived(results: ArrayList<String>?) {
        if (results != null && !results.isEmpty()) {
            // Only the first recognition result is used, and every '#' becomes a space; for
            // example, "ice#cream" becomes "ice cream". Null or empty results show an error toast.
            var newText = results[0]
            if (newText.contains('#')) {
                newText = newText.replace("#", " ")
            } else newText = results[0]
            val current = binding
            if (current != null) {
                val currentText = current.etInputText
                currentText.text.clear()
                // Setting the text fires the watcher, which enables refresh; no search is started.
                currentText.setText(newText)
            }
        } else {
            showToast(getString(R.string.something_went_wrong))
        }

    }
    override fun onLanguageChanged() {
        updateLanguageLabels()
    }

    /**
     * Returns null when there is no binding, and both callers then skip the ad. The container, its
     * ad frame and its loading frame are taken from the binding. Color.parseColor throws
     * IllegalArgumentException if nativeAdCtaColor is not a parsable color string.
     */
    fun createAdConfig(activity: FragmentActivity, adUnitId: String, adSizeType: AdSizeType): NativeAdConfig? {
        val current = binding
        if (current != null) {
            val nativeAdContainer = current.nativeAdContainer
            return NativeAdConfig(
                nativeAdContainer,
                nativeAdContainer.adFrame,
                nativeAdContainer.loadingAdFrame,
                adSizeType,
                adUnitId,
                ContextCompat.getColor(activity, R.color.adCtaBackgroundColor),
                20.0f,
                ContextCompat.getColor(activity, R.color.grayBackground),
                0,
                0,
                ContextCompat.getColor(activity, R.color.grayBackground),
                0.5f,
                Color.parseColor(LanguageConfig.nativeAdCtaColor),
                ContextCompat.getColor(activity, R.color.adBodyTextColor)
            )
        }
        return null
    }

}
