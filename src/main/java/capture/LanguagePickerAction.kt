package capture

import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment

/** Opens the language dialog for the input (0) or the output (1) language. */
class LanguagePickerAction(private val fragment: CaptureFragment, private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 opens the dialog for the output language.
        fragment.showLanguageSelectionDialog(activity, if (kind == 0) "input" else "output")
    }
}
