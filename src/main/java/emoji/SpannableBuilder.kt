package emoji

import android.text.SpannableStringBuilder

/** The text that emoji spans are added to. */
class SpannableBuilder(text: CharSequence) : SpannableStringBuilder(text)
