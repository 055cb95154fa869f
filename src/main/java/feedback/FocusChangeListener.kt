package feedback

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.FeedbackBinding

/** The feedback topic field: the keyboard opens while it has focus and closes when it leaves. */
class FocusChangeListener(private val binding: FeedbackBinding, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // hideSoftInputFromWindow needs the window token of the view losing focus. Flags 0 asks
        // for no special show or hide behaviour.
        if (hasFocus) manager.showSoftInput(view, 0) else manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
