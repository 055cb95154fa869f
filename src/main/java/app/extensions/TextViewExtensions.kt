/*
 * Trims a TextView's text; @JvmName keeps the two same-signature forms from clashing.
 */
package app.extensions

import android.widget.TextView

fun TextView.getTrimmedTextView(): String = text.toString().trim()

@JvmName("getTrimmedTextViewOf")
fun getTrimmedTextView(view: TextView): String = view.getTrimmedTextView()
