package app.textresult

import com.google.android.gms.internal.mlkit_vision_text_common.zzvd

/** One recognized line of text as the recognizer's parcel gives it. */
class TextElementWrapper(val line: zzvd) {
    /** The line's text. */
    fun unwrap(): String = line.zzd()
}
