package feedbackactions

import android.widget.CompoundButton
import com.torrovel.languagetranslate.newUI.feedback.NewFeedbackFragment

/**
 * A feedback topic chip: the chip shows its checked state, and the newer feedback screen enables
 * Submit while a topic is checked. kind is the chip's index.
 */
class ChipCheckListener(private val first: Any?, private val second: Any?, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * Either constructor argument may hold the newer feedback fragment. If neither does, only the
     * chip changes.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.isSelected = isChecked
        (second as? NewFeedbackFragment ?: first as? NewFeedbackFragment)?.updateSubmitState()
    }
}
