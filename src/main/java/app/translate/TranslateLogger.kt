package app.translate

import android.util.Log
import app.language2.LanguageSelectionListener
import app.loaders.LoggerHandle
import app.modelfiles.ModelFileHelper
import com.google.android.gms.internal.mlkit_translate.zzoq
import com.google.android.gms.internal.mlkit_translate.zzup
import com.google.android.gms.internal.mlkit_translate.zzvy

/** The translation models' event log (downloaded checks, deletions): written to the debug log. */
class TranslateLogger() {
    /** The component container's form (VisionFactory kind 3): the same debug log. */
    constructor(logger: zzvy, handle: LoggerHandle, listener: LanguageSelectionListener, files: ModelFileHelper) : this()

    fun zzd(event: zzup, type: zzoq) {
        Log.d("TranslateLogger", "$type: $event")
    }
}
