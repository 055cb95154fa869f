package app.widgets

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Watches the text of an input view; the view is kept so callbacks can read its current text. */
class FloatingTextWatcher(@JvmField val inputView: View, private val onChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Only the text after each change is reported.
     */
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is passed on as an empty string.
        onChanged(s?.toString().orEmpty())
    }
}
