package supply

import android.content.ClipData
import android.view.ContentInfo

/** Content handed to a view (the platform's ContentInfo). */
interface ValueSupplier {
    fun getContentInfo(): ContentInfo

    fun getSource(): Int

    /**
     * Nullable, so callers must handle content that has no clip.
     */
    fun getClip(): ClipData?

    fun getFlags(): Int
}
