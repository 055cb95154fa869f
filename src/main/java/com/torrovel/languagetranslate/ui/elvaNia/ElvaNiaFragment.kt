/*
 * Runs a spelling-check screen: the user types or dictates a sentence, the trimmed text is
 * URL-encoded into a GET request on a lazily created Volley queue, and the raw response body is
 * shown in translatedResult, which the copy, speak and share buttons then read. The lifecycle
 * hooks work in pairs: onResume sets this fragment as the native-ad callback and registers the
 * network callback, onPause unregisters it, onStop cancels the tagged requests and onDestroyView
 * stops speech. Both native-ad paths hide the ad container under the same constant guard. Voice
 * input leaves through request code 1000 and comes back in onActivityResult, which inserts the
 * words at the cursor.
 */
package com.torrovel.languagetranslate.ui.elvaNia

import app.ui.populateNativeAd
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.speech2.TranslationFragment
import ads.NativeAdCallback
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.google.android.gms.ads.nativead.NativeAd
import config.AdConfig
import extensions.setOnClickWithEvent
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import app.utils.isNetworkAvailable
import app.databinding.FragmentWordCorrectionBinding

class ElvaNiaFragment : TranslationFragment(), NativeAdCallback {
    companion object {
        const val DEFAULT_FLAG = 0

        /** The spelling search's base URL; tests and runs point it at the local replacement. */
        @JvmField
        var searchBaseUrl = "https://www.gigablast.com"

        /**
         * Maps the configured native ad layout to its size type.
         */
        @JvmStatic
        fun adSizeType(): AdSizeType = when (AdConfig.nativeAdLayout) {
            // Layouts 0 to 3 each map to their own size type, and any other value, negative ones
            // included, falls to FIVE_B, so 3 and an unknown layout such as 7 give the same
            // result.
            0 -> AdSizeType.SEVEN_A
            1 -> AdSizeType.SEVEN_B
            2 -> AdSizeType.FIVE_A
            3 -> AdSizeType.FIVE_B
            else -> AdSizeType.FIVE_B
        }
    }

