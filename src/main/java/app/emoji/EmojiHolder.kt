package app.emoji

/** Holds a value for the emoji code. */
class EmojiHolder(@JvmField val value: Any?)
