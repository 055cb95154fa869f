/*
 * Builds the feedback screen and wires its controls. onCreateView inflates a layout, requires
 * every looked-up child to exist, and stores the chips, back arrow, chip group, text input and
 * submit button in a FragmentFeedbackBinding kept in binding. onViewCreated then reads that
 * binding, so it relies on onCreateView having finished first. All eight chips get a
 * ChipCheckListener that shares the fragment and the binding and is told apart by an integer from
 * 0 to 7. The back arrow and system back both go through FeedbackBackAction, submit runs
 * UiActionRunner with code 17, and onResume and onPause switch the activity window's soft input
 * mode while the screen is in front.
 */
package com.torrovel.languagetranslate.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.speech2.TranslationFragment
import app.databinding.FragmentFeedbackBinding
import app.ui.helpers2.ClickTracker
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import feedbackactions.ChipCheckListener
import feedbackactions.FeedbackBackAction
import app.ui.actions2.UiActionRunner
import views.ViewFinder

class FeedbackFragment : TranslationFragment() {

    /**
     * Assigned only at the end of onCreateView, after every lookup has succeeded; reading it
     * earlier, or after a failed lookup, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFeedbackBinding

    /**
     * Each child lookup is nested inside the previous one's null check, so the first missing view
     * stops the chain and control drops to the throw at the end, with i holding the ID that
     * failed. Example: if the view at 2131296500 is found but 2131296544 is not, i is 2131296544
     * when the throw runs, and the message names that resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view to
        // container itself.
        val view = inflater.inflate(2131493005, container, false)
        // Starts at the first ID so that a failure of the very first lookup is reported under the
        // right name.
        var i = 2131296500
        val chip = ViewFinder.findChildView(2131296500, view) as Chip?
        if (chip != null) {
            i = 2131296544
            val imageView = ViewFinder.findChildView(2131296544, view) as ImageView?
            if (imageView != null) {
                i = 2131296770
                val chipGroup = ViewFinder.findChildView(2131296770, view) as ChipGroup?
                if (chipGroup != null) {
                    i = 2131296777
                    val constraintLayout = ViewFinder.findChildView(2131296777, view) as ConstraintLayout?
                    if (constraintLayout != null) {
                        i = 2131296846
                        val chip2 = ViewFinder.findChildView(2131296846, view) as Chip?
                        if (chip2 != null) {
                            i = 2131296920
                            val chip3 = ViewFinder.findChildView(2131296920, view) as Chip?
                            if (chip3 != null) {
                                i = 2131297012
                                val editText = ViewFinder.findChildView(2131297012, view) as EditText?
                                if (editText != null) {
                                    i = 2131297165
                                    val imageView2 = ViewFinder.findChildView(2131297165, view) as ImageView?
                                    if (imageView2 != null) {
                                        i = 2131297723
                                        val chip4 = ViewFinder.findChildView(2131297723, view) as Chip?
                                        if (chip4 != null) {
                                            i = 2131297768
                                            val chip5 = ViewFinder.findChildView(2131297768, view) as Chip?
                                            if (chip5 != null) {
                                                i = 2131297854
                                                val chip6 = ViewFinder.findChildView(2131297854, view) as Chip?
                                                if (chip6 != null) {
                                                    i = 2131298085
                                                    val textView = ViewFinder.findChildView(2131298085, view) as TextView?
                                                    if (textView != null) {
                                                        i = 2131298086
                                                        val chip7 = ViewFinder.findChildView(2131298086, view) as Chip?
                                                        if (chip7 != null) {
                                                            i = 2131298161
                                                            val textView2 = ViewFinder.findChildView(2131298161, view) as TextView?
                                                            if (textView2 != null) {
                                                                i = 2131298162
                                                                val textView3 = ViewFinder.findChildView(2131298162, view) as TextView?
                                                                if (textView3 != null) {
                                                                    i = 2131298242
                                                                    val chip8 = ViewFinder.findChildView(2131298242, view) as Chip?
                                                                    if (chip8 != null) {
                                                                        i = 2131298425
                                                                        val textView4 = ViewFinder.findChildView(2131298425, view) as TextView?
                                                                        if (textView4 != null) {
                                                                            // The inflated root itself must be a
                                                                            // ConstraintLayout; any other root type fails here
                                                                            // with a ClassCastException rather than the
                                                                            // missing-view message.
                                                                            val layout = view as ConstraintLayout
                                                                            // Filled field by field with the found views. The
                                                                            // listeners built in onViewCreated receive this same
                                                                            // object, so the views set here are the ones they
                                                                            // act on.
                                                                            val shapeAppearanceHolder = FragmentFeedbackBinding()
                                                                            shapeAppearanceHolder.firstChip = chip
                                                                            shapeAppearanceHolder.backArrowFeedback = imageView
                                                                            shapeAppearanceHolder.chipGroup = chipGroup
                                                                            shapeAppearanceHolder.secondChip = chip2
                                                                            shapeAppearanceHolder.thirdChip = chip3
                                                                            shapeAppearanceHolder.feedbackInput = editText
                                                                            shapeAppearanceHolder.fourthChip = chip4
                                                                            shapeAppearanceHolder.fifthChip = chip5
                                                                            shapeAppearanceHolder.sixthChip = chip6
                                                                            shapeAppearanceHolder.submitFeedbackBtn = textView
                                                                            shapeAppearanceHolder.seventhChip = chip7
                                                                            shapeAppearanceHolder.eighthChip = chip8
                                                                            // Published only after all fields are set, so no
                                                                            // caller ever sees a half-filled binding.
                                                                            this.binding = shapeAppearanceHolder
                                                                            return layout
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID in i
        // into its package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    /**
     * The mode is set on the activity's window, which outlives this fragment, so it is replaced
     * when the screen leaves the foreground; otherwise later screens in the same activity would
     * keep the resize behaviour set in onResume.
     */
    override fun onPause() {
        super.onPause()
        // activity is null when the fragment is not attached, and in that case no mode is changed.
        val activity = activity
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                // SOFT_INPUT_ADJUST_NOTHING
                window.setSoftInputMode(48)
            }
        }
    }

    /**
     * Runs each time the screen returns to the foreground, so the resize mode comes back after any
     * onPause switched it away.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                // SOFT_INPUT_ADJUST_RESIZE
                window.setSoftInputMode(16)
            }
        }
    }

    /**
     * Depends on binding from onCreateView. Every cast below is non-null, so a missing field fails
     * here on setup rather than at the first click.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("feedback_fragment")
        // System back and the on-screen arrow below share FeedbackBackAction; the second argument,
        // 0 here and 1 for the arrow, tells the two paths apart inside that class.
        registerBackPressed(FeedbackBackAction(this, 0))
        val shapeAppearanceHolder = this.binding
        val imageView = shapeAppearanceHolder.backArrowFeedback as ImageView
        // trackClick receives the context and an event name along with the action to run on click.
        ClickTracker.trackClick(imageView, requireContext(), "feedback_back_clicked", onClick = FeedbackBackAction(this, 1))
        (shapeAppearanceHolder.secondChip as Chip).setOnCheckedChangeListener(ChipCheckListener(this, shapeAppearanceHolder, 1))
        (shapeAppearanceHolder.firstChip as Chip).setOnCheckedChangeListener(ChipCheckListener(this, shapeAppearanceHolder, 2))
        (shapeAppearanceHolder.fourthChip as Chip).setOnCheckedChangeListener(ChipCheckListener(this, shapeAppearanceHolder, 3))
        (shapeAppearanceHolder.sixthChip as Chip).setOnCheckedChangeListener(ChipCheckListener(this, shapeAppearanceHolder, 4))
        (shapeAppearanceHolder.eighthChip as Chip).setOnCheckedChangeListener(ChipCheckListener(this, shapeAppearanceHolder, 5))
        (shapeAppearanceHolder.thirdChip as Chip).setOnCheckedChangeListener(ChipCheckListener(this, shapeAppearanceHolder, 6))
        (shapeAppearanceHolder.fifthChip as Chip).setOnCheckedChangeListener(ChipCheckListener(this, shapeAppearanceHolder, 7))
        (shapeAppearanceHolder.seventhChip as Chip).setOnCheckedChangeListener(ChipCheckListener(this, shapeAppearanceHolder, 0))
        val submitFeedbackBtn = shapeAppearanceHolder.submitFeedbackBtn as TextView
        // UiActionRunner gets code 17 plus the binding and the fragment, which gives it the input
        // field and chips when submit is tapped.
        ClickTracker.trackClick(submitFeedbackBtn, requireContext(), "feedback_submitted", onClick = UiActionRunner(17, shapeAppearanceHolder, this))
        // Called after all listeners are attached, and with a different screen name from the
        // logScreenView call at the top of this method.
        trackScreen("feedback_screen")
    }
}