    private var _binding: FragmentWordCorrectionBinding? = null
    /**
     * Throws if it is read before onCreateView assigns _binding; the request callbacks read
     * _binding directly instead, so a null view makes them do nothing.
     */
    private val binding get() = _binding!!
    lateinit var queue: RequestQueue
    /**
     * Shadows the Fragment's own context accessor; it is filled in onAttach and read in
     * onViewCreated to get the connectivity service.
     */
    private var context: Context? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Overrides no method, so network changes reach it without any action; it exists so that
     * onResume and onPause register and unregister the same instance.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * Inflate the word correction layout and initialize binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_word_correction, container, false)
        _binding = FragmentWordCorrectionBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Halts any utterance the speaker button started, so speech does not go on after the view
        // is gone.
        textToSpeech.stop()
    }

    /**
     * Unregister network callback when paused.
     */
    override fun onPause() {
        super.onPause()
        // connectivityManager stays null until onViewCreated, and the null-aware call skips the
        // unregister in that case.
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the ad manager's load and failure events go to this fragment and
        // not to a screen shown earlier.
        MyApplication.getNativeAdManager().nativeAdCallback = this
        val builder = NetworkRequest.Builder()
        // onResume runs after onViewCreated, so the manager is already set on the first resume.
        connectivityManager?.registerNetworkCallback(builder.build(), networkCallback)
    }

    override fun onStop() {
        super.onStop()
        // Cancels pending spelling requests
        if (::queue.isInitialized)
            // The tag matches the one checkSpelling puts on each request; cancelled Volley
            // requests deliver neither their response nor their error, so no result arrives once
            // the screen is stopped.
            queue.cancelAll("tag")
    }

    /**
     * Log analytics event, set up the connectivity manager, the native ad and the click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent("word_corrections")

        // Uses the context kept by onAttach, not requireContext.
        connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        lifecycleScope.launch(Dispatchers.Main) {
        }

        activity?.let { fragmentActivity ->
            // The leading constant check keeps the native ad switched off
            if (1 == 0 && fragmentActivity.isNetworkAvailable() && AdConfig.elvaNiaNativeEnabled) {
                if (isVisible && !isDetached) {
                    val nativeAdContainer = binding.nativeAdContainer
                    val config = NativeAdConfig(
                        nativeAdContainer,
                        binding.nativeAdContainer.adFrame,
                        binding.nativeAdContainer.loadingAdFrame,
                        adSizeType(),
                        fragmentActivity.getString(R.string.languageAd),
                        ContextCompat.getColor(fragmentActivity, R.color.black_translucent_40),
                        0f,
                        ContextCompat.getColor(fragmentActivity, 2131035169),
                        0,
                        0,
                        ContextCompat.getColor(fragmentActivity, 2131035169),
                        AdConfig.nativeAdCornerRadius.toFloat(),
                        Color.parseColor("#0075FF"),
                        Color.parseColor(AdConfig.nativeAdCtaColor.replace("\"", "")),
                    )
                    NativeAdLoader(fragmentActivity).load(config) { }
                }
            } else {
                // Given the guard, this branch is the one taken, so the container is hidden as
                // soon as the view is created.
                binding.nativeAdContainer.visibility = View.GONE
            }
        }

        (activity as? MainActivity)?.let { mainActivity ->
            binding.apply {
                // The system back action pops this fragment from the parent back stack, while the
                // on-screen arrow goes through the activity's onBackPressed.
                handleBackPress {
                    parentFragmentManager.popBackStack()
                }

                backArrowElvaNia.setOnClickWithEvent(mainActivity, "word_correct_back_arrow_clicked") {
                    mainActivity.onBackPressed()
                }
                searchBtn.setOnClickWithEvent(mainActivity, "word_correct_frag_check_spelling_btn") {
                    // Trimming makes whitespace-only input empty, so "   " sends no request and
                    // the progress bar stays hidden.
                    val sentence = inputText.text.toString().trim()
                    if (sentence.isNotEmpty()) checkSpelling(sentence)
                }
                copyIv.setOnClickWithEvent(mainActivity, "word_correct_frag_copy_btn") {
                    val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
                    // Copies whatever translatedResult shows, which is the unparsed response body
                    // of the last successful check.
                    clipboard?.setPrimaryClip(ClipData.newPlainText("text", translatedResult.text))
                }
                crossWordToCorrect.setOnClickWithEvent(mainActivity, "word_correct_frag_cross_btn") {
                    inputText.text.clear()
                }
                speakerIv.setOnClickWithEvent(mainActivity, "word_correct_frag_speaker_btn") {
                    // QUEUE_FLUSH drops any pending utterance, so each tap starts reading from the
                    // beginning.
                    textToSpeech.speak(translatedResult.text, TextToSpeech.QUEUE_FLUSH, null, null)
                }
                shareIv.setOnClickWithEvent(mainActivity, "word_correct_frag_share_btn") {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, translatedResult.text.toString())
                    }
                    startActivity(Intent.createChooser(shareIntent, null))
                }
                micInputTextIv.setOnClickWithEvent(mainActivity, "word_correct_frag_mic_input_text_iv") {
                    val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    speechIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                    )
                    // The request code 1000 is the value onActivityResult checks before it reads
                    // the recognised text.
                    startActivityForResult(speechIntent, 1000)
                }

                // Both the search and the done keys start a check, and returning true consumes the
                // action; any other action returns false so the editor handles it as usual.
                inputText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                        val sentence = inputText.text.toString().trim()
                        if (sentence.isNotEmpty()) checkSpelling(sentence)
                        true
                    } else {
                        false
                    }
                }

                inputText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // The clear icon is shown only while there is text, so clearing with it
                        // also hides it through this watcher.
                        crossWordToCorrect.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                })
            }
        }

        trackScreen("word_correction_screen")
    }

    /**
     * Sends the sentence to the spelling service through the fragment's request queue.
     */
    fun checkSpelling(inputSentence: String) {
        (activity as? MainActivity)?.let { mainActivity ->
            binding.progress.visibility = View.VISIBLE

            // The first check creates the queue and later checks reuse it, so onStop cancels
            // requests on that one queue.
            if (!::queue.isInitialized) queue = Volley.newRequestQueue(
                mainActivity.applicationContext,
            )

            // Form encoding turns spaces into plus signs and escapes other reserved characters, so
            // "helo wrld" is sent as "helo+wrld".
            val query = URLEncoder.encode(inputSentence, "UTF-8")
            // The body is shown as is, without parsing the JSON; on an error only the progress bar
            // is hidden and the previous result stays on screen.
            val request = StringRequest(
                "$searchBaseUrl/search?q=$query&format=json&userid=YOUR_USER_ID&code=YOUR_CODE&spell=1&n=0",
                { response: String ->
                    _binding?.let {
                        // A response can arrive after the view is destroyed, so the update runs
                        // only while _binding is non-null.
                        it.progress.visibility = View.GONE
                        it.translatedResult.text = response
                    }
                },
                { _ ->
                    _binding?.progress?.visibility = View.GONE
                },
            )

            // Every request gets the same tag, which is what lets onStop cancel all pending checks
            // at once.
            request.setTag("tag")
            queue.add(request)
        }
    }

    override fun onAdClicked() {

    }

    /**
     * Shows the loaded native ad when ads are enabled, otherwise hides the container.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Returns without touching the view when the fragment is no longer attached to an
        // activity.
        val activityRef = activity ?: return
        // The leading constant check keeps the native ad switched off
        if (1 == 0 && activityRef.isNetworkAvailable() && AdConfig.elvaNiaNativeEnabled) {
            val nativeAdContainer = binding.nativeAdContainer
            populateNativeAd(
                activityRef,
                nativeAd,
                NativeAdConfig(
                    nativeAdContainer,
                    binding.nativeAdContainer.adFrame,
                    binding.nativeAdContainer.loadingAdFrame,
                    adSizeType(),
                    activityRef.getString(R.string.languageAd),
                    ContextCompat.getColor(activityRef, R.color.black_translucent_40),
                    0f,
                    ContextCompat.getColor(activityRef, 2131035169),
                    0,
                    0,
                    ContextCompat.getColor(activityRef, 2131035169),
                    AdConfig.nativeAdCornerRadius.toFloat(),
                    Color.parseColor("#0075FF"),
                    Color.parseColor(AdConfig.nativeAdCtaColor.replace("\"", "")),
                ),
            )
        } else {
            // The same guard as in onViewCreated, so a loaded ad also ends with the container
            // hidden.
            binding.nativeAdContainer.visibility = View.GONE
        }
    }

    override fun onAdFailedToLoad() {
        // A failed load hides the container, so no empty ad frame is left on screen.
        binding.nativeAdContainer.visibility = View.GONE
    }

    // ---------- Voice ----------
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result of the request started by the mic button is handled, and only when the
        // recogniser succeeded and returned data.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            val inputText = binding.inputText
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!result.isNullOrEmpty()) {
                // Only the first recognised alternative is used, and each '#' in it becomes a
                // space, so "a#b" is inserted as "a b".
                val spokenText =
                    if (result[0].contains('#')) result[0].replace("#", " ") else result[0]

                inputText.apply {
                    // Words go in at the cursor: at position 0 or after a space they are inserted
                    // as is, otherwise a space is added first, so "hello" with the cursor at 5
                    // becomes "hello world".
                    val pos = selectionStart
                    when {
                        pos == 0 -> text.insert(pos, spokenText)
                        text[pos - 1].toString() == " " -> text.insert(pos, spokenText)
                        text[pos - 1].toString() != " " -> text.insert(pos, " $spokenText")
                        else -> text.insert(pos, spokenText)
                    }
                }
            } else {
                // A null or empty result list means nothing was recognised, and the user is told
                // so instead of the text being changed.
                showToast(getString(R.string.no_speech_is_detected))
            }
        }
    }
}
