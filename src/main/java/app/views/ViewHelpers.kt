package app.views

import android.widget.EditText
import android.widget.TextView
import app.floating.handlers.TextHelper
import java.util.Locale

/**
 * Java-callable forwards to TextHelper, which gets the arguments unchanged.
 */
object ViewHelpers {
    @JvmStatic
    fun getTrimmedEditText(editText: EditText): String = TextHelper.getTrimmedEditText(editText)

    @JvmStatic
    fun getLowerCaseText(view: TextView, locale: Locale, message: String): String = TextHelper.getLowerCaseText(view, locale, message)

    @JvmStatic
    fun getTextViewLength(view: TextView, message: String): Int = TextHelper.getTextViewLength(view, message)
}
