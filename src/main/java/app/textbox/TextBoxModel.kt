package app.textbox

import android.graphics.Rect

/** The box of a recognized line that a translation is drawn over. */
class TextBoxModel(val box: Rect?)
