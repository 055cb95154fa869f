/*
 * Runs a text-correction screen: the user types or dictates text into etInputText, taps the check
 * button, and corrections appear in rvCorrection while the input stays locked until refresh or
 * recheck resets it. onCreateView finds every required view, throwing a NullPointerException that
 * names any missing one, and packs a subset into the SearchBinding held in defaultValue. Every
 * later method reads that binding, and onDestroyView sets it back to null. onViewCreated wires
 * button handlers through ClickTracker and starts ElvaNiaViewModelFlowCollector in the view
 * lifecycle scope. Checking, copying, sharing and recording go through elvaNiaAction as
 * ElvaNiaAction with case IDs 0 to 3, while isPending blocks repeat checks and isSpeakerActive
 * decides whether a speaker tap starts or stops speech.
 */
package com.torrovel.languagetranslate.newUI.elvaNia

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdState
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import app.translate.HistoryRepository
import correction.WordCorrectionBaseFragment
import app.databinding.SearchBinding
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.helpers2.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.manager.TimeZoneChecker
import app.util2.AdLayoutUtils
import v4.BookmarkStore
import app.translation.viewmodel.HistoryViewModel
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.fragment.app.FragmentActivity
import elvania.CorrectionsAdapter
import elvania.callbacks.ElvaNiaAction
import elvania.callbacks.ElvaNiaViewModelFlowCollector
import fenvofen.Correction
import fenvofen.ElvaNiaResponseModel
import utils.isInternetAvailable

