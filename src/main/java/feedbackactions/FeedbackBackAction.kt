package feedbackactions

import androidx.navigation.fragment.NavHostFragment
import com.torrovel.languagetranslate.ui.feedback.FeedbackFragment

/** Leaves the feedback screen: kind 0 from the system back, kind 1 from the back arrow. */
class FeedbackBackAction(private val fragment: FeedbackFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only the back arrow logs an event. The system back press leaves silently.
        if (kind == 1) fragment.logEvent("feedback_back_arrow_clicked")
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
