/*
 * Turns fetched font file infos into a Typeface by handing them to TypefaceCompat through one
 * shared Impl instance.
 */
package app.typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

/** Builds typefaces from fetched font files. */
object TypefaceFactory {
    @JvmField val impl = Impl()

    class Impl {
        // Passes no cancellation signal; the result is null whenever TypefaceCompat builds no
        // typeface.
        fun createTypeface(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
