/*
 * Runs a dictionary screen: text typed or dictated into inputText is looked up through
 * DictionaryViewModel, and populateDefinitions fills up to eight part-of-speech cards from a
 * SearchResult. Each English line it shows is sent through OnlineTranslateViewModel and comes back
 * as a translation into languageCode. Every handler reads one binding, created in onCreateView and
 * held in binding22. A single MediaPlayer streams pronunciation audio by URL, while text-to-speech
 * reads card lines aloud in English. Voice results arrive in onActivityResult and are spliced into
 * the input at the cursor, and the text watcher then starts a new lookup.
 */
package com.torrovel.languagetranslate.ui.dictioniary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrovel.languagetranslate.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import config.AdConfig
import app.databinding.TranslateScreenBinding
import app.dictionary.ui.DictionaryFragmentBase
import app.dictionary.ui.DictionaryViewModel
import app.dictionary.ui.DictionaryActionRunner
import app.dictionary.ui.SearchWordJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.logError
import app.model3.SearchResult
import app.utils.isNetworkAvailable
import listeners.clicks
import extensions.hide
import extensions.show
import app.translate.OnlineTranslateViewModel
import java.util.Locale

/**
 * Owns a view binding and a MediaPlayer, both created in onCreateView and released in onDestroy.
 * Every handler set in onViewCreated reads binding22 with !!, so each one assumes the binding
 * still exists when it fires.
 */
class DictionaryFragment : DictionaryFragmentBase() {

    /**
     * Set in onCreateView and cleared only in onDestroy, not in onDestroyView. Between those two
     * callbacks it still points at the old view hierarchy.
     */
    var binding22: TranslateScreenBinding? = null

    /**
     * Fragment-scoped through viewModels(), so the same instance survives configuration changes
     * and is cleared with the fragment. Its isLoadingState drives the progress indicator, and
     * resultUI starts searches in its scope.
     */
    val dictionaryViewModel: DictionaryViewModel by viewModels()

    /**
     * Also fragment-scoped. populateDefinitions sends each shown English definition and example to
     * its translate call, and the callback writes the result into the matching TextView.
     */
    val translateViewModel: OnlineTranslateViewModel by viewModels()

    /**
     * A new player is created in onCreateView and released in onDestroy. playPhoneticsAudio needs
     * it in the idle state, which its completion listener restores with reset.
     */
    lateinit var phoneticsAudioPlayer: MediaPlayer
    /**
     * Assigned only inside the banner branch of onViewCreated, so onDestroyView checks
     * isInitialized before touching it.
     */
    lateinit var adView: AdView

    /**
     * Unwraps binding22 for populateDefinitions. It throws NullPointerException if called before
     * onCreateView or after onDestroy.
     */
    fun getBinding5() = binding22!!

    /** Looks [word] up; the result comes back through the view model's ui state. */
    fun resultUI(word: String) {
        // refreshData is called before the job is launched, so whatever it resets happens before
        // the new search starts.
        dictionaryViewModel.refreshData()
        // Launched in viewModelScope, so the search is not tied to this view and can finish after
        // the view is gone. The word is trimmed first, so " cat " and "cat" send the same query.
        // An earlier launch is not cancelled here, so quick typing can leave several searches
        // running together.
        dictionaryViewModel.viewModelScope.launch(block = SearchWordJob(dictionaryViewModel, word.trim(), null))
    }

    /** Voice input for the word to look up. */
    fun speakAudioHelper() = DictionaryActionRunner(this, 0).invoke()

