/*
 * Holds four typefaces chosen at construction, by default the platform sans-serif light, regular,
 * medium and bold faces; each getter returns its face unchanged.
 */
package fonts

import android.graphics.Typeface

/** The typefaces of one font family by weight. */
class FontSet(
    private val light: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL),
    private val regular: Typeface = Typeface.DEFAULT,
    private val medium: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL),
    private val bold: Typeface = Typeface.DEFAULT_BOLD,
) {
    fun getLight(): Typeface = light
    fun getRegular(): Typeface = regular
    fun getMedium(): Typeface = medium
    fun getBold(): Typeface = bold
}
