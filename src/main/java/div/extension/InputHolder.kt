package div.extension

import android.widget.EditText

/** Holds a text input, the field a clear button empties. */
class InputHolder(@JvmField val editText: EditText)