class NewElvaNiaFragment :
    WordCorrectionBaseFragment() {

    /**
     * These are held as Lazy objects rather than delegated properties, so callers reach each view
     * model through .value, as the bookmark handler does with secondaryViewModel. Each one is
     * scoped to this fragment.
     */
    val correctionViewModel = viewModels<HistoryViewModel>()
    val secondaryViewModel = viewModels<BookmarkStore>()
    val phraseViewModel = viewModels<HistoryRepository>()
    /**
     * The corrections adapter is built on first access to .value and receives this fragment.
     */
    val lazyHelper = lazy { CorrectionsAdapter(this) }

    var dialog: Dialog? = null
    /**
     * The list of Correction items is created only when .value is first read.
     */
    val lazyTracker = lazy { ArrayList<Correction>() }

    /** The last spelling check's answer, read by sharing and by applying the corrections. */
    var presenter: ElvaNiaResponseModel? = null

    /**
     * The binding is non-null only between onCreateView and onDestroyView. Each method uses safe
     * calls or returns early when it is null, so callbacks arriving after the view is gone do
     * nothing.
     */
    var defaultValue: SearchBinding? = null
    /**
     * Set to true when a spelling check starts. While it stays true, the check button's handler
     * returns before sending another request.
     */
    var isPending: Boolean = false

    /** True while the speaker button shows the stop image and a tap should stop speech. */
    private var isSpeakerActive = false
    /**
     * Speech progress moves the correction list so the item at position is on screen. The work is
     * posted to Dispatchers.Main so the RecyclerView is touched on the UI thread whichever thread
     * reports progress.
     */
    override fun onSpeakRange(position: Int, previousPosition: Int) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            defaultValue?.rvCorrection?.scrollToPosition(position)
        }
    }

    /**
     * When speech ends on its own, the flag and icon go back to idle, so the next speaker tap
     * starts speech rather than stopping it.
     */
    override fun onSpeakDone() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            isSpeakerActive = false
            defaultValue?.btnSpeaker?.setImageResource(R.drawable.ic_speaker)
        }
    }

    /**
     * Speech-recognition results arrive here. A null or empty list shows a toast and changes
     * nothing. Otherwise only the first result is used, and it is inserted at the cursor rather
     * than replacing the existing text.
     */
    override fun onResultsReceived(results: java.util.ArrayList<String>?) {
        if (results.isNullOrEmpty()) {
            showToast(getString(R.string.could_not_answers))
            return
        }

        // Every '#' in the recognised text becomes a space, so "a#b" is inserted as "a b".
        val inputString =
            if (results[0].toString().contains('#')) results[0].toString()
                .replace("#", " ") else results[0].toString()
        defaultValue?.etInputText?.let { editText ->
            val position = editText.selectionStart
            // A leading space is added only when the character before the cursor is not a space.
            // With "hello" and the cursor at 5, the result "world" gives "hello world". With
            // "hello " and the cursor at 6, it gives "hello world" with no double space.
            when {
                position != 0 && editText.text[position - 1] == ' ' -> {
                    editText.text.insert(position, inputString)
                }

                position != 0 && editText.text[position - 1] != ' ' -> {
                    editText.text.insert(position, " $inputString")
                }

                else -> editText.text.insert(position, inputString)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("word_correction")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated against container without attaching, so that the fragment manager
        // can add the returned root itself.
        val view = inflater.inflate(R.layout.fragment_new_word_correction, container, false)
        // Each lookup throws a NullPointerException carrying the resource name when the inflated
        // layout lacks that ID. A broken layout therefore fails here, not later in a click
        // handler.
        val btnApplyCorrection = view.findViewById<AppCompatButton>(R.id.btnApplyCorrection) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnApplyCorrection
                )
            )
        )
        val btnBack = view.findViewById<ImageView>(R.id.btnBack) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnBack
                )
            )
        )
        val btnBookmark = view.findViewById<ImageView>(R.id.btnBookmark) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnBookmark
                )
            )
        )
        val btnCheckSpelling = view.findViewById<AppCompatButton>(R.id.btnCheckSpelling) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnCheckSpelling
                )
            )
        )
        val btnCopy = view.findViewById<ImageView>(R.id.btnCopy) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnCopy
                )
            )
        )
        // This lookup and the others whose result is not assigned only confirm that the view
        // exists; they are not placed in the binding.
        view.findViewById<ImageView>(R.id.btnMicInputLayout) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnMicInputLayout
                )
            )
        )
        val btnRecheckCorrectedLayout = view.findViewById<AppCompatButton>(R.id.btnRecheckCorrectedLayout) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnRecheckCorrectedLayout
                )
            )
        )
        val btnRefresh = view.findViewById<ImageView>(R.id.btnRefresh) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnRefresh
                )
            )
        )
        val btnShare = view.findViewById<ImageView>(R.id.btnShare) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnShare
                )
            )
        )
        val btnSpeaker = view.findViewById<ImageView>(R.id.btnSpeaker) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnSpeaker
                )
            )
        )
        val dictionaryLayout = view.findViewById<ConstraintLayout>(R.id.dictionaryLayout) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.dictionaryLayout
                )
            )
        )
        val etInputText = view.findViewById<EditText>(R.id.etInputText) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.etInputText
                )
            )
        )
        view.findViewById<CardView>(R.id.flexBoxLayout) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.flexBoxLayout
                )
            )
        )
        view.findViewById<CircleImageView>(R.id.ivAd) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.ivAd
                )
            )
        )
        // Views addressed by raw numeric IDs are checked the same way as named ones, and
        // getResourceName supplies the message.
        view.findViewById<ImageView>(2131297266) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131297266
                )
            )
        )
        view.findViewById<ImageView>(2131297283) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131297283
                )
            )
        )
        view.findViewById<ImageView>(2131297287) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131297287
                )
            )
        )
        view.findViewById<ImageView>(2131297303) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131297303
                )
            )
        )
        view.findViewById<ImageView>(2131297313) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131297313
                )
            )
        )
        view.findViewById<ImageView>(2131297320) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131297320
                )
            )
        )
        view.findViewById<ConstraintLayout>(R.id.languagePhraseLayout) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.languagePhraseLayout
                )
            )
        )
        val layoutTwo = view.findViewById<ScrollView>(R.id.layoutTwo) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.layoutTwo
                )
            )
        )
        val micInputText = view.findViewById<ImageView>(R.id.micInputText) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.micInputText
                )
            )
        )
        val phraseLayout = view.findViewById<ConstraintLayout>(R.id.phraseLayout) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.phraseLayout
                )
            )
        )
        val placeHolder = view.findViewById<ConstraintLayout>(R.id.placeHolder) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.placeHolder
                )
            )
        )
        val rvCorrection = view.findViewById<RecyclerView>(R.id.rvCorrection) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.rvCorrection
                )
            )
        )
        view.findViewById<ConstraintLayout>(R.id.settingLayout) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.settingLayout
                )
            )
        )
        view.findViewById<TextView>(2131298250) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298250
                )
            )
        )
        view.findViewById<TextView>(2131298312) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298312
                )
            )
        )
        view.findViewById<TextView>(2131298317) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298317
                )
            )
        )
        view.findViewById<TextView>(2131298328) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298328
                )
            )
        )
        view.findViewById<TextView>(2131298364) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298364
                )
            )
        )
        view.findViewById<TextView>(2131298377) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298377
                )
            )
        )
        view.findViewById<TextView>(2131298409) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298409
                )
            )
        )
        view.findViewById<TextView>(2131298416) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298416
                )
            )
        )
        view.findViewById<TextView>(2131298419) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298419
                )
            )
        )
        view.findViewById<TextView>(2131298420) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298420
                )
            )
        )
        val verticalView = view.findViewById<ImageView>(R.id.verticalView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.verticalView
                )
            )
        )
        val separatorView = view.findViewById<View>(2131298461) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298461
                )
            )
        )
        val viewGroupInputLayout = view.findViewById<Group>(R.id.viewGroupInputLayout) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.viewGroupInputLayout
                )
            )
        )
        val viewGroupsRvCorrection = view.findViewById<Group>(R.id.viewGroupsRvCorrection) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.viewGroupsRvCorrection
                )
            )
        )
        val splitView = view.findViewById<View>(2131298484) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131298484
                )
            )
        )
        view.findViewById<ConstraintLayout>(R.id.wordLayout) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.wordLayout
                )
            )
        )
        // The layout root must be a ConstraintLayout. Any other root type makes this cast throw
        // ClassCastException.
        val constraintLayout = view as ConstraintLayout
        // Arguments are positional, so their order must match SearchBinding's constructor exactly.
        // Swapping two views of the same type would compile but wire the wrong widget.
        this.defaultValue = SearchBinding(
            constraintLayout,
            btnApplyCorrection,
            btnBack,
            btnBookmark,
            btnCheckSpelling,
            btnCopy,
            btnRecheckCorrectedLayout,
            btnRefresh,
            btnShare,
            btnSpeaker,
            dictionaryLayout,
            etInputText,
            layoutTwo,
            micInputText,
            phraseLayout,
            placeHolder,
            rvCorrection,
            verticalView,
            separatorView,
            viewGroupInputLayout,
            viewGroupsRvCorrection,
            splitView
        )
        return constraintLayout
    }

    /**
     * Speech is stopped and the flag cleared so a recreated view starts with the speaker idle.
     * Nulling the binding lets the old view tree be released, and any late speech callback then
     * finds null and does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopSpeaking()
        isSpeakerActive = false
        defaultValue = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen view is logged each time the view is created, separately from the trackScreen
        // call in onCreate.
        logScreenView("new_word_correction_fragment")
        // When TimeZoneChecker.containsRussiaTimeZone() returns true, the cached native,
        // interstitial, banner and app-open ad references in AdState are dropped. The loaded flags
        // are reset for the native and interstitial ads.
        if (TimeZoneChecker.containsRussiaTimeZone()) {
            if (AdState.nativeLoaded) {
                AdState.nativeAd = null
                AdState.nativeLoaded = false
            }
            if (AdState.interstitialLoaded) {
                AdState.interstitialAd = null
                AdState.interstitialLoaded = false
            }
            AdState.bannerAd = null
            AdState.appOpenAd = null
        }
        val activity = activity
        val binding = defaultValue
        // Handlers are wired only when the host is MainActivity and the binding exists. In any
        // other case the screen gets no click handling, but the flow collector below still starts.
        if (activity != null && activity is MainActivity && binding != null) {

            // The system back action pops the navigation back stack, the same as tapping btnBack.
            registerBackPressed {
                findNavController().popBackStack()
            }
            ClickTracker.trackClick(
                view = binding.btnBack,
                activity = activity,
                eventName = "wordcorrect_back_arrow_clicked_new"
            ) {
                findNavController().popBackStack()
            }

            // Apply hides the keyboard and clears focus before running ElvaNiaAction. That call
            // uses the three-argument form with no case ID, unlike elvaNiaAction.
            ClickTracker.trackClick(
                view =binding.btnApplyCorrection,
                activity = activity,
                eventName = "word_correct_apply_clicked"
            ) {
                hideKeyboard(activity)
                binding.etInputText.clearFocus()
                ElvaNiaAction(binding, this, activity).invoke()
            }

            // After saving, the icon changes and the button is disabled, so the same item cannot
            // be saved twice from this view until the view is recreated.
            ClickTracker.trackClick(
                view =binding.btnBookmark,
                activity = activity,
                eventName = "word_correction_btn_bookmark_clicked"
            ) {
                secondaryViewModel.value.saveHistoryItem()
                binding.btnBookmark.setImageResource(R.drawable.ic_bookmarks)
                binding.btnBookmark.isEnabled = false
            }

            // Recheck is tracked without an activity or event name and simply returns the screen
            // to its entry state through resetInput.
            ClickTracker.trackClick(
                view =binding.btnRecheckCorrectedLayout
            ) {
                resetInput()
            }

            ClickTracker.trackClick(
                view =binding.dictionaryLayout,
                activity = activity,
                eventName = "word_correct_dictionary_clicked"
            ) {
                findNavController().navigate(
                    NewElvaNiaFragmentDirections
                        .actionNewElvaNiaFragmentToDictionaryFragment()
                )
            }

            ClickTracker.trackClick(
                view =binding.phraseLayout,
                activity = activity,
                eventName = "word_correct_phrases_clicked"
            ) {
                findNavController().navigate(
                    NewElvaNiaFragmentDirections
                        .actionNewElvaNiaFragmentToPhraseCategoriesFragment(true)
                )
            }

            // The guards run in order: blank text shows a toast, then missing connectivity shows a
            // toast, then a pending check returns silently. isPending is set before the request is
            // sent. The UI then swaps the check button for the result groups and refresh button,
            // and disables the input so the text cannot change while results are shown.
            ClickTracker.trackClick(
                view = binding.btnCheckSpelling, activity = activity,
                "word_correct_frag_check_spelling_btn_new", block = {
                    if (binding.etInputText.text.isBlank()) {
                        showToast("Please enter a valid input")
                        return@trackClick
                    } else if (!activity.isInternetAvailable()) {
                        showToast(getString(R.string.no_internet))
                        return@trackClick
                    }
                    if (isPending) {
                        return@trackClick
                    }
                    isPending = true
                    getCorrectionsFromTextWithGemini(
                        binding.etInputText.text.toString()
                    )
                    ClickTracker.hide(binding.btnCheckSpelling)
                    ClickTracker.show(binding.viewGroupsRvCorrection)
                    ClickTracker.show(binding.viewGroupInputLayout)
                    ClickTracker.show(binding.btnRefresh)
                    binding.btnRefresh.isEnabled = true
                    ClickTracker.hide(binding.micInputText)
                    binding.etInputText.isEnabled = false

                })

            // Copying happens only when the trimmed text is not blank and layoutTwo is visible,
            // meaning a result is currently on screen.
            ClickTracker.trackClick(
                view = binding.btnCopy, activity = activity,
                "word_correct_copy_btn", block = {
                    if (binding.etInputText.text.toString().trim()
                            .isNotBlank() && (binding.layoutTwo.visibility== View.VISIBLE)
                    ) {
                        copyText(
                            activity,
                            binding.etInputText.text.toString()
                        )
                        showToast("Copied to clipboard")

                    }
                })

            // Sharing uses the same guard as copying: non-blank text and a visible layoutTwo.
            ClickTracker.trackClick(
                view = binding.btnShare, activity = activity, "word_correct_share_btn", block = {
                    if (binding.etInputText.text.toString().trim()
                            .isNotBlank() && (binding.layoutTwo.visibility== View.VISIBLE)
                    ) {
                        share(
                            binding.etInputText.text.toString(),
                            activity
                        )
                    }
                })

            // isSpeakerActive picks the branch. The first tap speaks the input text and shows the
            // stop icon, and a second tap stops it. onSpeakDone performs the same reset when
            // speech finishes by itself.
            ClickTracker.trackClick(
                view =binding.btnSpeaker,
                activity = activity,
                eventName = "word_correct_speaker_btn",
                block = {
                    if (isSpeakerActive) {
                        stopSpeaking()
                        isSpeakerActive = false
                        binding.btnSpeaker.setImageResource(R.drawable.ic_speaker)
                    } else {
                        speak(binding.etInputText.text.toString())
                        isSpeakerActive = true
                        binding.btnSpeaker.setImageResource(R.drawable.ic_stop_speaker)
                    }
                })


            // Refresh returns to empty input. Clearing the text fires the text watcher below,
            // which hides the check button and shows the mic; the button is then disabled and
            // relabelled. The focus listener set further down is removed here, so after a refresh
            // focus changes no longer alter the Lottie visibility. The refresh button is hidden
            // but left enabled.
            ClickTracker.trackClick(
                view = binding.btnRefresh,
                block = {
                    binding.etInputText.text.clear()
                    binding.etInputText.requestFocus()
                    binding.btnCheckSpelling.isEnabled = false
                    binding.btnCheckSpelling.text =
                        getString(R.string.correct_grammar)
                    binding.verticalView.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray2
                        )
                    )
                    ClickTracker.hide(binding.layoutTwo)
                    ClickTracker.show(binding.placeHolder)
                    ClickTracker.show(binding.micInputText)
                    binding.etInputText.setOnFocusChangeListener(null)
                    binding.etInputText.isEnabled = true
                    ClickTracker.hide(binding.btnRefresh)
                    binding.btnRefresh.isEnabled = true
                    ClickTracker.hide(binding.viewGroupInputLayout)
                    ClickTracker.hide(binding.viewGroupsRvCorrection)
                }
            )

            ClickTracker.trackClick(
                binding.micInputText,
                activity = activity,
                eventName = "word_correct_frag_mic_input_text_new",
                block = {
                    getRecording()
                }
            )

            // The empty block means tapping the input only logs the event name, with no other
            // action.
            ClickTracker.trackClick(
                view = binding.etInputText,
                activity = activity,
                eventName = "word_correct_enter_word"
            ) { }

            // The watcher swaps the mic and check buttons as the text changes. Typing "a" shows an
            // enabled check button, while deleting back to "" or leaving only spaces shows the mic
            // again, because isNotBlank treats whitespace as blank.
            binding.etInputText.addTextChangedListener { text ->
                if (text.toString().isNotBlank()) {
                    ClickTracker.hide(binding.micInputText)
                    ClickTracker.show(binding.btnCheckSpelling)
                    binding.btnCheckSpelling.isEnabled = true
                } else {
                    ClickTracker.hide(binding.btnCheckSpelling)
                    ClickTracker.show(binding.micInputText)
                }
            }

            // Gaining focus asks the activity to show its Lottie view without forcing. Losing
            // focus hides it with force only when the text is blank, so a field that still holds
            // text leaves the view as it was.
            binding.etInputText.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        activity.setLottieVisibility(shouldVisible = true, force = false)
                    } else {
                        if (v is EditText && v.text.isBlank()) {
                            activity.setLottieVisibility(shouldVisible = false, force = true)
                        }
                    }
                }
        }

        // The collector runs in the view lifecycle scope, so it stops when the view is destroyed.
        // It starts whatever type the host activity is.
        viewLifecycleOwner.lifecycleScope.launch {
            ElvaNiaViewModelFlowCollector(this@NewElvaNiaFragment).collect()
        }
        // The refresh button starts disabled; the check handler enables it once a check begins.
        defaultValue?.btnRefresh?.isEnabled = false
    }

    /** Sends [text] for a spelling check; the answer comes back through correctionState. */
    fun getCorrectionsFromTextWithGemini(text: String) = elvaNiaAction(0)

    fun copyText(activity: FragmentActivity, text: String) = elvaNiaAction(1)

    fun share(text: String, activity: FragmentActivity) = elvaNiaAction(2)

    fun getRecording() = elvaNiaAction(3)

    /**
     * Each public action becomes ElvaNiaAction with a fixed case ID: 0 for checking, 1 for
     * copying, 2 for sharing and 3 for recording. With no binding the call returns silently, and
     * requireActivity throws if the fragment is detached.
     */
    private fun elvaNiaAction(caseId: Int) {
        val binding = defaultValue ?: return
        ElvaNiaAction(this, requireActivity(), binding, caseId).invoke()
    }

    /**
     * Builds a LayoutAnimationController that applies the platform fade_in animation to each child
     * as a layout animates.
     */
    fun createLayoutAnimation() = LayoutAnimationController(AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in))

    /**
     * Returns the screen to its entry state, doing nothing unless the host is MainActivity and the
     * binding exists. Clearing the text fires the text watcher, and the check button is then left
     * disabled with the correct_grammar label. verticalView is tinted gray through its background
     * tint, whereas refresh uses a color filter for the same gray.
     */
    fun resetInput() {
        val activity = activity
        if (activity == null || activity !is MainActivity) return
        val binding = defaultValue ?: return

        hideKeyboard(activity)
        ClickTracker.hide(binding.layoutTwo)
        ClickTracker.hide(binding.viewGroupsRvCorrection)
        ClickTracker.show(binding.btnCheckSpelling)
        ClickTracker.show(binding.placeHolder)
        binding.etInputText.text.clear()
        binding.etInputText.clearFocus()
        ClickTracker.show(binding.placeHolder)
        ClickTracker.hide(binding.viewGroupsRvCorrection)
        ClickTracker.hide(binding.viewGroupInputLayout)
        ClickTracker.show(binding.micInputText)

        binding.etInputText.isEnabled = true
        binding.btnCheckSpelling.isEnabled = false
        binding.btnCheckSpelling.text =
            getString(R.string.correct_grammar)
        AdLayoutUtils.setBackgroundTint(
            ContextCompat.getColor(
                activity, R.color.gray2
            ),
            binding.verticalView
        )
    }
}
