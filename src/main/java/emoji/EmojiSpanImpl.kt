package emoji

/** Marks a run of text as the emoji it stands for. */
class EmojiSpanImpl(@JvmField val metadata: EmojiMetadata)
