package app.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.TranslatorBinding
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.home.HomeFragment
import extensions.hide
import extensions.show

/**
 * Logs an event on every focus change, whether focus is gained or lost.
 */
class HomeInputFocusListener(
    private val binding: TranslatorBinding,
    private val activity: FragmentActivity,
    private val fragment: HomeFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Checking the focus and input length
        (activity as MainActivity).logEvent("home_old_text_box_clicked")
        // Gaining focus while voice input is busy hides the bottom bar. Every other case may show
        // it.
        if (hasFocus && fragment.isVoiceBusy) {
            // Hide the bottom layout if focus is gained during voice input
            binding.homeBottomLayout.hide()
        } else {
            // Get the length of the text in the input field
            val inputText = binding.inputTextEt.text
            // The text is trimmed first, so whitespace-only input counts as empty and the bottom
            // bar is shown.
            val inputTextLength = inputText.trim().toString().length

            // Show the bottom layout only when the input is empty
            binding.homeBottomLayout.apply {
                if (inputTextLength == 0) show()
            }
        }
    }
}
