package emoji

/** One emoji of the font; flags bit 4 marks one that needs no span. */
class EmojiMetadata(@JvmField val flags: Int)
