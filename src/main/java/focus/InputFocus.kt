package focus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Takes input focus away from the view and hides the keyboard it opened. */
fun clearInputFocus(view: View) {
    // The cast is to a nullable type. With no input method service, only the focus is cleared.
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}
