package app.lanvaro

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.databinding.FragmentLanvaRoBinding

/**
 * The multi translation's text field: while it has focus the translate and clear buttons are on;
 * when it loses focus the keyboard goes away.
 */
class FocusChangeLambda(private val activity: FragmentActivity, private val binding: FragmentLanvaRoBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // The buttons are turned on when focus arrives but not turned off when it leaves.
            binding.btnTranslate.isEnabled = true
            binding.btnRefresh.isEnabled = true
        } else {
            // Uses the view's window token; with no InputMethodManager, nothing happens.
            activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
