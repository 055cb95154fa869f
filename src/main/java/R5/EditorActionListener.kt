/*
 * Handles editor actions on the old home screen's input. Only Done is handled: it hides the
 * keyboard through the fragment and takes focus away from the input.
 */
package R5

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.databinding.TranslatorBinding
import com.torrovel.languagetranslate.ui.home.HomeFragment

/** The old home screen's input (kind 2): Done closes the keyboard and ends the editing. */
class EditorActionListener(
    private val fragment: HomeFragment,
    private val activity: FragmentActivity,
    private val binding: TranslatorBinding,
    private val kind: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // For any other action, returning false leaves the keyboard's default handling in place.
        // Returning true marks Done as consumed.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.hideKeyboard(activity)
        binding.inputText.clearFocus()
        return true
    }
}
