package app.model

import android.graphics.Typeface
import androidx.emoji2.text.MetadataRepo
import java.nio.ByteBuffer

/** The emoji metadata of a font, read from its mapped file. */
class EmojiMetadataRepo(typeface: Typeface, metadata: ByteBuffer) {
    /**
     * The metadata is read once, at construction; a buffer that cannot be read fails the
     * constructor.
     */
    @JvmField val repo: MetadataRepo = MetadataRepo.create(typeface, metadata)
}
