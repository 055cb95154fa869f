/*
 * Shows a feedback form in which the user checks issue chips, can add a typed entry to an
 * in-memory list, and submits or goes back. All listeners are attached in onViewCreated, and only
 * when the host is MainActivity. The view binding lives from onCreateView to onDestroyView, so
 * every later callback reaches it through a null-safe call. Each chip listener gets the binding,
 * this fragment and its own index, and the submit button's enabled state is derived from the chip
 * group through updateSubmitState.
 */
package com.torrovel.languagetranslate.newUI.feedback

import callbacks.ActivityResultReceiver
import feedbackactions.ChipCheckListener
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.U_2
import androidx.navigation.fragment.findNavController
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import app.databinding.FeedbackBinding
import feedback.screenshots.FeedbackAction
import feedback.screenshots.ScreenshotsAdapter

import feedback.FocusChangeListener
import logging.AppLogger
import app.speech2.TranslationFragment
import tracking.setOnClickTrackListener

class NewFeedbackFragment : TranslationFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; it is null whenever the fragment has no
     * view.
     */
    var binding: FeedbackBinding? = null
    /** The screenshots attached to the feedback (listed by the screenshots adapter, linked in the mail). */
    val screenshots = ArrayList<Uri>()
    /**
     * Built only on first access to lazyValue.value, and then kept for the life of the fragment.
     */
    val lazyValue: Lazy<ScreenshotsAdapter> = lazy { FeedbackAction(this, 0)() as ScreenshotsAdapter }
    /**
     * Starts with four fixed entries. The add button appends to it after trimming and skips
     * duplicates, so each string appears at most once.
     */
    val items: ArrayList<String> by lazy {
        ArrayList(
            listOf(
                "App Crashes now",
                "Slow load times",
                "Poor Speech accuracy",
                "Something else"
            )
        )
    }
    /**
     * Lazy because requireContext throws before the fragment is attached, so the first access must
     * happen while it is attached.
     */
    val inputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(U_2(4), ActivityResultReceiver(this, 4))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("new_feedback")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { AppLogger.setFullScreenMode(it, true) }
        activity?.let { AppLogger.refreshSystemBars(it) }
        logScreenView("new_feedback_fragment")
        // Runs before any chip listener is attached, so the initial enabled state reflects the
        // chips already checked when the view is created.
        updateSubmitState()
        when {
            // For any other host no listener is attached, but the add button animation below still
            // runs.
            activity != null && activity is MainActivity -> {
                binding?.apply {
                    registerBackPressed {
                        doOnBack()
                    }
                    backArrowBtn.setOnClickTrackListener(activity, eventName = "new_feedback_back_clicked") {
                        doOnBack()
                    }
                    // binding is non-null here because this block runs inside binding?.apply.
                    etRole.onFocusChangeListener = FocusChangeListener(binding!!, 0)
                    btnAdd.setOnClickTrackListener(activity, eventName = "new_feedback_add_clicked") {
                        // Trimming makes whitespace-only input empty. For example, "  Slow load
                        // times " becomes "Slow load times", which is already in items, so it
                        // shows the duplicate toast.
                        val role = etRole.text.toString().trim()
                        when {
                            role.isNotEmpty() -> {
                                if (!items.contains(role)) {
                                    items.add(role)
                                } else {
                                    Toast.makeText(requireContext(), "Item already exists", Toast.LENGTH_SHORT).show()
                                }
                                // Both the added and the duplicate case clear the field and hide
                                // the keyboard; empty input leaves the field and keyboard as they
                                // are.
                                etRole.text.clear()
                                inputMethodManager.hideSoftInputFromWindow(etRole.windowToken, 0)
                            }

                            else -> {
                                Toast.makeText(requireContext(), "Please enter a role", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    // The eight chips share one listener type and are told apart only by the index
                    // 0 to 7.
                    chipCrash.setOnCheckedChangeListener(ChipCheckListener(this, this@NewFeedbackFragment, 0))
                    chipCluetter.setOnCheckedChangeListener(ChipCheckListener(this, this@NewFeedbackFragment, 1))
                    chipLoss.setOnCheckedChangeListener(ChipCheckListener(this, this@NewFeedbackFragment, 2))
                    chipSlow.setOnCheckedChangeListener(ChipCheckListener(this, this@NewFeedbackFragment, 3))
                    chipPoor.setOnCheckedChangeListener(ChipCheckListener(this, this@NewFeedbackFragment, 4))
                    chipWifi.setOnCheckedChangeListener(ChipCheckListener(this, this@NewFeedbackFragment, 5))
                    chipLanguage.setOnCheckedChangeListener(ChipCheckListener(this, this@NewFeedbackFragment, 6))
                    chipOther.setOnCheckedChangeListener(ChipCheckListener(this, this@NewFeedbackFragment, 7))
                    btnSubmit.setOnClickTrackListener(activity, eventName = "feedback_submitted_new") {
                        logEvent("feedback_submitted_new")
                        // The dispatch runs before navigation, while this fragment's view and
                        // binding still exist.
                        app.ui.actions.DispatchAction(3, this, this@NewFeedbackFragment)()
                        findNavController().navigate(R.id.action_newFeedbackFragment_to_feedbackLoaderDialogFragment)
                    }
                }
            }
        }
        val anim =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_scale)
        binding?.btnAdd?.startAnimation(anim)
    }



    private fun doOnBack() {
        // Full-screen mode is turned off before the back stack is popped, reversing the call made
        // in onViewCreated.
        activity?.let { AppLogger.setFullScreenMode(it, false) }
        findNavController().popBackStack()
        logEvent("new_feedback_back_clicked")
    }


    // Submit is only enabled while at least one chip is checked
    fun updateSubmitState() {
        // Does nothing when there is no view. Otherwise, with no chip checked the count is 0 and
        // submit is disabled, and with one or more checked it is enabled.
        binding?.let {
            val checkedCount = it.chipGroup.checkedChipIds.size
            it.btnSubmit.isEnabled = checkedCount > 0
        }
    }

}
