package emoji

/** Called for each emoji found in a text; the result is read at the end. */
interface EmojiProcessCallback<T> {
    /**
     * Called once per emoji found, with its range in the text.
     */
    fun applySpan(text: CharSequence, start: Int, end: Int, span: EmojiMetadata): Boolean

    fun getSpannableText(): T
}