    /** Opens the dictionary language picker. */
    fun switchLangs() {
        // getNavController() may return null; the safe call then skips navigation without any
        // message.
        getNavController()?.navigate(R.id.dictionaryLanguageSelectionFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and with attachToRoot false, so layout parameters declared on
        // the root view are not resolved against container here.
        binding22 = TranslateScreenBinding.inflate(inflater, null, false)
        phoneticsAudioPlayer = MediaPlayer()
        // Runs once per view creation, before any listener is attached.
        setCurrentScreen("dictionary")
        return binding22!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding22 = null
        // reset, stop and release run in that order. release frees the player's native resources,
        // after which this object must not be used again.
        phoneticsAudioPlayer.reset()
        phoneticsAudioPlayer.stop()
        phoneticsAudioPlayer.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // adView stays unassigned unless the banner branch ran. The isInitialized check avoids
        // UninitializedPropertyAccessException on the usual path.
        if (::adView.isInitialized) {
            adView.destroy()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collection is tied to the view lifecycle: it is cancelled in onDestroyView and
        // started again for each new view. It keeps collecting while the view is stopped, because
        // it is not wrapped in repeatOnLifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            dictionaryViewModel.isLoadingState.collect {
                // true shows the progress indicator and false hides it, so the last value emitted
                // decides what stays on screen.
                if (it) {
                    binding22!!.progress.show()
                } else {
                    binding22!!.progress.hide()
                }
            }
        }
        // Both swap icons and the target-language container do the same thing. They hide the
        // empty-state group, then open the language picker.
        binding22!!.switchIv.setOnClickListener {
            binding22!!.emptyGroup.visibility = View.GONE
            switchLangs()
        }
        binding22!!.switchIvBottom.setOnClickListener {
            binding22!!.emptyGroup.visibility = View.GONE
            switchLangs()
        }

        // The action passed to clicks starts voice input through speakAudioHelper. The recognizer
        // result comes back in onActivityResult.
        binding22!!.micInputTextIv.clicks(requireContext(), "recording_clicked_dictionary") {
            speakAudioHelper()
        }

        // Tapping shareIv only hides the related-words panel; no sharing happens in this handler.
        binding22!!.shareIv.setOnClickListener {
            binding22!!.relatedWords.parentView.visibility = View.GONE
        }

        binding22!!.translateToLanguageContainer.clicks(requireContext(), "switches_languages_to") {
            binding22!!.emptyGroup.visibility = View.GONE
            switchLangs()
        }

        // Every change to the input starts a lookup. Typing "cat" one key at a time launches
        // searches for "c", "ca" and "cat" in turn.
        binding22!!.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field takes the else branch instead of searching. This includes the
                // setText("") done by closeInputMode.
                if (!text.isNullOrEmpty()) {
                    resultUI(text.toString())
                } else {
                    // With empty input the back arrow is shown and the related-words panel is
                    // hidden.
                    binding22!!.back.visibility = View.VISIBLE
                    binding22!!.relatedWords.parentView.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Handles the keyboard's search key. It hides the soft keyboard, then looks up the full
        // current text again, even though the watcher already searched it on the last change.
        binding22!!.inputText.setOnEditorActionListener { _, actionId, _ ->
            when {
                actionId == EditorInfo.IME_ACTION_SEARCH -> {
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                    // Uses the input's window token, so the keyboard opened for this field is the
                    // one dismissed.
                    imm.hideSoftInputFromWindow(binding22!!.inputText.windowToken, 0)
                    binding22!!.inputText.text?.toString()?.let { text ->
                        resultUI(
                            text
                        )
                    }
                    // Returning true consumes the search action. Any other action returns false,
                    // so the default editor handling still runs.
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Restores the empty-state group and hides related words before clearing the text. The
        // clear then runs the watcher's empty branch, which also shows the back arrow.
        binding22!!.closeInputMode.clicks(requireContext(), "text_removed_dictionary") {
            binding22!!.emptyGroup.visibility = View.VISIBLE
            binding22!!.relatedWords.parentView.visibility = View.GONE
            binding22!!.inputText.setText("")
        }

        // Goes through the activity's OnBackPressedDispatcher, so registered callbacks get the
        // back event before the default behavior.
        binding22!!.back.clicks(requireContext(), "dictionary_back_arrow_clicked") {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // activity is nullable here. When it is null, neither the banner setup nor the hiding
        // branch runs.
        activity?.let { hostActivity ->
            // The leading constant keeps the banner switched off
            if (false && hostActivity.isNetworkAvailable() && AdConfig.isDictionaryBannerEnabled) {
                val binding = binding22!!
                val adRequest = if (AdConfig.isDictionaryBannerCollapsible) {
                    val extras = Bundle().apply { putString("collapsible", "bottom") }
                    AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                } else {
                    AdRequest.Builder().build()
                }
                adView = AdView(hostActivity)
                binding.adContainerView.removeAllViewsInLayout()
                binding.adContainerView.addView(adView)
                adView.adUnitId = resources.getString(R.string.collapsible_banner)
                Log.d("banner_ad_log", "Load banner called with: " + adView.adUnitId)
                val displayMetrics = Resources.getSystem().displayMetrics
                val containerWidth = binding22!!.adContainerView.width.toFloat()
                val adWidth = ((if (containerWidth == 0.0f) displayMetrics.widthPixels.toFloat() else containerWidth)
                        / resources.displayMetrics.density).toInt()
                val adSize = activity?.let {
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(it, adWidth)
                }
                if (adSize != null) {
                    adView.setAdSize(adSize)
                }
                adView.loadAd(adRequest)
                binding22!!.bannerLayout.isVisible = true
                binding22!!.adContainerView.isVisible = true
                binding22!!.loadingBannerTv.isVisible = true
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        binding.loadingBannerTv.isVisible = false
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        binding.bannerLayout.isVisible = false
                    }
                }
            } else {
                // Hides the whole banner layout, so no space is kept for an ad.
                binding22!!.bannerLayout.isVisible = false
            }
        }

        // Logged after all listeners are attached, once per view creation.
        logEvent("dictionary_screen")
    }

    fun speakText(text: String) {
        // Always speaks in English, whatever languageCode the cards were translated into. It
        // therefore matches the English definitions and examples rather than their translations.
        textToSpeech.language = Locale("en")
        // QUEUE_FLUSH drops anything still queued or speaking, so tapping a second audio button
        // cuts off the first. Every request reuses the same utterance id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
    }

    /**
     * Fills up to eight cards, one per part of speech: noun, verb, pronoun, adjective, adverb,
     * preposition, conjunction and interjection, each on its own item binding. A card whose name
     * is absent from senseCat is hidden. For each shown card, only the first sense whose
     * partOfSpeech equals that name is used. At most two definitions and one example are
     * displayed, each paired with a translation from English into languageCode.
     */
    fun populateDefinitions(
        senseCat: List<String>,
        searchResult: SearchResult,
        languageCode: String
    ) = with(getBinding5()) {
        // senseCat is matched by exact, case-sensitive string, so "Noun" or "nouns" would leave
        // the noun card hidden.
        if (senseCat.contains("noun")) {
            with(itemThreeBinding) {

                definitionHeading.text = "Noun"
                // The cards are reused across lookups. Every view an earlier result may have
                // hidden is first made visible, and the branches below hide again whatever this
                // result lacks.
                listOf(root, firstExample, exampleHeading, firstExampleTranslation, secondDefinitionAndTranslation, audioFirstDefinition, audioSecondDefinition, audioFirstExample).forEach { it.isVisible = true }

                val senses = searchResult.senses
                // Precondition: when senseCat names a part of speech, searchResult.senses must
                // hold at least one sense with exactly that partOfSpeech. Otherwise
                // matchingSenses[0] throws IndexOutOfBoundsException on the empty list.
                val matchingSenses = senses.filter { it.partOfSpeech == "noun" }

                // Keeps definitions whose example is neither null nor empty. The first of them
                // supplies both the first line and the shown example.
                val listCount1 = matchingSenses[0].definitions.filter { !it.example.isNullOrEmpty() }
                val textViewCount = matchingSenses[0].definitions.size

                // Both conditions are needed: definitions[1] must exist for the second line, and
                // listCount1[0] must exist for the example. For definitions [A, B, C] where only C
                // has an example, the card shows "1. C", "2. B" and C's example. [A] alone, or [A,
                // B] with no examples, goes to the else branch.
                if (textViewCount >= 2 && listCount1.isNotEmpty()) {

                    definition.text = "1. " + listCount1[0].definition
                    // The string sent for translation is read back from the TextView, so the "1. "
                    // prefix goes to the translator too.
                    var translate1String = definition.text.toString()
                    // Each translate call gets its own callback, which writes only its own target
                    // TextView, so the three results never overwrite one another.
                    translateViewModel.translate(
                        translate1String, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                    secondDefinition.text = "2. " + matchingSenses[0].definitions[1].definition
                    var translate2String = secondDefinition.text.toString()
                    translateViewModel.translate(
                        translate2String,
                        "en",
                        languageCode
                    ) { text -> secondDefinitionTranslation.text = text }

                    // Unlike the other cards, the noun example is shown without a "1. " prefix.
                    firstExample.text = listCount1[0].example
                    val origExString = firstExample.text.toString()
                    translateViewModel.translate(
                        origExString,
                        "en",
                        languageCode
                    ) { text -> firstExampleTranslation.text = text }

                } else {

                    // Fallback: only the first definition is shown, with its translation. The
                    // example rows, the second-definition container and their audio buttons are
                    // hidden.
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition
                    firstExample.visibility = View.GONE
                    firstExampleTranslation.isVisible = false
                    secondDefinitionAndTranslation.isVisible = false
                    audioFirstExample.isVisible = false
                    audioSecondDefinition.isVisible = false

                    var translate1String = definition.text.toString()
                    translateViewModel.translate(
                        translate1String, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                }

                // A single definition has already taken the else branch. So this sets the same
                // text again and starts a second translate request for it, and translateDefinition
                // shows whichever callback runs last.
                if (matchingSenses[0].definitions.size == 1) {
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition

                    var transDef1String = definition.text.toString()
                    translateViewModel.translate(
                        transDef1String, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                    secondDefinitionAndTranslation.isVisible = false
                    firstExample.isVisible = false
                    audioFirstExample.isVisible = false
                    audioSecondDefinition.isVisible = false
                }

                // With no examples at all, the example heading and all three audio buttons are
                // hidden, including the one for the first definition.
                if (listCount1.isEmpty()) {
                    firstExample.isVisible = false
                    exampleHeading.isVisible = false
                    firstExampleTranslation.isVisible = false
                    audioFirstDefinition.isVisible = false
                    audioSecondDefinition.isVisible = false
                    audioFirstExample.isVisible = false
                }

                // Listeners are replaced on each call and read the TextView at tap time. They
                // therefore speak the current text, numbering prefix included.
                audioFirstDefinition.setOnClickListener {
                    speakText(definition.text.toString())
                }

                audioSecondDefinition.setOnClickListener {
                    speakText(secondDefinition.text.toString())
                }

                audioFirstExample.setOnClickListener {
                    speakText(firstExample.text.toString())
                }
            }
        } else {
            with(itemThreeBinding) {
                // Hiding the root removes the whole noun card when senseCat lacks "noun".
                root.isVisible = false
            }
        }

        if (senseCat.contains("verb")) {
            with(itemSixBinding) {

                // Same layout as the noun card, except that secondDefinition and
                // secondDefinitionTranslation are also reset to visible.
                definitionHeading.text = "Verb"
                listOf(root, firstExample, exampleHeading, firstExampleTranslation, secondDefinition, secondDefinitionTranslation, secondDefinitionAndTranslation, audioFirstDefinition, audioSecondDefinition, audioFirstExample).forEach { it.isVisible = true }

                val senses = searchResult.senses
                val matchingSenses = senses.filter { it.partOfSpeech == "verb" }

                // Same filtering as the noun card. The [0] index has the same precondition:
                // senseCat may only name parts of speech present in senses.
                val listCount1 = matchingSenses[0].definitions.filter { !it.example.isNullOrEmpty() }
                val textViewCount = matchingSenses[0].definitions.size

                // For definitions [A with example e, B], the card shows "1. A", "2. B" and "1. e",
                // and sends all three strings to translate.
                if (textViewCount >= 2 && listCount1.isNotEmpty()) {

                    definition.text = "1. ${listCount1[0].definition}"
                    secondDefinition.text = "2. " + matchingSenses[0].definitions[1].definition
                    firstExample.text = "1. " + listCount1[0].example

                    var verbTranslation1 = definition.text.toString()
                    translateViewModel.translate(
                        verbTranslation1, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                    var verbTranslation2 = secondDefinition.text.toString()
                    translateViewModel.translate(
                        verbTranslation2, "en", languageCode
                    ) { text -> secondDefinitionTranslation.text = text }

                    val origExString = firstExample.text.toString()
                    translateViewModel.translate(
                        origExString,
                        "en",
                        languageCode
                    ) { text -> firstExampleTranslation.text = text }

                } else {

                    // Only the first definition and its translation are kept. The example rows and
                    // the second audio button are hidden.
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition
                    firstExample.isVisible = false
                    firstExampleTranslation.isVisible = false
                    audioFirstExample.isVisible = false
                    audioSecondDefinition.isVisible = false
                    var translateString1Verb = definition.text.toString()
                    translateViewModel.translate(
                        translateString1Verb, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                }

                // For a lone definition, this hides the second-definition views and, as with the
                // noun card, requests the first translation a second time.
                if (matchingSenses[0].definitions.size == 1) {

                    definition.text = "1. " + matchingSenses[0].definitions[0].definition
                    secondDefinition.isVisible = false
                    firstExample.isVisible = false
                    audioFirstExample.isVisible = false
                    secondDefinitionTranslation.isVisible = false
                    audioSecondDefinition.isVisible = false
                    var translateString1 = definition.text.toString()
                    translateViewModel.translate(
                        translateString1, "en", languageCode
                    ) { text -> translateDefinition.text = text }
                }

                // No examples: hides the example heading and all three audio buttons.
                if (listCount1.isEmpty()) {
                    firstExample.isVisible = false
                    exampleHeading.isVisible = false
                    firstExampleTranslation.isVisible = false
                    audioFirstExample.isVisible = false
                    audioFirstDefinition.isVisible = false
                    audioSecondDefinition.isVisible = false
                }

                // All three buttons go through speakText, so they read the English lines, not the
                // translated ones.
                audioFirstDefinition.setOnClickListener {
                    speakText(definition.text.toString())
                }
                audioSecondDefinition.setOnClickListener {
                    speakText(secondDefinition.text.toString())
                }
                audioFirstExample.setOnClickListener {
                    speakText(firstExample.text.toString())
                }
            }

        } else {
            with(itemSixBinding) {
                // Hides the verb card when senseCat lacks "verb".
                root.isVisible = false
            }
        }

        if (senseCat.contains("pronoun")) {
            with(itemFiveBinding) {

                definitionHeading.text = "Pronoun"
                listOf(root, firstExample, exampleHeading, firstExampleTranslation, secondDefinition, secondDefinitionTranslation, secondDefinitionAndTranslation, audioFirstDefinition, audioSecondDefinition, audioFirstExample).forEach { it.isVisible = true }

                val senses = searchResult.senses
                // Only the first pronoun sense is used; any later pronoun senses are never shown.
                val matchingSenses = senses.filter { it.partOfSpeech == "pronoun" }

                val listCount1 = matchingSenses[0].definitions.filter { !it.example.isNullOrEmpty() }
                val textViewCount = matchingSenses[0].definitions.size

                // For definitions [A with example e, B, C], the card shows "1. A", "2. B" and "1.
                // e". C is not displayed.
                if (textViewCount >= 2 && listCount1.isNotEmpty()) {

                    definition.text = "1. " + listCount1[0].definition
                    secondDefinition.text = "2. " + matchingSenses[0].definitions[1].definition
                    firstExample.text = "1. " + listCount1[0].example

                    var pronounTranslation1 = definition.text.toString()
                    translateViewModel.translate(
                        pronounTranslation1, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                    var pronounTranslation2 = secondDefinition.text.toString()
                    translateViewModel.translate(
                        pronounTranslation2, "en", languageCode
                    ) { text -> secondDefinitionTranslation.text = text }

                    val origExString = firstExample.text.toString()
                    translateViewModel.translate(
                        origExString,
                        "en",
                        languageCode
                    ) { text -> firstExampleTranslation.text = text }

                } else {

                    // The fallback hides the example and second-definition views one by one,
                    // leaving the secondDefinitionAndTranslation container itself visible.
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition

                    firstExample.visibility = View.GONE
                    firstExampleTranslation.visibility = View.GONE
                    secondDefinition.visibility = View.GONE
                    secondDefinitionTranslation.visibility = View.GONE
                    audioFirstExample.visibility = View.GONE
                    audioSecondDefinition.visibility = View.GONE

                    var pronounDefinitionTranslation = definition.text.toString()

                    translateViewModel.translate(
                        pronounDefinitionTranslation,
                        "en",
                        languageCode
                    ) { text -> translateDefinition.text = text }
                }

                // For a single definition, this repeats the first-definition text and its
                // translation request, and hides the second-definition views.
                if (matchingSenses[0].definitions.size == 1) {
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition

                    secondDefinition.isVisible = false
                    firstExample.isVisible = false
                    audioFirstExample.isVisible = false
                    secondDefinitionTranslation.isVisible = false
                    audioSecondDefinition.isVisible = false
                    var pronounDefinitionTranslation3 = definition.text.toString()
                    translateViewModel.translate(
                        pronounDefinitionTranslation3,
                        "en",
                        languageCode
                    ) { text -> translateDefinition.text = text }

                }

                // Unlike most cards, this one leaves audioFirstDefinition visible when no
                // definition has an example.
                if (listCount1.isEmpty()) {
                    firstExample.isVisible = false
                    exampleHeading.isVisible = false
                    firstExampleTranslation.isVisible = false
                    audioFirstExample.isVisible = false
                    audioSecondDefinition.isVisible = false
                    audioSecondDefinition.isVisible = false
                }

                // Each call replaces the previous listeners, so a tap always speaks the text from
                // the latest populate.
                audioFirstDefinition.setOnClickListener {
                    speakText(definition.text.toString())
                }
                audioSecondDefinition.setOnClickListener {
                    speakText(secondDefinition.text.toString())
                }
                audioFirstExample.setOnClickListener {
                    speakText(firstExample.text.toString())
                }
            }

        } else {
            with(itemFiveBinding) {
                // Hides the pronoun card when senseCat lacks "pronoun".
                root.isVisible = false
            }
        }

        if (senseCat.contains("adjective")) {
            with(itemTwoBinding) {

                definitionHeading.text = "Adjective"
                listOf(root, firstExample, exampleHeading, firstExampleTranslation, secondDefinition, secondDefinitionTranslation, secondDefinitionAndTranslation, audioFirstDefinition, audioSecondDefinition, audioFirstExample).forEach { it.isVisible = true }

                val senses = searchResult.senses
                // Only senses tagged exactly "adjective" are considered, and only the first of
                // them is read.
                val matchingSenses = senses.filter { it.partOfSpeech == "adjective" }

                val listCount1 = matchingSenses[0].definitions.filter { !it.example.isNullOrEmpty() }
                val textViewCount = matchingSenses[0].definitions.size

                // As in every card, definitions[1] must exist for the second line, and listCount1
                // must be non-empty for the example row.
                if (textViewCount >= 2 && listCount1.isNotEmpty()) {

                    definition.text = "1. " + listCount1[0].definition
                    secondDefinition.text = "2. " + matchingSenses[0].definitions[1].definition
                    firstExample.text = "1. " + listCount1[0].example

                    var adjTranslation1 = definition.text.toString()
                    translateViewModel.translate(
                        adjTranslation1, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                    var adjTranslation2 = secondDefinition.text.toString()
                    translateViewModel.translate(
                        adjTranslation2, "en", languageCode
                    ) { text -> secondDefinitionTranslation.text = text }

                    val origExString = firstExample.text.toString()
                    translateViewModel.translate(
                        origExString,
                        "en",
                        languageCode
                    ) { text -> firstExampleTranslation.text = text }

                } else {

                    // The fallback shows only the first definition in English, with its
                    // translation underneath.
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition

                    firstExample.visibility = View.GONE
                    firstExampleTranslation.visibility = View.GONE
                    secondDefinition.visibility = View.GONE
                    secondDefinitionTranslation.visibility = View.GONE
                    audioFirstExample.visibility = View.GONE
                    audioSecondDefinition.visibility = View.GONE

                    var adjectiveDefinitionTranslation = definition.text.toString()

                    translateViewModel.translate(
                        adjectiveDefinitionTranslation,
                        "en",
                        languageCode
                    ) { text -> translateDefinition.text = text }
                }

                // For a single definition, this sets the same text and translation request again,
                // and hides the second-definition views.
                if (matchingSenses[0].definitions.size == 1) {
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition

                    secondDefinition.isVisible = false
                    firstExample.isVisible = false
                    audioFirstExample.isVisible = false
                    secondDefinitionTranslation.isVisible = false
                    audioSecondDefinition.isVisible = false
                    var adjectiveDefinitionTranslation3 = definition.text.toString()
                    translateViewModel.translate(
                        adjectiveDefinitionTranslation3,
                        "en",
                        languageCode
                    ) { text -> translateDefinition.text = text }

                }

                // As with the pronoun card, audioFirstDefinition stays visible here when no
                // examples exist.
                if (listCount1.isEmpty()) {
                    firstExample.isVisible = false
                    exampleHeading.isVisible = false
                    firstExampleTranslation.isVisible = false
                    audioFirstExample.isVisible = false
                    audioFirstExample.isVisible = false
                    audioSecondDefinition.isVisible = false
                }

                // Speaks the English text currently shown in each line.
                audioFirstDefinition.setOnClickListener { speakText(definition.text.toString()) }
                audioSecondDefinition.setOnClickListener { speakText(secondDefinition.text.toString()) }
                audioFirstExample.setOnClickListener {
                    speakText(firstExample.text.toString())
                }
            }

        } else {
            with(itemTwoBinding) {
                // Hides the adjective card when senseCat lacks "adjective".
                root.isVisible = false
            }
        }

        if (senseCat.contains("adverb")) {
            with(itemOneBinding) {

                definitionHeading.text = "Adverb"
                listOf(root, firstExample, exampleHeading, firstExampleTranslation, secondDefinition, secondDefinitionTranslation, secondDefinitionAndTranslation, audioFirstDefinition, audioSecondDefinition, audioFirstExample).forEach { it.isVisible = true }

                val senses = searchResult.senses
                // Only the first sense tagged "adverb" feeds this card.
                val matchingSenses = senses.filter { it.partOfSpeech == "adverb" }

                val listCount1 = matchingSenses[0].definitions.filter { !it.example.isNullOrEmpty() }
                val textViewCount = matchingSenses[0].definitions.size

                // For definitions [A, B with example e], the card shows "1. B", "2. B" and "1. e",
                // because the first line comes from the first definition that has an example.
                if (textViewCount >= 2 && listCount1.isNotEmpty()) {

                    definition.text = "1. " + listCount1[0].definition
                    secondDefinition.text = "2. " + matchingSenses[0].definitions[1].definition
                    firstExample.text = "1. " + listCount1[0].example

                    var definitionTranslation1 = definition.text.toString()
                    translateViewModel.translate(
                        definitionTranslation1, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                    var definitionTranslation2 = secondDefinition.text.toString()
                    translateViewModel.translate(
                        definitionTranslation2, "en", languageCode
                    ) { text -> secondDefinitionTranslation.text = text }

                    val origExString = firstExample.text.toString()
                    translateViewModel.translate(
                        origExString,
                        "en",
                        languageCode
                    ) { text -> firstExampleTranslation.text = text }

                } else {

                    // The fallback keeps only the first definition and its translation visible.
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition

                    firstExample.visibility = View.GONE
                    firstExampleTranslation.visibility = View.GONE
                    secondDefinition.visibility = View.GONE
                    secondDefinitionTranslation.visibility = View.GONE
                    audioFirstExample.visibility = View.GONE
                    audioSecondDefinition.visibility = View.GONE

                    var defTrans2 = definition.text.toString()
                    translateViewModel.translate(
                        defTrans2, "en", languageCode
                    ) { text -> translateDefinition.text = text }
                }

                // For a single definition, this hides the second-definition views and requests the
                // first translation again.
                if (matchingSenses[0].definitions.size == 1) {
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition

                    secondDefinition.isVisible = false
                    firstExample.isVisible = false
                    audioFirstExample.isVisible = false
                    secondDefinitionTranslation.isVisible = false
                    audioSecondDefinition.isVisible = false
                    var dTrans2 = definition.text.toString()
                    translateViewModel.translate(
                        dTrans2,
                        "en",
                        languageCode
                    ) { text -> translateDefinition.text = text }
                }

                if (listCount1.isEmpty()) {
                    // Setting View.GONE here has the same effect as isVisible = false on the other
                    // cards, which also sets GONE.
                    firstExample.visibility = View.GONE
                    exampleHeading.visibility = View.GONE
                    firstExampleTranslation.visibility = View.GONE
                    audioFirstExample.visibility = View.GONE
                    audioFirstDefinition.visibility = View.GONE
                    audioSecondDefinition.visibility = View.GONE
                }

                // Tapping speaks whatever text the line shows at that moment.
                audioFirstDefinition.setOnClickListener {
                    speakText(definition.text.toString())
                }

                audioSecondDefinition.setOnClickListener {
                    speakText(secondDefinition.text.toString())
                }

                audioFirstExample.setOnClickListener {
                    speakText(firstExample.text.toString())
                }
            }
        } else {
            with(itemOneBinding) {
                // Hides the adverb card when senseCat lacks "adverb".
                root.isVisible = false
            }
        }

        if (senseCat.contains("preposition")) {
            with(itemFourBinding) {

                definitionHeading.text = "Preposition"
                listOf(root, firstExample, exampleHeading, firstExampleTranslation, secondDefinition, secondDefinitionTranslation, secondDefinitionAndTranslation, audioFirstDefinition, audioSecondDefinition, audioFirstExample).forEach { it.isVisible = true }

                val senses = searchResult.senses
                // Only the first sense tagged "preposition" feeds this card.
                val matchingSenses = senses.filter { it.partOfSpeech == "preposition" }

                val listCount1 = matchingSenses[0].definitions.filter { !it.example.isNullOrEmpty() }
                val textViewCount = matchingSenses[0].definitions.size

                // This card needs two or more definitions, at least one of them with an example,
                // to show the second line and the example.
                if (textViewCount >= 2 && listCount1.isNotEmpty()) {

                    definition.text = "1. " + listCount1[0].definition
                    secondDefinition.text = "2. " + matchingSenses[0].definitions[1].definition
                    firstExample.text = "1. " + listCount1[0].example

                    var prepositionTranslation1 = definition.text.toString()
                    translateViewModel.translate(
                        prepositionTranslation1, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                    var prepositionTranslation2 = secondDefinition.text.toString()
                    translateViewModel.translate(
                        prepositionTranslation2, "en", languageCode
                    ) { text -> secondDefinitionTranslation.text = text }

                    val origExString = firstExample.text.toString()
                    translateViewModel.translate(
                        origExString,
                        "en",
                        languageCode
                    ) { text -> firstExampleTranslation.text = text }

                } else {

                    // The fallback shows only the first definition and its translation.
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition

                    firstExample.visibility = View.GONE
                    firstExampleTranslation.visibility = View.GONE
                    secondDefinition.visibility = View.GONE
                    secondDefinitionTranslation.visibility = View.GONE
                    audioFirstExample.visibility = View.GONE
                    audioSecondDefinition.visibility = View.GONE

                    var prepositionDefinitionTranslation = definition.text.toString()

                    translateViewModel.translate(
                        prepositionDefinitionTranslation,
                        "en",
                        languageCode
                    ) { text -> translateDefinition.text = text }
                }

                // For a single definition, this hides the second definition, the example and their
                // audio buttons, and requests the first translation again.
                if (matchingSenses[0].definitions.size == 1) {
                    definition.text = "1. " + matchingSenses[0].definitions[0].definition

                    secondDefinition.isVisible = false
                    firstExample.isVisible = false
                    audioFirstExample.isVisible = false
                    audioSecondDefinition.isVisible = false

                    var prepositionDefinitionTranslation3 = definition.text.toString()
                    translateViewModel.translate(
                        prepositionDefinitionTranslation3,
                        "en",
                        languageCode
                    ) { text -> translateDefinition.text = text }
                }

                // No examples: hides the example heading and all three audio buttons.
                if (listCount1.isEmpty()) {
                    firstExample.isVisible = false
                    exampleHeading.isVisible = false
                    firstExampleTranslation.isVisible = false
                    audioFirstExample.isVisible = false
                    audioFirstDefinition.isVisible = false
                    audioSecondDefinition.isVisible = false
                }

                // The listeners are bound to this card's own TextViews, so each card speaks its
                // own lines.
                audioFirstDefinition.setOnClickListener {
                    speakText(definition.text.toString())
                }
                audioSecondDefinition.setOnClickListener {
                    speakText(secondDefinition.text.toString())
                }
                audioFirstExample.setOnClickListener {
                    speakText(firstExample.text.toString())
                }
            }

        } else {
            with(itemFourBinding) {
                // Hides the preposition card when senseCat lacks "preposition".
                root.isVisible = false
            }
        }

        if (senseCat.contains("conjunction")) {
            with(itemSevenBinding) {

                definitionHeading.text = "Conjunction"
                listOf(root, firstExample, exampleHeading, firstExampleTranslation, secondDefinition, secondDefinitionTranslation, secondDefinitionAndTranslation, audioFirstDefinition, audioSecondDefinition, audioFirstExample).forEach { it.isVisible = true }

                val senses = searchResult.senses
                // Only the first sense tagged "conjunction" feeds this card.
                val matchingSenses = senses.filter { it.partOfSpeech == "conjunction" }

                val listCount1 = matchingSenses[0].definitions.filter { !it.example.isNullOrEmpty() }
                val textViewCount = matchingSenses[0].definitions.size
                // The strings are built with templates, and the result is the same "1. " / "2. "
                // numbering the other cards use.
                if (textViewCount >= 2 && listCount1.isNotEmpty()) {
                    definition.text = "1. ${listCount1[0].definition}"
                    secondDefinition.text = "2. ${matchingSenses[0].definitions[1].definition}"
                    firstExample.text = "1. ${listCount1[0].example}"

                    var conjunctionTranslation1 = definition.text.toString()
                    translateViewModel.translate(
                        conjunctionTranslation1, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                    var conjunctionTranslation2 = secondDefinition.text.toString()
                    translateViewModel.translate(
                        conjunctionTranslation2, "en", languageCode
                    ) { text -> secondDefinitionTranslation.text = text }

                    val origExString = firstExample.text.toString()
                    translateViewModel.translate(
                        origExString,
                        "en",
                        languageCode
                    ) { text -> firstExampleTranslation.text = text }

                } else {
                    // The fallback shows only the first definition, with its translation.
                    definition.text = "1. ${matchingSenses[0].definitions[0].definition}"

                    firstExample.isVisible = false
                    firstExampleTranslation.isVisible = false
                    secondDefinition.isVisible = false
                    secondDefinitionTranslation.isVisible = false
                    audioFirstExample.isVisible = false
                    audioSecondDefinition.isVisible = false

                    var conjunctionTranslation3 = definition.text.toString()
                    translateViewModel.translate(
                        conjunctionTranslation3, "en", languageCode
                    ) { text -> translateDefinition.text = text }
                }

                // For a single definition, this hides the second-definition and example views, and
                // starts a second translate request for the first line.
                if (matchingSenses[0].definitions.size == 1) {
                    definition.text = "1. ${matchingSenses[0].definitions[0].definition}"

                    secondDefinition.isVisible = false
                    firstExample.isVisible = false
                    audioFirstExample.isVisible = false
                    secondDefinitionTranslation.isVisible = false
                    audioSecondDefinition.isVisible = false

                    var conjunctionTranslation3 = definition.text.toString()
                    translateViewModel.translate(
                        conjunctionTranslation3,
                        "en",
                        languageCode
                    ) { text -> translateDefinition.text = text }

                }

                // No examples: hides the example heading and all three audio buttons.
                if (listCount1.isEmpty()) {
                    firstExample.isVisible = false
                    exampleHeading.isVisible = false
                    firstExampleTranslation.isVisible = false
                    audioFirstExample.isVisible = false
                    audioFirstDefinition.isVisible = false
                    audioSecondDefinition.isVisible = false
                }

                // Each button reads its TextView at tap time.
                audioFirstDefinition.setOnClickListener {
                    speakText(definition.text.toString())
                }
                audioSecondDefinition.setOnClickListener {
                    speakText(secondDefinition.text.toString())
                }
                audioFirstExample.setOnClickListener {
                    speakText(firstExample.text.toString())
                }
            }

        } else {
            with(itemSevenBinding) {
                // Hides the conjunction card when senseCat lacks "conjunction".
                root.isVisible = false
            }
        }

        if (senseCat.contains("interjection")) {
            with(itemEightBinding) {

                definitionHeading.text = "Interjection"
                listOf(root, firstExample, exampleHeading, firstExampleTranslation, secondDefinition, secondDefinitionTranslation, secondDefinitionAndTranslation, audioFirstDefinition, audioSecondDefinition, audioFirstExample).forEach { it.isVisible = true }

                val senses = searchResult.senses
                // Only the first sense tagged "interjection" feeds this card, the last of the
                // eight.
                val matchingSenses = senses.filter { it.partOfSpeech == "interjection" }

                val listCount1 = matchingSenses[0].definitions.filter { !it.example.isNullOrEmpty() }
                val textViewCount = matchingSenses[0].definitions.size
                // This card needs two or more definitions, at least one of them with an example,
                // to show the second line and the example.
                if (textViewCount >= 2 && listCount1.isNotEmpty()) {
                    definition.text = "1. ${listCount1[0].definition}"
                    secondDefinition.text = "2. ${matchingSenses[0].definitions[1].definition}"
                    firstExample.text = "1. ${listCount1[0].example}"

                    var interjectionTranslation = definition.text.toString()
                    translateViewModel.translate(
                        interjectionTranslation, "en", languageCode
                    ) { text -> translateDefinition.text = text }

                    var interjectionTranslation2 = secondDefinition.text.toString()
                    translateViewModel.translate(
                        interjectionTranslation2, "en", languageCode
                    ) { text -> secondDefinitionTranslation.text = text }

                    val origExString = firstExample.text.toString()
                    translateViewModel.translate(
                        origExString,
                        "en",
                        languageCode
                    ) { text -> firstExampleTranslation.text = text }

                } else {
                    // The fallback keeps only the first definition and its translation.
                    definition.text = "1. ${matchingSenses[0].definitions[0].definition}"

                    firstExample.isVisible = false
                    firstExampleTranslation.isVisible = false
                    secondDefinition.isVisible = false
                    secondDefinitionTranslation.isVisible = false
                    audioFirstExample.isVisible = false
                    audioSecondDefinition.isVisible = false

                    var interjectionTranslation3 = definition.text.toString()
                    translateViewModel.translate(
                        interjectionTranslation3, "en", languageCode
                    ) { text -> translateDefinition.text = text }
                }

                // For a single definition, this hides the second-definition and example views, and
                // requests the first translation again.
                if (matchingSenses[0].definitions.size == 1) {
                    definition.text = "1. ${matchingSenses[0].definitions[0].definition}"

                    secondDefinition.isVisible = false
                    firstExample.isVisible = false
                    audioFirstExample.isVisible = false
                    secondDefinitionTranslation.isVisible = false
                    audioSecondDefinition.isVisible = false
                    var interjectionTranslation3 = definition.text.toString()
                    translateViewModel.translate(
                        interjectionTranslation3,
                        "en",
                        languageCode
                    ) { text -> translateDefinition.text = text }

                }

                // No examples: hides the example heading and all three audio buttons.
                if (listCount1.isEmpty()) {
                    firstExample.isVisible = false
                    exampleHeading.isVisible = false
                    firstExampleTranslation.isVisible = false
                    audioFirstExample.isVisible = false
                    audioFirstDefinition.isVisible = false
                    audioSecondDefinition.isVisible = false
                }

                // These are the last listeners set in populateDefinitions. Like the others, they
                // are replaced on the next call.
                audioFirstDefinition.setOnClickListener {
                    speakText(definition.text.toString())
                }
                audioSecondDefinition.setOnClickListener {
                    speakText(secondDefinition.text.toString())
                }
                audioFirstExample.setOnClickListener {
                    speakText(firstExample.text.toString())
                }
            }

        } else {
            with(itemEightBinding) {
                // Hides the interjection card when senseCat lacks "interjection".
                root.isVisible = false
            }
        }
    }

    /**
     * Streams audioUrl without blocking. The attributes and data source are set while the player
     * is idle, prepareAsync returns at once, and the prepared listener starts playback. The
     * completion listener then resets the player to idle, so the next call can set a new source.
     */
    fun playPhoneticsAudio(audioUrl: String) {
        try {
            phoneticsAudioPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            // If an earlier clip is still preparing or playing, the player is not idle.
            // setDataSource then throws IllegalStateException, the catch block logs it, and this
            // request plays nothing.
            phoneticsAudioPlayer.setDataSource(audioUrl)
            phoneticsAudioPlayer.prepareAsync()
            phoneticsAudioPlayer.setOnPreparedListener { phoneticsAudioPlayer.start() }
            phoneticsAudioPlayer.setOnCompletionListener { phoneticsAudioPlayer.reset() }
        } catch (e: Exception) {
            // Any failure while setting up the player is logged, and no error reaches the caller.
            logError("urlSound = $e")
        }
    }

    /**
     * Receives the speech recognizer's result. Only request code 1234 with RESULT_OK and non-null
     * data is handled; anything else is ignored after the super call.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Speech recognition result is inserted at the cursor
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null) {
            // EXTRA_RESULTS holds candidate transcriptions, ordered by recognizer confidence. Only
            // the first one is used.
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!result.isNullOrEmpty()) {
                // Every "#" in the transcription becomes a space; for example, "red#apple" becomes
                // "red apple".
                val input = if (result[0].contains('#')) {
                    result[0].replace("#", " ")
                } else result[0]
                // Inserts at the cursor, adding a separating space only when the character before
                // the cursor is not already a space. With "hello" and the cursor at 5, "world"
                // gives "hello world". With the cursor at 0, or right after a space, the text goes
                // in unchanged.
                val pos = binding22!!.inputText.selectionStart
                if (pos != 0 && binding22!!.inputText.text[pos - 1] == ' ') {
                    // Editing the Editable fires the text watcher, so the whole combined field is
                    // looked up at once.
                    binding22!!.inputText.text.insert(pos, input)
                } else if (pos != 0 && binding22!!.inputText.text[pos - 1] != ' ') {
                    binding22!!.inputText.text.insert(pos, " $input")
                } else {
                    binding22!!.inputText.text.insert(pos, input)
                }
            } else {
                // No candidates: a short toast reports it, but only if the fragment is still
                // attached to an activity.
                activity?.let {
                    Toast.makeText(it, getString(R.string.no_voice_detected), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
