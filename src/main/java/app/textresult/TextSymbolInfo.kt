package app.textresult

import android.graphics.Rect

/** One recognized symbol: its text, box, corner points and language. */
data class TextSymbolInfo(val text: String?, val box: Rect?, val cornerPoints: List<*>?, val language: String)
