package app.textlabel

import android.graphics.Rect

/** The box of a recognized block or object that a label is drawn over. */
class TextLabelModel(val box: Rect?)
